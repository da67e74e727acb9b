/*
 * Singleton Function1 that reports every Throwable it receives through logPaymentError under the
 * fixed id "unknown", with no filtering by exception type. invoke returns Unit.
 */
package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import i7.ErrorReporting;

import kotlin.Unit;

final class RegisterP24ErrorLogger extends Lambda implements Function1 {
    public static final RegisterP24ErrorLogger INSTANCE = new RegisterP24ErrorLogger();

    RegisterP24ErrorLogger() {
        super(1);
    }

    public final void logRegisterP24Error(Throwable throwable) {
        ErrorReporting.INSTANCE.logPaymentError(throwable, "unknown");
    }

    @Override
    public Object invoke(Object obj) {
        logRegisterP24Error((Throwable) obj);
        return Unit.INSTANCE;
    }
}
