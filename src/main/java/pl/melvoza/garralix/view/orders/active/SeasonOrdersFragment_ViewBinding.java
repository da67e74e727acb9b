/*
 * Looks up the two empty-state views and the buy-ticket button in source and assigns the views to
 * the fragment's fields. Debounced clicks on the button go to buyTicketButtonPressed. unbind
 * undoes each step before the superclass unbinds its own bindings.
 */
package pl.melvoza.garralix.view.orders.active;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.melvoza.garralix.view.orders.BaseOrderFragment_ViewBinding;
import pl.torrevex.R;

public class SeasonOrdersFragment_ViewBinding extends BaseOrderFragment_ViewBinding {
  private SeasonOrdersFragment target;

  private View buyTicketButtonView;

  public SeasonOrdersFragment_ViewBinding(final SeasonOrdersFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has another type, so the layout must
    // contain both IDs.
    target.emptyViewContainer = Utils.findRequiredViewAsType(source, R.id.orders_empty_archive_or_active_container, "field 'emptyViewContainer'", LinearLayout.class);
    target.emptyViewText = Utils.findRequiredViewAsType(source, R.id.orders_empty_archive_or_active_text, "field 'emptyViewText'", TextView.class);
    buyTicketButtonView = Utils.findRequiredView(source, R.id.orders_buy_ticket_button, "method 'buyTicketButtonPressed'");
    buyTicketButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buyTicketButtonPressed();
      }
    });
  }

  @Override
  public void unbind() {
    SeasonOrdersFragment target = this.target;
    // A second unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyViewContainer = null;
    target.emptyViewText = null;

    // Clearing the listener drops the anonymous class's reference to target.
    buyTicketButtonView.setOnClickListener(null);
    buyTicketButtonView = null;

    super.unbind();
  }
}
