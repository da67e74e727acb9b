/*
 * Defines the row kinds of a connection-details list: a header text, a train leg, a change at a
 * station, and a direct-connection row holding only a travel time. Every row kind is serializable.
 * Each subclass reaches the private base constructor through the public overload that takes a
 * DefaultConstructorMarker, passing null. A train row can be built straight from a Train. In that
 * case its departure and arrival platforms come from the first and last stops marked in-path,
 * which are not necessarily the first and last stops in the list.
 */
package pl.torrevex.domain.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ConnectionDetailsListItem implements Serializable {

    public static final class ConnectionDetailsChangeItem extends ConnectionDetailsListItem {
        private final int changeTime;
        private final String station;

        public final int getChangeTime() {
            return this.changeTime;
        }

        public final String getStation() {
            return this.station;
        }

        public ConnectionDetailsChangeItem(String station, int changeTime) {
            super(null);
            // Only station is null-checked, and the check throws if it is null. changeTime is
            // accepted as any int, including zero or a negative value.
            Intrinsics.checkNotNullParameter(station, "station");
            this.station = station;
            this.changeTime = changeTime;
        }
    }

    public static final class ConnectionDetailsDirectConnectionItem extends ConnectionDetailsListItem {
        private final long travelTime;

        public final long getTravelTime() {
            return this.travelTime;
        }

        public ConnectionDetailsDirectConnectionItem(long travelTime) {
            super(null);
            // No range check is made, so any long is stored.
            this.travelTime = travelTime;
        }

    }

    public static final class ConnectionDetailsHeaderItem extends ConnectionDetailsListItem {
        private final String text;

        public final String getText() {
            return this.text;
        }

        public ConnectionDetailsHeaderItem(String text) {
            super(null);
            Intrinsics.checkNotNullParameter(text, "text");
            this.text = text;
        }

    }

    public static final class ConnectionDetailsTrainItem extends ConnectionDetailsListItem {
        private final Brand brand;
        private final List<TrainAttribute> trainAttributes;
        private final String trainAttributesDetails;
        private final Calendar departure;
        private final String departurePlatform;
        private final Calendar arrival;
        private final String arrivalPlatform;
        private final String trainFullName;
        private final long trainId;

        public final Brand getBrand() {
            return this.brand;
        }

        public final List<TrainAttribute> getTrainAttributes() {
            return this.trainAttributes;
        }

        public final String getTrainAttributesDetails() {
            return this.trainAttributesDetails;
        }

        public final String getTrainFullName() {
            return this.trainFullName;
        }

        public final long getTrainId() {
            return this.trainId;
        }

        public final Calendar getDeparture() {
            return this.departure;
        }

        public final String getDeparturePlatform() {
            return this.departurePlatform;
        }

        public final Calendar getArrival() {
            return this.arrival;
        }

        public final String getArrivalPlatform() {
            return this.arrivalPlatform;
        }

        public ConnectionDetailsTrainItem(long trainId, String trainFullName, Calendar departure, Calendar arrival, String departurePlatform, String arrivalPlatform, Brand brand, List<TrainAttribute> list, String trainAttributesDetails) {
            super(null);
            // Only departure, arrival and trainAttributesDetails are null-checked. trainId,
            // trainFullName, both platforms, brand and the attribute list are stored as given and
            // may be null.
            Intrinsics.checkNotNullParameter(departure, "departure");
            Intrinsics.checkNotNullParameter(arrival, "arrival");
            Intrinsics.checkNotNullParameter(trainAttributesDetails, "trainAttributesDetails");
            this.trainId = trainId;
            this.trainFullName = trainFullName;
            this.departure = departure;
            this.arrival = arrival;
            this.departurePlatform = departurePlatform;
            this.arrivalPlatform = arrivalPlatform;
            this.brand = brand;
            // The list reference is kept as passed. Later changes made through that reference show
            // up in getTrainAttributes.
            this.trainAttributes = list;
            this.trainAttributesDetails = trainAttributesDetails;
        }

        public ConnectionDetailsTrainItem(Train train) {
            // requireTrain is the first argument, and Java evaluates arguments left to right. So a
            // null Train fails with the "train" name before any getter dereferences it. getStops
            // is read twice, and each helper scans the list on its own.
            this(((Train) requireTrain(train)).getId(), train.getTrainFullName(), train.getDeparture(), train.getArrival(), firstInPathPlatform(train.getStops()), lastInPathPlatform(train.getStops()), train.getBrand(), train.getTrainAttributes(), train.getTrainAttributesDetails());
        }

        private static final Train requireTrain(Train train) {
            Intrinsics.checkNotNullParameter(train, "train");
            return train;
        }

        // Platform of the first stop on the travelled path, or null if there is none.
        private static final String firstInPathPlatform(List<TrainStop> list) {
            // Scans forward and stops at the first stop with getInPath true. For stops A(not in
            // path, platform 1), B(in path, 3), C(in path, 4), D(not in path), it returns 3. An
            // empty list or a list with no in-path stop gives null.
            Iterator<TrainStop> iterator = list.iterator();
            TrainStop trainStop = null;
            while (true) {
                if (iterator.hasNext()) {
                    TrainStop stop = iterator.next();
                    if (stop.getInPath()) {
                        trainStop = stop;
                        break;
                    }
                } else {
                    break;
                }
            }
            return trainStop != null ? trainStop.getPlatform() : null;
        }

        // Platform of the last stop on the travelled path, or null if there is none.
        private static final String lastInPathPlatform(List<TrainStop> stops) {
            // listIterator(size) starts past the last element, so previous() walks backward. For
            // the same A–D example this returns 4. If exactly one stop is in path, both helpers
            // return its platform.
            ListIterator<TrainStop> iterator = stops.listIterator(stops.size());
            TrainStop trainStop = null;
            while (true) {
                if (iterator.hasPrevious()) {
                    TrainStop stop = iterator.previous();
                    if (stop.getInPath()) {
                        trainStop = stop;
                        break;
                    }
                } else {
                    break;
                }
            }
            return trainStop != null ? trainStop.getPlatform() : null;
        }
    }

    private ConnectionDetailsListItem() {
    }

    /**
     * The marker argument is ignored. It only selects this public entry to the private
     * constructor.
     */
    public ConnectionDetailsListItem(DefaultConstructorMarker $constructor_marker) {
        this();
    }
}
