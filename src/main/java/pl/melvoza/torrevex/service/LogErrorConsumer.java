/*
 * Singleton Kotlin one-argument function that casts its argument to Throwable, passes it to
 * ErrorReporting.logNetworkError and returns Unit; SyncService uses it as the error handler of the
 * refresh subscription.
 */
package pl.melvoza.torrevex.service;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import i7.ErrorReporting;

final class LogErrorConsumer extends Lambda implements Function1 {
    public static final LogErrorConsumer INSTANCE = new LogErrorConsumer();

    LogErrorConsumer() {
        super(1);
    }

    public final void logError(Throwable t) {
        ErrorReporting.INSTANCE.logNetworkError(t);
    }

    @Override
    public Object invoke(Object o) {
        logError((Throwable) o);
        return Unit.INSTANCE;
    }
}
