/*
 * Connects PaymentSuccessFragment to its inflated layout. The constructor looks up the two account
 * views and the three buttons in the source view, writes the views into the fragment's fields and
 * routes each button's clicks to its handler. unbind undoes this once, clearing the fragment
 * fields and the listeners; a second call throws. The button views are kept in fields only so
 * unbind can detach their listeners.
 */
package pl.melvoza.garralix.view.search.payment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.torrevex.R;

public class PaymentSuccessFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private PaymentSuccessFragment target;

  private View showTicketView;

  private View returnConnectionView;

  private View addToCalendarView;

  @UiThread
  public PaymentSuccessFragment_ViewBinding(final PaymentSuccessFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or has another type; the
    // quoted text names the field in that error.
    target.garralixAccountSummary = Utils.findRequiredViewAsType(source, R.id.payment_success_garralix_account_summary, "field 'garralixAccountSummary'", TextView.class);
    target.garralixAccountContainer = Utils.findRequiredViewAsType(source, R.id.payment_success_garralix_account_container, "field 'garralixAccountContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.payment_success_show_ticket, "method 'onShowTicketButtonClicked'");
    showTicketView = view;
      // The debouncing listener drops a click that follows right after a handled one, so a double
      // tap runs the handler once.
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
              target.onShowTicketButtonClicked();
          }
      });
    view = Utils.findRequiredView(source, R.id.payment_success_return_connection, "method 'onReturnConnectionButtonClicked'");
    returnConnectionView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
              target.onReturnConnectionButtonClicked();
          }
      });
    view = Utils.findRequiredView(source, R.id.payment_success_add_to_calendar, "method 'onAddToCalendarButtonClicked'");
    addToCalendarView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
              target.onAddToCalendarButtonClicked();
          }
      });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The fragment is copied to a local so its fields can still be cleared after this.target is
    // nulled.
    PaymentSuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.garralixAccountSummary = null;
    target.garralixAccountContainer = null;

      // Removing each listener drops the reference from the button back to the fragment, captured
      // by the anonymous class.
      showTicketView.setOnClickListener(null);
    showTicketView = null;
      returnConnectionView.setOnClickListener(null);
    returnConnectionView = null;
      addToCalendarView.setOnClickListener(null);
    addToCalendarView = null;

  }
}
