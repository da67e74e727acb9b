/*
 * Singleton Kotlin one-argument function that casts its argument to Throwable, reports it through
 * ErrorReporting.logNetworkError and returns Unit; SyncService uses it as the error handler of the
 * periodic sync chain.
 */
package pl.melvoza.torrevex.service;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import i7.ErrorReporting;

final class LogErrorAction extends Lambda implements Function1 {
    public static final LogErrorAction INSTANCE = new LogErrorAction();

    LogErrorAction() {
        super(1);
    }

    public final void logError(Throwable e) {
        ErrorReporting.INSTANCE.logNetworkError(e);
    }

    @Override
    public Object invoke(Object o) {
        logError((Throwable) o);
        return Unit.INSTANCE;
    }
}
