/*
 * Models each screen state of the checkout flow as a closed set of serializable subclasses of one
 * abstract class. Four subclasses carry data: a connection item, an optional text, a coupon code,
 * and an order list with its payment. The other four carry nothing and are each created once as a
 * shared INSTANCE. Every subclass reaches the private constructor through the public one that
 * takes a marker, always passing null for it.
 */
package app.checkout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

import pl.torrevex.domain.model.ConnectionDetailsListItem;
import pl.torrevex.domain.model.Payment;

public abstract class CheckoutState implements Serializable {
    private CheckoutState() {}

    /**
     * Only delegates to the private constructor; the marker argument is ignored, so passing null
     * is fine.
     */
    public CheckoutState(DefaultConstructorMarker marker) {
        this();
    }

    public static final class ConnectionItemState extends CheckoutState {
        private final ConnectionDetailsListItem item;

        public ConnectionItemState(ConnectionDetailsListItem item) {
            super((DefaultConstructorMarker) null);
            // A null item throws here at construction, so getItem never returns null.
            Intrinsics.checkNotNullParameter(item, "item");
            this.item = item;
        }

        public final ConnectionDetailsListItem getItem() {
            return this.item;
        }
    }

    public static final class TextState extends CheckoutState {
        private final String text;

        public TextState(String text) {
            super((DefaultConstructorMarker) null);
            // Unlike the other data states, the text is not null-checked and may be null.
            this.text = text;
        }

        // Bit 0 of the mask replaces the text with its default, null.
        public TextState(String text, int mask, DefaultConstructorMarker marker) {
            // Example: mask 1 or 3 gives null text, while mask 0 or 2 keeps the passed text,
            // whatever the marker.
            this((mask & 1) != 0 ? null : text);
        }

        public final String getText() {
            return this.text;
        }
    }

    public static final class CouponState extends CheckoutState {
        private final String couponCode;

        public CouponState(String couponCode) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(couponCode, "couponCode");
            this.couponCode = couponCode;
        }

        /** The presenter's name for the code. */
        public final String getCode() {
            // Returns exactly the value getCouponCode returns.
            return getCouponCode();
        }

        public final String getCouponCode() {
            return this.couponCode;
        }
    }

    public static final class OrdersPaymentState extends CheckoutState {
        private final Payment payment;
        private final List orders;

        public OrdersPaymentState(List orders, Payment payment) {
            super((DefaultConstructorMarker) null);
            // Both values are required; a null list or payment throws before any field is set.
            Intrinsics.checkNotNullParameter(orders, "orders");
            Intrinsics.checkNotNullParameter(payment, "payment");
            this.orders = orders;
            this.payment = payment;
        }

        public final List getOrders() {
            return this.orders;
        }

        public final Payment getDetails() {
            // Returns the same object as getPayment.
            return getPayment();
        }

        public final Payment getPayment() {
            return this.payment;
        }
    }

    public static final class EmptyState extends CheckoutState {
        /**
         * The stateless states are singletons with private constructors, so INSTANCE is the only
         * one made through a constructor; the same holds for ErrorState, SuccessState and
         * ProcessingState.
         */
        public static final EmptyState INSTANCE = new EmptyState();

        private EmptyState() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class ErrorState extends CheckoutState {
        public static final ErrorState INSTANCE = new ErrorState();

        private ErrorState() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class SuccessState extends CheckoutState {
        public static final SuccessState INSTANCE = new SuccessState();

        private SuccessState() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class ProcessingState extends CheckoutState {
        public static final ProcessingState INSTANCE = new ProcessingState();

        private ProcessingState() {
            super((DefaultConstructorMarker) null);
        }
    }
}
