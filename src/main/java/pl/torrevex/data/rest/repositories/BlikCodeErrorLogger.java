/*
 * Kotlin Function1 that reports each Throwable it receives through ErrorReporting.logPaymentError,
 * tagged with the paymentId captured at construction. invoke returns Unit, so it fits a doOnError
 * side effect.
 */
package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import i7.ErrorReporting;

import kotlin.Unit;

final class BlikCodeErrorLogger extends Lambda implements Function1 {
    final String paymentId;

    BlikCodeErrorLogger(String paymentId) {
        super(1);
        this.paymentId = paymentId;
    }

    public final void logBlikCodeError(Throwable throwable) {
        ErrorReporting.INSTANCE.logPaymentError(throwable, paymentId);
    }

    @Override
    public Object invoke(Object obj) {
        logBlikCodeError((Throwable) obj);
        return Unit.INSTANCE;
    }
}
