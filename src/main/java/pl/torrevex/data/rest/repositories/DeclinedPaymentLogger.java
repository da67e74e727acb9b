/*
 * Kotlin Function1 applied to each successfully fetched Payment. When its status equals "declined"
 * exactly, it reports a new Exception("Payment declined.") with the constructor's paymentId. Any
 * other status, including null through areEqual, reports nothing, and the Payment is not altered.
 */
package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import i7.ErrorReporting;

import pl.torrevex.domain.model.Payment;

import kotlin.Unit;

final class DeclinedPaymentLogger extends Lambda implements Function1 {
    final String paymentId;

    DeclinedPaymentLogger(String paymentId) {
        super(1);
        this.paymentId = paymentId;
    }

    public final void logDeclined(Payment payment) {
        String status = payment.getStatus();
        if (Intrinsics.areEqual(status, "declined")) {
            ErrorReporting.INSTANCE.logPaymentError(new Exception("Payment declined."), paymentId);
        }
    }

    @Override
    public Object invoke(Object obj) {
        logDeclined((Payment) obj);
        return Unit.INSTANCE;
    }
}
