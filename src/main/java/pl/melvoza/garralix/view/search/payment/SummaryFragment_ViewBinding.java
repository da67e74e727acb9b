/*
 * Binds SummaryFragment's summary, payment-method and BLIK views from its layout and wires five
 * buttons to the fragment's click handlers. Three buttons (buy ticket, card payment and BLIK
 * payment) are stored in fragment fields and also get listeners, while the BLIK add and add-card
 * buttons only get listeners. unbind runs once: it nulls each of the eleven fields the constructor
 * set and removes all five listeners, and a second call throws.
 */
package pl.melvoza.garralix.view.search.payment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import pl.melvoza.garralix.ui.search.payment.SummaryView;
import pl.torrevex.R;

public class SummaryFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private SummaryFragment target;

  private View buyTicketView;

  private View cardPaymentView;

  private View blikPaymentView;

  private View blikAddView;

  private View addCardView;

  @UiThread
  public SummaryFragment_ViewBinding(final SummaryFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view has another type, naming
    // the field in the message.
    target.summaryView = Utils.findRequiredViewAsType(source, R.id.summary_connection_info_view, "field 'summaryView'", SummaryView.class);
    target.summaryScrollView = Utils.findRequiredViewAsType(source, R.id.summary_scroll_view, "field 'summaryScrollView'", ScrollView.class);
    target.paymentsContainer = Utils.findRequiredViewAsType(source, R.id.summary_payments_container, "field 'paymentsContainer'", LinearLayout.class);
    // One lookup serves both the field and the click handler. castView checks that the view is a
    // Button before storing it, and the untyped view is kept so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.summary_buy_ticket_button, "field 'buyTicketButton' and method 'onBuyTicketButtonClick'");
    target.buyTicketButton = Utils.castView(view, R.id.summary_buy_ticket_button, "field 'buyTicketButton'", Button.class);
    buyTicketView = view;
      // The buy-ticket handler takes no argument, unlike the other four, which receive the clicked
      // view.
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
              target.onBuyTicketButtonClick();
          }
      });
    view = Utils.findRequiredView(source, R.id.summary_card_payment_button, "field 'cardPaymentButton' and method 'onCardPaymentButtonClick'");
    target.cardPaymentButton = Utils.castView(view, R.id.summary_card_payment_button, "field 'cardPaymentButton'", Button.class);
    cardPaymentView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
              target.onCardPaymentButtonClick(view);
          }
      });
    view = Utils.findRequiredView(source, R.id.summary_blik_payment_button, "field 'blikPaymentButton' and method 'onBlikPaymentButtonClick'");
    target.blikPaymentButton = Utils.castView(view, R.id.summary_blik_payment_button, "field 'blikPaymentButton'", Button.class);
    blikPaymentView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
              target.onBlikPaymentButtonClick(view);
          }
      });
    // These containers, the card list and the BLIK code wrapper are bound as fields only, without
    // listeners.
    target.paymentCardContainer = Utils.findRequiredViewAsType(source, R.id.summary_card_payment_container, "field 'paymentCardContainer'", LinearLayout.class);
    target.paymentCardListView = Utils.findRequiredViewAsType(source, R.id.summary_payment_card_listview, "field 'paymentCardListView'", ListView.class);
    target.blikContainer = Utils.findRequiredViewAsType(source, R.id.summary_blik_container, "field 'blikContainer'", LinearLayout.class);
    target.blikOneClickContainer = Utils.findRequiredViewAsType(source, R.id.summary_blik_oneclick_container, "field 'blikOneClickContainer'", LinearLayout.class);
    target.blikCodeWrapper = Utils.findRequiredViewAsType(source, R.id.summary_blik_code_wrapper, "field 'blikCodeWrapper'", TextInputLayout.class);
    // The BLIK add and add-card buttons have no fragment field; only this class keeps them, so
    // that their listeners can be cleared.
    view = Utils.findRequiredView(source, R.id.summary_blik_add_button, "method 'onBlikAddButtonClick'");
    blikAddView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
              target.onBlikAddButtonClick(view);
          }
      });
    view = Utils.findRequiredView(source, R.id.summary_add_card_button, "method 'onAddCardButtonClick'");
    addCardView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
              target.onAddCardButtonClick(view);
          }
      });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is held in a local before being nulled, so the fragment's fields can still be
    // cleared below.
    SummaryFragment target = this.target;
    // Throws on a second call, since target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the old views be collected while the fragment itself may live on.
    target.summaryView = null;
    target.summaryScrollView = null;
    target.paymentsContainer = null;
    target.buyTicketButton = null;
    target.cardPaymentButton = null;
    target.blikPaymentButton = null;
    target.paymentCardContainer = null;
    target.paymentCardListView = null;
    target.blikContainer = null;
    target.blikOneClickContainer = null;
    target.blikCodeWrapper = null;

      // Each anonymous listener holds the fragment through the captured final target; removing it
      // ends that reference.
      buyTicketView.setOnClickListener(null);
    buyTicketView = null;
      cardPaymentView.setOnClickListener(null);
    cardPaymentView = null;
      blikPaymentView.setOnClickListener(null);
    blikPaymentView = null;
      blikAddView.setOnClickListener(null);
    blikAddView = null;
      addCardView.setOnClickListener(null);
    addCardView = null;

  }
}
