/*
 * Screen callbacks for a payment flow: hide progress, show an error, start an activity, and list a
 * payment's methods.
 */
package app.payment2;

import android.content.Intent;

import java.util.List;

import pl.torrevex.domain.model.Payment;
import pl.torrevex.domain.model.PaymentMethod;

public interface PaymentView {
    void hideProgress();

    void showError();

    void startActivity(Intent intent);

    void showPaymentMethods(List<? extends PaymentMethod> list, Payment payment);
}
