/*
 * Defines the closed set of user actions handled by the presenter's onInteraction. Three actions
 * carry no data and are shared singletons; two carry data, a chosen date as a long and a Location.
 * Because the constructors are private and marker-based, only the nested classes extend it. The
 * two data classes compare and hash by their single field.
 */
package timetable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import pl.torrevex.domain.model.Location;

public abstract class ViewInteraction implements Serializable {
    private ViewInteraction() {
    }

    /**
     * The subclasses pass null here; the marker argument is ignored and the call forwards to the
     * private constructor.
     */
    public ViewInteraction(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class DeparturesSelected extends ViewInteraction {
        public static final DeparturesSelected instance = new DeparturesSelected();
        /**
         * instance and INSTANCE hold the same object, so comparing against either one, or testing
         * with instanceof, gives the same answer.
         */
        public static final DeparturesSelected INSTANCE = instance;

        private DeparturesSelected() {
            super(null);
        }
    }

    public static final class ArrivalsSelected extends ViewInteraction {
        public static final ArrivalsSelected instance = new ArrivalsSelected();
        public static final ArrivalsSelected INSTANCE = instance;

        private ArrivalsSelected() {
            super(null);
        }
    }

    public static final class ShowStationSearch extends ViewInteraction {
        public static final ShowStationSearch instance = new ShowStationSearch();
        public static final ShowStationSearch INSTANCE = instance;

        private ShowStationSearch() {
            super(null);
        }
    }

    public static final class OpenDateTimePicker extends ViewInteraction {
        private final long chosenDate;

        /**
         * The value is stored as given and later passed unchanged to showDateTimePicker.
         */
        public OpenDateTimePicker(long chosenDate) {
            super(null);
            this.chosenDate = chosenDate;
        }

        public final long getChosenDate() {
            return this.chosenDate;
        }

        /**
         * Two pickers are equal when their dates match, for example two built with the same long.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof OpenDateTimePicker) && this.chosenDate == ((OpenDateTimePicker) obj).chosenDate;
        }

        public int hashCode() {
            return Long.hashCode(this.chosenDate);
        }

        public String toString() {
            return "OpenDateTimePicker(chosenDate=" + this.chosenDate + ")";
        }
    }

    public static final class SearchStationByLocation extends ViewInteraction {
        private final Location location;

        public SearchStationByLocation(Location location) {
            super(null);
            // A null location is rejected here, which lets hashCode and equals use it without a
            // null check.
            Intrinsics.checkNotNullParameter(location, "location");
            this.location = location;
        }

        public final Location getLocation() {
            return this.location;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof SearchStationByLocation) && Intrinsics.areEqual(this.location, ((SearchStationByLocation) obj).location);
        }

        public int hashCode() {
            return this.location.hashCode();
        }

        public String toString() {
            return "SearchStationByLocation(location=" + this.location + ")";
        }
    }
}
