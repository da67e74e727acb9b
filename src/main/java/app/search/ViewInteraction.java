/*
 * Defines the closed set of user actions that the search screen passes to
 * SearchPresenter.handleInteraction, each carrying at most one value. Actions that carry a value
 * compare by that single field and print it in toString. The three actions without a value are
 * singletons reached through INSTANCE. All of them are Serializable through the base class.
 */
package app.search;

import java.io.Serializable;
import java.util.Objects;

import pl.torrevex.domain.model.Location;

public sealed abstract class ViewInteraction implements Serializable {

    /**
     * Private, so only the classes nested here can call it and extend the base.
     */
    private ViewInteraction() {

    }

    /**
     * index is the via-station slot passed to showSearchViaStation; hashCode is the index itself,
     * so 3 hashes to 3.
     */
    public static final class OpenSearchViaStationInteraction extends ViewInteraction {
        private final int index;

        public OpenSearchViaStationInteraction(final int index) {
            this.index = index;
        }
        public int getIndex() { return index; }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof OpenSearchViaStationInteraction)) {
                return false;
            }
            OpenSearchViaStationInteraction other = (OpenSearchViaStationInteraction) o;
            return index == other.index;
        }

        @Override
        public int hashCode() {
            return index;
        }

        @Override
        public String toString() {
            return "OpenSearchViaStationInteraction(index=" + index + ")";
        }
    }

    /**
     * equals is not overridden, so instances compare by identity; the presenter dispatches with
     * instanceof, so any instance reaches the same branch.
     */
    public static final class ShowFavouritesInteraction extends ViewInteraction {
        public static final ShowFavouritesInteraction INSTANCE = new ShowFavouritesInteraction();

        private ShowFavouritesInteraction() {

        }
    }

    /**
     * orderId is passed by loadTickets to the order-confirm use case.
     */
    public static final class ShowTicketInteraction extends ViewInteraction {
        private final long orderId;

        public ShowTicketInteraction(final long orderId) {
            this.orderId = orderId;
        }
        public long getOrderId() { return this.orderId; }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ShowTicketInteraction)) {
                return false;
            }
            ShowTicketInteraction other = (ShowTicketInteraction) o;
            return orderId == other.orderId;
        }

        @Override
        public int hashCode() {
            // Long.hashCode XORs the high and low 32 bits, so an id of 5 hashes to 5.
            return Long.hashCode(orderId);
        }

        @Override
        public String toString() {
            // The label is ShowTicket rather than the full class name.
            return "ShowTicket(orderId=" + orderId + ")";
        }
    }


    public static final class SearchStationByLocation extends ViewInteraction {
        private final Location location;

        public SearchStationByLocation(final Location location) {
            this.location = location;
        }
        public Location getLocation() { return this.location; }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SearchStationByLocation)) {
                return false;
            }
            SearchStationByLocation other = (SearchStationByLocation) o;
            // Objects.equals lets two null locations count as equal.
            if (!Objects.equals(location, other.location)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return location.hashCode();
        }

        @Override
        public String toString() {
            return "SearchStationByLocation(location=" + location + ")";
        }
    }

    /**
     * chosenDate goes unchanged to showDateTimePicker, which takes it as a time in milliseconds.
     */
    public static final class OpenDateTimePickerInteraction extends ViewInteraction {
        private final long chosenDate;

        public OpenDateTimePickerInteraction(final long date) {
            this.chosenDate = date;
        }
        public long getChosenDate() { return this.chosenDate; }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof OpenDateTimePickerInteraction)) {
                return false;
            }
            OpenDateTimePickerInteraction other = (OpenDateTimePickerInteraction) o;
            return chosenDate == other.chosenDate;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(chosenDate);
        }

        @Override
        public String toString() {
            return "OpenDateTimePickerInteraction(chosenDate=" + chosenDate + ")";
        }
    }
    /**
     * Compared by identity, like ShowFavouritesInteraction; the presenter only shows the default
     * view for it.
     */
    public static final class ReloadInteraction extends ViewInteraction {
        public static final ReloadInteraction INSTANCE = new ReloadInteraction();

        private ReloadInteraction() {

        }
    }
    /**
     * The presenter only asks the view to show the search form for it.
     */
    public static final class ClearSearchInteraction extends ViewInteraction {
        public static final ClearSearchInteraction INSTANCE = new ClearSearchInteraction();

        private ClearSearchInteraction() {

        }
    }

    /**
     * Wraps a SearchState; performSearch acts on Failure and Query payloads and ignores any other
     * payload.
     */
    public static final class StartSearchInteraction extends ViewInteraction {
        private final SearchState searchPayload;

        public StartSearchInteraction(final SearchState searchPayload) {
            this.searchPayload = searchPayload;
        }
        public SearchState getSearchPayload() { return this.searchPayload; }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof StartSearchInteraction)) {
                return false;
            }
            StartSearchInteraction other = (StartSearchInteraction) o;
            // Delegates to SearchState's equals, so two interactions are equal exactly when their
            // payloads are.
            if (!Objects.equals(searchPayload, other.searchPayload)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return searchPayload.hashCode();
        }

        @Override
        public String toString() {
            return "StartSearchInteraction(searchPayload=" + searchPayload + ")";
        }
    }

}
