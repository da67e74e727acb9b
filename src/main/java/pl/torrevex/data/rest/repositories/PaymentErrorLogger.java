/*
 * Function1 that reports failures with the paymentId it was built with, except a retrofit
 * HttpException carrying 404, which is skipped. Any non-HttpException is always reported. invoke
 * casts its argument to Throwable and returns Unit.
 */
package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import i7.ErrorReporting;

import retrofit2.HttpException;

import kotlin.Unit;

final class PaymentErrorLogger extends Lambda implements Function1 {
    final String paymentId;

    PaymentErrorLogger(String paymentId) {
        super(1);
        this.paymentId = paymentId;
    }

    public final void logPaymentCallError(Throwable throwable) {
        HttpException httpException = throwable instanceof HttpException ? (HttpException) throwable : null;
        if (httpException == null || httpException.code() != 404) {
            ErrorReporting.INSTANCE.logPaymentError(throwable, paymentId);
        }
    }

    @Override
    public Object invoke(Object obj) {
        logPaymentCallError((Throwable) obj);
        return Unit.INSTANCE;
    }
}
