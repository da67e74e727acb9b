/*
 * Defines a closed set of serializable messages for the reservation screen, each a nested subclass
 * of one abstract base. Messages with no data are singletons reached through INSTANCE; the others
 * carry an order id, a ticket id, a list of orders, or a page's orders with an optional page index
 * and position. ReservationPresenter.handleInteraction tells them apart with instanceof checks and
 * reads their getters.
 */
package app.reservation;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ReservationInteraction implements Serializable {
    private ReservationInteraction() {
    }

    /**
     * Every nested subclass calls this constructor with a null marker; the marker is not read.
     */
    public ReservationInteraction(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Start extends ReservationInteraction {
        /**
         * The constructor is private, so INSTANCE is the only Start; the presenter matches it by
         * type, not by identity, and the same holds for Confirm, RefreshRequest and NavigateBack.
         */
        public static final Start INSTANCE = new Start();

        private Start() {
            super((DefaultConstructorMarker)null);
        }
    }

    public static final class Confirm extends ReservationInteraction {
        public static final Confirm INSTANCE = new Confirm();

        private Confirm() {
            super((DefaultConstructorMarker)null);
        }
    }

    public static final class OrderSelected extends ReservationInteraction {
        /**
         * The presenter hands this id to its subclass hook onOrderSelected.
         */
        private final long orderId;

        public OrderSelected(long orderId) {
            super((DefaultConstructorMarker)null);
            this.orderId = orderId;
        }

        public final long getOrderId() {
            return this.orderId;
        }
    }

    public static final class TicketSelected extends ReservationInteraction {
        private final long ticketId;

        public TicketSelected(long ticketId) {
            super((DefaultConstructorMarker)null);
            this.ticketId = ticketId;
        }

        public final long getTicketId() {
            return this.ticketId;
        }
    }

    public static final class OrderRequested extends ReservationInteraction {
        /**
         * Unlike OrderSelected, this id makes the presenter itself load the order with its tickets
         * and show them.
         */
        private final long orderId;

        public OrderRequested(long orderId) {
            super((DefaultConstructorMarker)null);
            this.orderId = orderId;
        }

        public final long getOrderId() {
            return this.orderId;
        }
    }

    public static final class RefreshRequest extends ReservationInteraction {
        public static final RefreshRequest INSTANCE = new RefreshRequest();

        private RefreshRequest() {
            super((DefaultConstructorMarker)null);
        }
    }

    public static final class OrdersLoaded extends ReservationInteraction {
        @NotNull
        private final List orders;

        public OrdersLoaded(@NotNull List orders) {
            super((DefaultConstructorMarker)null);
            // Rejects a null list with an exception at construction; the presenter stores this
            // list on the model and then calls loadOrders.
            Intrinsics.checkNotNullParameter(orders, "orders");
            this.orders = orders;
        }

        @NotNull
        public final List getOrders() {
            return this.orders;
        }
    }

    public static final class PageLoaded extends ReservationInteraction {
        @Nullable
        private final List orders;
        @Nullable
        private final Integer pageIndex;
        @Nullable
        private final Integer position;

        /**
         * Each value may be null, and the presenter updates only the model values whose field is
         * non-null: PageLoaded(null, 2, null) changes only the page index.
         */
        public PageLoaded(@Nullable List orders, @Nullable Integer pageIndex, @Nullable Integer position) {
            super((DefaultConstructorMarker)null);
            this.orders = orders;
            this.pageIndex = pageIndex;
            this.position = position;
        }

        @Nullable
        public final List getOrders() {
            return this.orders;
        }

        @Nullable
        public final Integer getPageIndex() {
            return this.pageIndex;
        }

        @Nullable
        public final Integer getPosition() {
            return this.position;
        }
    }

    public static final class NavigateBack extends ReservationInteraction {
        public static final NavigateBack INSTANCE = new NavigateBack();

        private NavigateBack() {
            super((DefaultConstructorMarker)null);
        }
    }
}
