/*
 * Callbacks from the payment method list when the list is dismissed, or when a method is clicked
 * or checked.
 */
package app.payment2;

import pl.torrevex.domain.model.PaymentMethod;

public interface PaymentMethodListener {

    void onPaymentMethodsDismissed();

    void onPaymentMethodClicked(PaymentMethod paymentMethod);

    void onPaymentMethodChecked(PaymentMethod paymentMethod);
}
