package pl.torrevex.data.rest.repositories;

import K4.l_2;

import L4.n_2;

import i7.ErrorReporting;

import retrofit2.HttpException;

import x4.q_2;

/**
 * Uses the same filter as the alias status logger: HttpExceptions whose a() is 404 are skipped,
 * and everything else is reported with paymentId.
 */
final class PaymentLookupErrorLogger extends n_2 implements l_2 {
    final String paymentId;

    PaymentLookupErrorLogger(String paymentId) {
        super(1);
        this.paymentId = paymentId;
    }

    public final void logLookupFailure(Throwable throwable) {
        HttpException httpException = throwable instanceof HttpException ? (HttpException) throwable : null;
        if (httpException == null || httpException.a() != 404) {
            ErrorReporting.INSTANCE.logPaymentError(throwable, paymentId);
        }
    }

    @Override
    public Object m(Object obj) {
        logLookupFailure((Throwable) obj);
        return q_2.a;
    }
}
