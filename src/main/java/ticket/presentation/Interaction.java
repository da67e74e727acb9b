/*
 * Closed set of four user actions on the ticket screen, each available as a single shared
 * instance. The private base constructor, reached only through the marker constructor, keeps
 * subclasses inside this class. TicketsPresenter.onInteraction dispatches on them with instanceof,
 * so a deserialized copy still routes the same way even though it is not the shared instance.
 */
package ticket.presentation;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;

public abstract class Interaction implements Serializable {
    private Interaction() {
    }

    public Interaction(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class AddToCalendar extends Interaction {
        public static final AddToCalendar instance = new AddToCalendar();

        private AddToCalendar() {
            super(null);
        }
    }

    public static final class DownloadTicketFile extends Interaction {
        public static final DownloadTicketFile instance = new DownloadTicketFile();

        private DownloadTicketFile() {
            super(null);
        }
    }

    public static final class ShowDetails extends Interaction {
        public static final ShowDetails instance = new ShowDetails();

        private ShowDetails() {
            super(null);
        }
    }

    public static final class ShowMap extends Interaction {
        public static final ShowMap instance = new ShowMap();

        private ShowMap() {
            super(null);
        }
    }
}
