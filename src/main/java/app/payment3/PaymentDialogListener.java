/*
 * Receives the payment dialog's outcomes: closed, finished, or orders paid.
 */
package app.payment3;

import java.util.List;

import pl.torrevex.domain.model.Payment;

public interface PaymentDialogListener {
    void onClose();

    void onFinished();

    void onOrdersPaid(List list, Payment payment);
}
