package pl.torrevex.data.rest.repositories;

import K4.l_2;

import L4.n_2;

import i7.ErrorReporting;

import retrofit2.HttpException;

import x4.q_2;

/**
 * Error handler for the URL status request. It holds no payment id, so its reports carry
 * "unknown".
 */
final class HttpErrorLogger extends n_2 implements l_2 {
    public static final HttpErrorLogger INSTANCE = new HttpErrorLogger();

    HttpErrorLogger() {
        super(1);
    }

    public final void logHttpError(Throwable throwable) {
        HttpException httpException = throwable instanceof HttpException ? (HttpException) throwable : null;
        if (httpException == null || httpException.a() == 200) {
            ErrorReporting.INSTANCE.logPaymentError(throwable, "unknown");
        }
    }

    @Override
    public Object m(Object obj) {
        logHttpError((Throwable) obj);
        return q_2.a;
    }
}
