/*
 * Binds the progress bar, retry button, loading container and empty-state views of
 * ArchiveOrdersFragment from source. Debounced clicks on the retry and buy-ticket buttons go to
 * onRetryButtonClicked and buyTicketButtonPressed. unbind clears the fragment's fields, detaches
 * both listeners and then lets the superclass unbind.
 */
package pl.melvoza.garralix.view.orders.archive;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.melvoza.garralix.view.orders.BaseOrderFragment_ViewBinding;
import pl.torrevex.R;

public class ArchiveOrdersFragment_ViewBinding extends BaseOrderFragment_ViewBinding {
  private ArchiveOrdersFragment target;

  private View retryButtonView;
  private View buyTicketButtonView;

  public ArchiveOrdersFragment_ViewBinding(final ArchiveOrdersFragment target, View source) {
    super(target, source);

    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.contentProgress, "field 'progressBar'", ProgressBar.class);
    View view;
    // The retry button is looked up once and serves both as the retryButton field and as the click
    // source, so castView only checks its type.
    view = Utils.findRequiredView(source, R.id.retryButton, "field 'retryButton' and method 'onRetryButtonClicked'");
    target.retryButton = Utils.castView(view, R.id.retryButton, "field 'retryButton'", Button.class);
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetryButtonClicked();
      }
    });
    // Each lookup throws if its ID is missing, so the layout must contain all six views.
    target.loadingContentContainer = Utils.findRequiredViewAsType(source, R.id.orders_loading_content, "field 'loadingContentContainer'", LinearLayout.class);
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
    ArchiveOrdersFragment target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.retryButton = null;
    target.loadingContentContainer = null;
    target.emptyViewContainer = null;
    target.emptyViewText = null;

    // The listeners are detached so the anonymous classes no longer hold target.
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
    buyTicketButtonView.setOnClickListener(null);
    buyTicketButtonView = null;

    super.unbind();
  }
}
