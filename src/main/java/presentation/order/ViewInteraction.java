/*
 * Closed set of user actions on the order screen, each a stateless singleton that
 * OrderPresenter.handleInteraction recognizes with instanceof checks.
 */
package presentation.order;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ViewInteraction {
    private ViewInteraction() {
    }

    public ViewInteraction(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * Asks the presenter to build a calendar event from the first order.
     */
    public static final class AddToCalendar extends ViewInteraction {
        public static final AddToCalendar INSTANCE = new AddToCalendar();

        private AddToCalendar() {
            super(null);
        }
    }

    /**
     * Asks the presenter to start the asynchronous connection search for the first order.
     */
    public static final class LoadConnections extends ViewInteraction {
        public static final LoadConnections INSTANCE = new LoadConnections();

        private LoadConnections() {
            super(null);
        }
    }

    /**
     * Asks the presenter to open the details of the first order.
     */
    public static final class OpenOrderDetails extends ViewInteraction {
        public static final OpenOrderDetails INSTANCE = new OpenOrderDetails();

        private OpenOrderDetails() {
            super(null);
        }
    }
}
