/*
 * Function1 that reports a Throwable with the constructor's paymentId unless it is a retrofit
 * HttpException with code 404, which passes silently. For example, an HttpException with 404 logs
 * nothing, while one with 500, or an IOException, calls logPaymentError(throwable, paymentId).
 */
package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import i7.ErrorReporting;

import retrofit2.HttpException;

import kotlin.Unit;

final class PaymentCardLookupErrorLogger extends Lambda implements Function1 {
    final String paymentId;

    PaymentCardLookupErrorLogger(String paymentId) {
        super(1);
        this.paymentId = paymentId;
    }

    public final void logLookupError(Throwable throwable) {
        HttpException httpException = throwable instanceof HttpException ? (HttpException) throwable : null;
        if (httpException == null || httpException.code() != 404) {
            ErrorReporting.INSTANCE.logPaymentError(throwable, paymentId);
        }
    }

    @Override
    public Object invoke(Object obj) {
        logLookupError((Throwable) obj);
        return Unit.INSTANCE;
    }
}
