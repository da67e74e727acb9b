/*
 * Defines the row kinds of a connection result list. A header holds text. A connection row holds
 * id, purchase and price flags, a preformatted price string, times, change count, travel time,
 * brands and a cheapest flag. Two rows carry no data: NoConnections and Progress. Each of those is
 * a single eagerly created INSTANCE behind a private constructor, so this code never creates a
 * second one. All rows are serializable. Subclasses reach the private base constructor through the
 * marker overload, passing null.
 */
package pl.torrevex.domain.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

public abstract class ConnectionListItem implements Serializable {

    public static final class ConnectionListConnectionItem extends ConnectionListItem {
        private final Calendar arrival;
        private final List<Brand> brands;
        private final int changes;
        private final long connectionId;
        private final Calendar departure;
        /**
         * The getter for this flag is isCheapest(), not getIsCheapest().
         */
        private final boolean isCheapest;
        /**
         * price is a String and is not null-checked. The constructor does not tie it to
         * priceNotAvailable or priceUncertain, so any mix of a price and the flags is stored as
         * given.
         */
        private final String price;
        private final boolean priceNotAvailable;
        private final boolean priceUncertain;
        private final boolean purchasable;
        /**
         * changes and travelTime are not validated. Nothing checks that arrival falls after
         * departure.
         */
        private final long travelTime;

        public final Calendar getArrival() {
            return this.arrival;
        }

        public final List<Brand> getBrands() {
            return this.brands;
        }

        public final int getChanges() {
            return this.changes;
        }

        public final long getConnectionId() {
            return this.connectionId;
        }

        public final Calendar getDeparture() {
            return this.departure;
        }

        public final String getPrice() {
            return this.price;
        }

        public final boolean getPriceNotAvailable() {
            return this.priceNotAvailable;
        }

        public final boolean getPriceUncertain() {
            return this.priceUncertain;
        }

        public final boolean getPurchasable() {
            return this.purchasable;
        }

        public final long getTravelTime() {
            return this.travelTime;
        }

        public final boolean isCheapest() {
            return this.isCheapest;
        }

        public ConnectionListConnectionItem(long connectionId, boolean purchasable, boolean priceUncertain, boolean priceNotAvailable, String price, Calendar departure, Calendar arrival, int changes, long travelTime, List<Brand> brands, boolean isCheapest) {
            super(null);
            // Only departure, arrival and brands are null-checked. The brands list is stored by
            // reference and may be empty.
            Intrinsics.checkNotNullParameter(departure, "departure");
            Intrinsics.checkNotNullParameter(arrival, "arrival");
            Intrinsics.checkNotNullParameter(brands, "brands");
            this.connectionId = connectionId;
            this.purchasable = purchasable;
            this.priceUncertain = priceUncertain;
            this.priceNotAvailable = priceNotAvailable;
            this.price = price;
            this.departure = departure;
            this.arrival = arrival;
            this.changes = changes;
            this.travelTime = travelTime;
            this.brands = brands;
            this.isCheapest = isCheapest;
        }
    }

    public static final class ConnectionListHeaderItem extends ConnectionListItem {
        private final String text;

        public final String getText() {
            return this.text;
        }

        public ConnectionListHeaderItem(String text) {
            super(null);
            // The header text must be non-null, and the check throws otherwise.
            Intrinsics.checkNotNullParameter(text, "text");
            this.text = text;
        }

    }

    public static final class ConnectionListNoConnectionsItem extends ConnectionListItem {
        /**
         * Created when the class initialises. The private constructor keeps this the only instance
         * made by this code.
         */
        public static final ConnectionListNoConnectionsItem INSTANCE = new ConnectionListNoConnectionsItem();

        private ConnectionListNoConnectionsItem() {
            super(null);
        }
    }

    public static final class ConnectionListProgressItem extends ConnectionListItem {
        /**
         * Same single-instance scheme as the no-connections row.
         */
        public static final ConnectionListProgressItem INSTANCE = new ConnectionListProgressItem();

        private ConnectionListProgressItem() {
            super(null);
        }
    }

    private ConnectionListItem() {
    }

    public ConnectionListItem(DefaultConstructorMarker $constructor_marker) {
        this();
    }
}
