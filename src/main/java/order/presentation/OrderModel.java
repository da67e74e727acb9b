/*
 * A Serializable holder for an order and the screen State that OrderPresenter works from. State is
 * a small hierarchy: Idle, Loading and Loaded are singletons, Failure holds an error, and Success
 * holds an amount with an item list. The accessors are abstract, so a subclass supplies how order
 * and state are read and replaced.
 */
package order.presentation;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

import pl.torrevex.domain.model.Order;

public abstract class OrderModel implements Serializable {
    private Order order;
    private State state;

    public static abstract class State implements Serializable {
        private State() {
        }

        public static final class Failure extends State {
            private final Throwable error;

            public Failure(Throwable error) {
                super(null);
                Intrinsics.checkNotNullParameter(error, "error");
                this.error = error;
            }

            public final Throwable getError() {
                return this.error;
            }
        }

        public static final class Idle extends State {
            /**
             * Idle, Loaded and Loading each have one shared instance, so the presenter can match
             * them by identity or areEqual.
             */
            public static final Idle INSTANCE = new Idle();

            private Idle() {
                super(null);
            }
        }

        public static final class Loaded extends State {
            public static final Loaded INSTANCE = new Loaded();

            private Loaded() {
                super(null);
            }
        }

        public static final class Loading extends State {
            public static final Loading INSTANCE = new Loading();

            private Loading() {
                super(null);
            }
        }

        public static final class Success extends State {
            private final String amount;
            private final List items;

            /**
             * amount must not be null, but items may be: the presenter passes null when the second
             * refresh fails.
             */
            public Success(String amount, List items) {
                super(null);
                Intrinsics.checkNotNullParameter(amount, "amount");
                this.amount = amount;
                this.items = items;
            }

            public final String getAmount() {
                return this.amount;
            }

            public final List getItems() {
                return this.items;
            }
        }

        public /* synthetic */ State(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public OrderModel(Order order, State state) {
        // The state must not be null; the order may be, and the presenter then falls back to empty
        // strings or id -1.
        Intrinsics.checkNotNullParameter(state, "state");
        this.order = order;
        this.state = state;
    }

    public abstract Order getOrder();

    public abstract State getState();

    public abstract void setState(State state);
}
