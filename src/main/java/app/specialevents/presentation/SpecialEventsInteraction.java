/*
 * Closed set of user actions on the special-events screen that the presenter handles. Either load
 * the event list or select one event by its id.
 */
package app.specialevents.presentation;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;

public abstract class SpecialEventsInteraction implements Serializable {


    /**
     * Stateless request to fetch the list, shared as one instance.
     */
    public static final class LoadEventsInteraction extends SpecialEventsInteraction {
        public static final LoadEventsInteraction INSTANCE = new LoadEventsInteraction();

        private LoadEventsInteraction() {
            super(null);
        }
    }


    /**
     * Request to open the event whose id matches eventId in the presenter's cached list.
     */
    public static final class SelectEventInteraction extends SpecialEventsInteraction {

        private final long eventId;

        public SelectEventInteraction(long eventId) {
            super(null);
            this.eventId = eventId;
        }

        public final long getEventId() {
            return this.eventId;
        }
    }

    private SpecialEventsInteraction() {
    }

    /**
     * Kotlin-generated entry point that lets the nested subclasses reach the private constructor;
     * they pass null.
     */
    public SpecialEventsInteraction(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
