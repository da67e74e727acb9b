/*
 * Models the rows of a stop list: two singleton header markers, and a StopRow that carries one
 * stop's display text, its StopType and a request-stop flag. The base class is abstract and
 * Serializable. Subclasses reach its private constructor through the marker constructor, passing
 * null.
 */
package app.train.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public abstract class StopListItem implements Serializable {
    private StopListItem() {
    }

    /**
     * The marker argument is ignored; it only tells this public constructor apart from the private
     * no-argument one.
     */
    public StopListItem(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class ConnectionHeader extends StopListItem {
        /**
         * One shared instance, so callers can recognise the header with == or instanceof.
         */
        public static final ConnectionHeader INSTANCE = new ConnectionHeader();

        private ConnectionHeader() {
            super(null);
        }
    }

    public static final class LaterHeader extends StopListItem {
        /**
         * Same singleton pattern as ConnectionHeader, marking where later stops begin.
         */
        public static final LaterHeader INSTANCE = new LaterHeader();

        private LaterHeader() {
            super(null);
        }
    }

    public static final class StopRow extends StopListItem {
        /**
         * May be null: unlike the other text fields, time is not null-checked in the constructor.
         */
        private final String time;
        private final String stationName;
        private final String trainNumber;
        private final String platform;
        private final String track;
        private final StopType type;
        private final boolean requestStop;

        public final String getStationName() {
            return this.stationName;
        }

        public final String getPlatform() {
            return this.platform;
        }

        public final String getTime() {
            return this.time;
        }

        public final String getTrack() {
            return this.track;
        }

        public final StopType getType() {
            return this.type;
        }

        /**
         * The presenter assigns EARLIER_STOP to stops before the first in-path stop,
         * CONNECTION_STOP to in-path stops, and LATER_STOP to out-of-path stops after them.
         */
        public enum StopType {
            EARLIER_STOP,
            CONNECTION_STOP,
            LATER_STOP;

            /**
             * Read-only list of the three constants in declaration order, built once from
             * values().
             */
            private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

        }

        /**
         * name is stored as stationName; each argument except time and requestStop is checked, and
         * a null one throws at construction.
         */
        public StopRow(String time, String name, String trainNumber, String platform, String track, StopType type, boolean requestStop) {
            super(null);
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(trainNumber, "trainNumber");
            Intrinsics.checkNotNullParameter(platform, "platform");
            Intrinsics.checkNotNullParameter(track, "track");
            Intrinsics.checkNotNullParameter(type, "type");
            this.time = time;
            this.stationName = name;
            this.trainNumber = trainNumber;
            this.platform = platform;
            this.track = track;
            this.type = type;
            this.requestStop = requestStop;
        }
    }
}
