/*
 * Singleton Function1 that reports every Throwable through logPaymentError with the fixed id
 * "unknown", whatever its type. invoke returns Unit.
 */
package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import i7.ErrorReporting;

import kotlin.Unit;

final class UnknownErrorLogger extends Lambda implements Function1 {
    public static final UnknownErrorLogger INSTANCE = new UnknownErrorLogger();

    UnknownErrorLogger() {
        super(1);
    }

    public final void logUnknownError(Throwable throwable) {
        ErrorReporting.INSTANCE.logPaymentError(throwable, "unknown");
    }

    @Override
    public Object invoke(Object obj) {
        logUnknownError((Throwable) obj);
        return Unit.INSTANCE;
    }
}
