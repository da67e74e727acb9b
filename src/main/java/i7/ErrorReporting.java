/*
 * Shared error-reporting entry point that sends exceptions to Crashlytics through one
 * CrashReporter. Each variant first sets its own context key, such as a message, payment id or
 * operator code. It then funnels into logNetworkError, which adds the request URL for Retrofit
 * HTTP errors and records the exception. Throwables that are not Exceptions, such as Errors, are
 * ignored by every method here.
 */
package i7;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.HttpUrl;
import okhttp3.Request;

import pl.torrevex.domain.model.User;

import retrofit2.HttpException;
import retrofit2.Response;

public final class ErrorReporting {
    public static final ErrorReporting INSTANCE = new ErrorReporting();
    /**
     * A single Crashlytics-backed reporter is created when this class is initialised and is shared
     * by every logging method.
     */
    private static final CrashReporter reporter = new CrashlyticsReporter();

    private ErrorReporting() {
    }

    public final void logNetworkError(Throwable throwable) {
        // A null throwable, or an Error, fails this test, so nothing is recorded.
        Exception exc = throwable instanceof Exception ? (Exception) throwable : null;
        if (exc != null) {
            HttpException httpException = exc instanceof HttpException ? (HttpException) exc : null;
            if (httpException != null) {
                // Attach the URL of the failed HTTP request
                Response<?> response = httpException.response();
                okhttp3.Response rawResponse = response != null ? response.raw() : null;
                HttpUrl url = null;
                if (rawResponse != null) {
                    Request request = rawResponse.request();
                    if (request != null) {
                        url = request.url();
                    }
                }
                // The URL is set as a custom key before the exception is recorded. When no
                // response or request is available, String.valueOf(null) stores the text "null".
                reporter.setCustomKey("url", String.valueOf(url));
            }
            reporter.recordException(exc);
        }
    }

    public final void logError(Throwable throwable, String additionalMessage) {
        Exception exc;
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        if (throwable instanceof Exception) {
            exc = (Exception) throwable;
        } else {
            exc = null;
        }
        if (exc != null) {
            if (additionalMessage != null) {
                reporter.setCustomKey("additional_message", additionalMessage);
            }
            // Routing through logNetworkError means an HTTP exception logged here gets both the
            // additional message and the URL key.
            INSTANCE.logNetworkError(exc);
        }
    }

    public final void logPaymentError(Throwable throwable, String paymentId) {
        Exception exc;
        Intrinsics.checkNotNullParameter(paymentId, "paymentId");
        if (throwable instanceof Exception) {
            exc = (Exception) throwable;
        } else {
            exc = null;
        }
        if (exc != null) {
            // The payment id is set before delegating, so it is in place when the exception is
            // recorded.
            reporter.setCustomKey("paymend_id", paymentId);
            INSTANCE.logNetworkError(exc);
        }
    }

    public final void logPaymentOperatorError(Throwable throwable, int errorCode) {
        Exception exc;
        if (throwable instanceof Exception) {
            exc = (Exception) throwable;
        } else {
            exc = null;
        }
        if (exc != null) {
            // Uses the int overload so the operator error code is stored as a number rather than
            // text.
            reporter.setCustomIntKey("payment_operator_error_code", errorCode);
            INSTANCE.logNetworkError(exc);
        }
    }

    public final void setUser(User user) {
        // A null user is skipped here and also inside the reporter, so the previously set user id
        // is left unchanged.
        if (user != null) {
            reporter.setUser(user);
        }
    }
}
