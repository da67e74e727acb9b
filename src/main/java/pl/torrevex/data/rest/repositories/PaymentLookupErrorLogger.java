/*
 * Function1 that logs a Throwable with the paymentId from construction. When the Throwable is a
 * retrofit HttpException with code 404, nothing is logged. Every other exception, HTTP or not,
 * goes to logPaymentError. invoke casts the argument to Throwable and returns Unit.
 */
package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import i7.ErrorReporting;

import retrofit2.HttpException;

import kotlin.Unit;

final class PaymentLookupErrorLogger extends Lambda implements Function1 {
    final String paymentId;

    PaymentLookupErrorLogger(String paymentId) {
        super(1);
        this.paymentId = paymentId;
    }

    public final void logLookupFailure(Throwable throwable) {
        HttpException httpException = throwable instanceof HttpException ? (HttpException) throwable : null;
        if (httpException == null || httpException.code() != 404) {
            ErrorReporting.INSTANCE.logPaymentError(throwable, paymentId);
        }
    }

    @Override
    public Object invoke(Object obj) {
        logLookupFailure((Throwable) obj);
        return Unit.INSTANCE;
    }
}
