/*
 * Singleton Function1 that reports a Throwable under the id "unknown" unless it is a retrofit
 * HttpException whose code is not 200. So an IOException is reported, an HttpException with code
 * 200 is reported, and one with code 500 is not.
 */
package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import i7.ErrorReporting;

import retrofit2.HttpException;

import kotlin.Unit;

final class HttpErrorLogger extends Lambda implements Function1 {
    public static final HttpErrorLogger INSTANCE = new HttpErrorLogger();

    HttpErrorLogger() {
        super(1);
    }

    public final void logHttpError(Throwable throwable) {
        HttpException httpException = throwable instanceof HttpException ? (HttpException) throwable : null;
        if (httpException == null || httpException.code() == 200) {
            ErrorReporting.INSTANCE.logPaymentError(throwable, "unknown");
        }
    }

    @Override
    public Object invoke(Object obj) {
        logHttpError((Throwable) obj);
        return Unit.INSTANCE;
    }
}
