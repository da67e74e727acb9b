/*
 * Use case that hands one stored Throwable to an ErrorCallback when it runs. execute logs through
 * logCrash and returns Unit to fit the generic UseCase result type.
 */
package app.usecase;

import callbacks.ErrorCallback;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.usecase2.UseCase;

public final class CrashLogUseCase implements UseCase<Unit> {
    private final ErrorCallback crashLogger;
    /**
     * Only the callback is null-checked, so this may be null; it is passed to onError unchanged.
     */
    private final Throwable error;

    public CrashLogUseCase(Throwable error, ErrorCallback crashLogger) {
        Intrinsics.checkNotNullParameter(crashLogger, "crashLogger");
        this.error = error;
        this.crashLogger = crashLogger;
    }

    public void logCrash() {
        this.crashLogger.onError(this.error);
    }

    @Override
    public Unit execute() {
        logCrash();
        return Unit.INSTANCE;
    }
}
