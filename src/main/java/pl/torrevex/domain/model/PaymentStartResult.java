/*
 * Describes how an attempt to start a payment ended, as one of four serializable cases: the shared
 * Success singleton, Auth3dsUrlNeeded with a redirect URL, UnknownCardOperator with the operator
 * name, or OtherError wrapping a Throwable. Callers branch on the runtime subclass.
 */
package pl.torrevex.domain.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public abstract class PaymentStartResult implements Serializable {

    private PaymentStartResult() {
    }

    public PaymentStartResult(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Auth3dsUrlNeeded extends PaymentStartResult {
        private final String redirectUrl;

        public Auth3dsUrlNeeded(String redirectUrl) {
            super(null);
            // Stored without a null check, unlike the error in OtherError.
            this.redirectUrl = redirectUrl;
        }

        public final String getRedirectUrl() {
            return this.redirectUrl;
        }
    }

    public static final class Success extends PaymentStartResult {
        public static final Success INSTANCE = new Success();

        private Success() {
            super(null);
        }
    }

    public static final class UnknownCardOperator extends PaymentStartResult {
        private final String operatorName;

        public UnknownCardOperator(String operatorName) {
            super(null);
            this.operatorName = operatorName;
        }

        public final String getOperatorName() {
            return this.operatorName;
        }
    }

    public static final class OtherError extends PaymentStartResult {
        private final Throwable error;

        public OtherError(Throwable error) {
            super(null);
            // Throws at construction when the error is null, so getError never returns null.
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        public final Throwable getError() {
            return this.error;
        }
    }
}
