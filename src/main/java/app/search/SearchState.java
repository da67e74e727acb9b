/*
 * Serializable outcome of a connection search. Query holds the chosen date-time string, start and
 * end stations, optional via station ids, an arrival flag and an optional ConnectionFilter, while
 * Failure wraps the Throwable that ended the search. Both subclasses reach the private constructor
 * through the marker constructor with null. Serializing a Query succeeds only if its list and
 * filter objects are themselves serializable.
 */
package app.search;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

import pl.torrevex.domain.model.ConnectionFilter;

public abstract class SearchState implements Serializable {
    private SearchState() {
    }

    public SearchState(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Query extends SearchState {
        private final ConnectionFilter connectionFilter;
        private final StationBase endStationBasePayload;
        private final boolean isDateTimeArrival;
        private final String chosenDateTime;
        private final StationBase startStationBasePayload;
        private final List viaStationsIds;

        /**
         * Date-time and both stations must be non-null; via ids and the filter may be null, and
         * the list is kept as passed.
         */
        public Query(String chosenDateTime, StationBase startStationBasePayload, StationBase endStationBasePayload, List viaStationsIds, boolean isDateTimeArrival, ConnectionFilter connectionFilter) {
            super(null);
            Intrinsics.checkNotNullParameter(chosenDateTime, "chosenDateTime");
            Intrinsics.checkNotNullParameter(startStationBasePayload, "startStationBasePayload");
            Intrinsics.checkNotNullParameter(endStationBasePayload, "endStationBasePayload");
            this.chosenDateTime = chosenDateTime;
            this.startStationBasePayload = startStationBasePayload;
            this.endStationBasePayload = endStationBasePayload;
            this.viaStationsIds = viaStationsIds;
            this.isDateTimeArrival = isDateTimeArrival;
            this.connectionFilter = connectionFilter;
        }

        // Parameters whose bit is set in mask take their default values
        public Query(String chosenDateTime, StationBase startStationBasePayload, StationBase endStationBasePayload, List viaStationsIds, boolean isDateTimeArrival, ConnectionFilter connectionFilter, int mask, DefaultConstructorMarker marker) {
            // Bit 8 selects the via list, 16 the arrival flag and 32 the filter, giving null,
            // false and null. Lower bits have no effect, so the first three arguments are always
            // used as passed. Example: mask 24 drops the via ids and the arrival flag but keeps
            // the given filter.
            this(chosenDateTime, startStationBasePayload, endStationBasePayload, (mask & 8) != 0 ? null : viaStationsIds, (mask & 16) != 0 ? false : isDateTimeArrival, (mask & 32) != 0 ? null : connectionFilter);
        }

        public final ConnectionFilter getConnectionFilter() {
            return this.connectionFilter;
        }

        public final StationBase getEndStationBasePayload() {
            return this.endStationBasePayload;
        }

        public final StationBase getStartStationBasePayload() {
            return this.startStationBasePayload;
        }

        public final List getViaStationsIds() {
            return this.viaStationsIds;
        }

        public final boolean isDateTimeArrival() {
            return this.isDateTimeArrival;
        }

        public final String getChosenDateTime() {
            return this.chosenDateTime;
        }

        // The presenter's names for the same fields.
        public final StationBase getStartStation() {
            return this.startStationBasePayload;
        }

        public final StationBase getEndStation() {
            return this.endStationBasePayload;
        }

        /**
         * Returns the chosen date-time string, the same value as getChosenDateTime.
         */
        public final String getMapping() {
            return this.chosenDateTime;
        }

        public final List getViaStations() {
            return this.viaStationsIds;
        }

        /**
         * Equal only when all six fields match; areEqual treats two null via lists or two null
         * filters as equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Query)) {
                return false;
            }
            Query query = (Query) o;
            if (!Intrinsics.areEqual(this.chosenDateTime, query.chosenDateTime)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.startStationBasePayload, query.startStationBasePayload)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.endStationBasePayload, query.endStationBasePayload)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.viaStationsIds, query.viaStationsIds)) {
                return false;
            }
            if (this.isDateTimeArrival != query.isDateTimeArrival) {
                return false;
            }
            if (!Intrinsics.areEqual(this.connectionFilter, query.connectionFilter)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the fields in constructor order with multiplier 31. The three required fields
            // are dereferenced directly, relying on the constructor's non-null checks, while a
            // null via list or filter adds 0.
            int result = ((this.chosenDateTime.hashCode() * 31 + this.startStationBasePayload.hashCode()) * 31 + this.endStationBasePayload.hashCode()) * 31;
            result = ((result + (this.viaStationsIds == null ? 0 : this.viaStationsIds.hashCode())) * 31 + Boolean.hashCode(this.isDateTimeArrival)) * 31;
            return result + (this.connectionFilter != null ? this.connectionFilter.hashCode() : 0);
        }

        @Override
        public String toString() {
            // Output is labelled Data( and lists the six fields in constructor order.
            return "Data(chosenDateTime=" + this.chosenDateTime + ", startStationBasePayload=" + this.startStationBasePayload + ", endStationBasePayload=" + this.endStationBasePayload
                    + ", viaStationsIds=" + this.viaStationsIds + ", isDateTimeArrival=" + this.isDateTimeArrival + ", connectionFilter=" + this.connectionFilter + ")";
        }
    }

    public static final class Failure extends SearchState {
        private final Throwable throwable;

        /**
         * Rejects a null throwable, so getThrowable and getError, which return the same object,
         * never yield null.
         */
        public Failure(Throwable throwable) {
            super(null);
            Intrinsics.checkNotNullParameter(throwable, "throwable");
            this.throwable = throwable;
        }

        public final Throwable getThrowable() {
            return this.throwable;
        }

        public final Throwable getError() {
            return this.throwable;
        }
    }
}
