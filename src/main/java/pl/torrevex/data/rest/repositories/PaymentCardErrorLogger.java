/*
 * Kotlin Function1 that reports each Throwable through ErrorReporting.logPaymentError with the
 * paymentId captured when it was built. invoke returns Unit, so used in doOnError it only observes
 * the error.
 */
package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import i7.ErrorReporting;

import kotlin.Unit;

final class PaymentCardErrorLogger extends Lambda implements Function1 {
    final String paymentId;

    PaymentCardErrorLogger(String paymentId) {
        super(1);
        this.paymentId = paymentId;
    }

    public final void logCardError(Throwable throwable) {
        ErrorReporting.INSTANCE.logPaymentError(throwable, paymentId);
    }

    @Override
    public Object invoke(Object obj) {
        logCardError((Throwable) obj);
        return Unit.INSTANCE;
    }
}
