/*
 * Closed set of slots a picked station can fill. Start and end are single shared instances
 * compared by identity, while each via slot carries an index and compares by that index.
 */
package app.search;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class LaunchMode {
    private LaunchMode() {
    }

    /**
     * Nested subclasses call this with null to reach the private constructor; the marker value
     * itself is never used.
     */
    public LaunchMode(DefaultConstructorMarker marker) {
        this();
    }

    public static final class EndStation extends LaunchMode {
        public static final EndStation INSTANCE = new EndStation();

        private EndStation() {
            super(null);
        }
    }

    public static final class StartStation extends LaunchMode {
        public static final StartStation INSTANCE = new StartStation();

        private StartStation() {
            super(null);
        }
    }

    public static final class ViaStation extends LaunchMode {
        private final int index;

        public ViaStation(int index) {
            super(null);
            this.index = index;
        }

        public final int getIndex() {
            return this.index;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ViaStation)) {
                return false;
            }
            ViaStation viaStation = (ViaStation) o;
            return this.index == viaStation.index;
        }

        @Override
        public int hashCode() {
            // The hash equals the index, so ViaStation(3) hashes to 3, matching equals, which
            // compares only the index.
            return this.index;
        }

        @Override
        public String toString() {
            return "ViaStation(index=" + this.index + ")";
        }
    }
}
