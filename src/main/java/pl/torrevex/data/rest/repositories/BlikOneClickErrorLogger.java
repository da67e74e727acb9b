/*
 * Kotlin Function1 that passes every Throwable to ErrorReporting.logPaymentError together with the
 * paymentId fixed at construction. invoke casts the argument and returns Unit, leaving the error
 * stream unchanged.
 */
package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import i7.ErrorReporting;

import kotlin.Unit;

final class BlikOneClickErrorLogger extends Lambda implements Function1 {
    final String paymentId;

    BlikOneClickErrorLogger(String paymentId) {
        super(1);
        this.paymentId = paymentId;
    }

    public final void logBlikOneClickError(Throwable throwable) {
        ErrorReporting.INSTANCE.logPaymentError(throwable, paymentId);
    }

    @Override
    public Object invoke(Object obj) {
        logBlikOneClickError((Throwable) obj);
        return Unit.INSTANCE;
    }
}
