package pl.torrevex.data.rest.repositories;

import K4.l_2;

import L4.n_2;

import i7.ErrorReporting;

import retrofit2.HttpException;

import x4.q_2;

/**
 * Reports alias payment status failures with paymentId. HttpExceptions whose a() is 404 are
 * skipped; every other throwable, HTTP or not, is reported.
 */
final class PaymentCardLookupErrorLogger extends n_2 implements l_2 {
    final String paymentId;

    PaymentCardLookupErrorLogger(String paymentId) {
        super(1);
        this.paymentId = paymentId;
    }

    public final void logLookupError(Throwable throwable) {
        HttpException httpException = throwable instanceof HttpException ? (HttpException) throwable : null;
        if (httpException == null || httpException.a() != 404) {
            ErrorReporting.INSTANCE.logPaymentError(throwable, paymentId);
        }
    }

    @Override
    public Object m(Object obj) {
        logLookupError((Throwable) obj);
        return q_2.a;
    }
}
