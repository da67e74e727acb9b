/*
 * Use case that reports a payment failure with its payment id to the error callback. execute runs
 * it synchronously and returns Unit.
 */
package app.usecase;

import app.usecase2.UseCase;
import callbacks.ErrorCallback;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentCrashReport implements UseCase {

    private final String paymentId;
    /**
     * May be null; unlike the other two arguments, the constructor does not check it.
     */
    private final Throwable error;
    private final ErrorCallback crashLogger;

    public PaymentCrashReport(String paymentId, Throwable error, ErrorCallback crashLogger) {
        Intrinsics.checkNotNullParameter(paymentId, "paymentId");
        Intrinsics.checkNotNullParameter(crashLogger, "crashLogger");
        this.paymentId = paymentId;
        this.error = error;
        this.crashLogger = crashLogger;
    }

    public void reportCrash() {
        // Passes the error first, then the payment id, to onErrorMessage.
        crashLogger.onErrorMessage(error, paymentId);
    }

    @Override
    public Object execute() {
        reportCrash();
        return Unit.INSTANCE;
    }
}
