/*
 * Final outcome of a payment. Paid holds a required Payment. Rejected holds an optional reason.
 * Delayed carries no data and is a single shared instance. All three are serializable and reach
 * the private base constructor through the marker overload.
 */
package pl.torrevex.domain.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public abstract class PaymentFinalResult implements Serializable {

    public static final class Delayed extends PaymentFinalResult {
        public static final Delayed INSTANCE = new Delayed();

        private Delayed() {
            super(null);
        }
    }

    public static final class Paid extends PaymentFinalResult {
        private final Payment payment;

        public final Payment getPayment() {
            return this.payment;
        }

        public Paid(Payment payment) {
            super(null);
            // Paid cannot exist without a payment. A null payment throws here.
            Intrinsics.checkNotNullParameter(payment, "payment");
            this.payment = payment;
        }

    }

    public static final class Rejected extends PaymentFinalResult {
        private final String reason;

        public final String getReason() {
            return this.reason;
        }

        public Rejected(String reason) {
            super(null);
            // reason is not checked, so Rejected(null) is a valid rejection with no reason.
            this.reason = reason;
        }

    }

    private PaymentFinalResult() {
    }

    public PaymentFinalResult(DefaultConstructorMarker $constructor_marker) {
        this();
    }
}
