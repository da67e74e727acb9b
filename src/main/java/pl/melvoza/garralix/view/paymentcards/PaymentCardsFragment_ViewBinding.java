/*
 * Binds the payment cards list view and the add-card text, and routes clicks on the floating
 * button to openPaymentCardForm through a listener created here. The button view is kept in
 * fabView so that unbind can detach its listener. unbind also nulls the bound fields and the
 * stored target, and a second call throws IllegalStateException.
 */
package pl.melvoza.garralix.view.paymentcards;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.c.b;
import butterknife.c.c;

import pl.torrevex.R;

public class PaymentCardsFragment_ViewBinding implements Unbinder {
  private PaymentCardsFragment target;

  private View fabView;

  public PaymentCardsFragment_ViewBinding(final PaymentCardsFragment target, View source) {
    this.target = target;

    target.cardListView =
        c.d(
            source,
            R.id.payment_cards_list_view,
            "field 'cardListView'",
            ListView.class);
    target.addNewCardText =
        c.d(
            source,
            R.id.payment_cards_add_new_card_text,
            "field 'addNewCardText'",
            TextView.class);
    View view =
        c.c(
            source,
            R.id.payment_cards_fab,
            "method 'openPaymentCardForm'");
    fabView = view;
    // The anonymous listener holds the fragment passed to the constructor, which is why target is
    // declared final.
    view.setOnClickListener(
        new b() {
          public void a(View clicked) {
            target.openPaymentCardForm();
          }
        });
  }

  @Override
  public void unbind() {
    PaymentCardsFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.cardListView = null;
    target.addNewCardText = null;

    // Removing the listener drops the button's reference to the fragment, so clicks after unbind
    // no longer reach openPaymentCardForm.
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
