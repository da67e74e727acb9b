/*
 * Adapts the ErrorCallback interface to the ErrorReporting singleton. General errors are reported
 * as network errors, and payment errors also carry the payment id.
 */
package i7;

import kotlin.jvm.internal.Intrinsics;

import callbacks.ErrorCallback;

public final class ErrorLogger implements ErrorCallback {
    @Override // callbacks.ErrorCallback
    public void onError(Throwable throwable) {
        // The throwable is passed through unchecked; ErrorReporting drops it unless it is an
        // Exception.
        ErrorReporting.INSTANCE.logNetworkError(throwable);
    }

    @Override // callbacks.ErrorCallback
    public void onErrorMessage(Throwable throwable, String paymentId) {
        Intrinsics.checkNotNullParameter(paymentId, "paymentId");
        ErrorReporting.INSTANCE.logPaymentError(throwable, paymentId);
    }
}
