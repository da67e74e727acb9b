/*
 * Models the user actions the time picker presenter reacts to: a chosen date, a chosen time and a
 * submit. The presenter tests the concrete type with instanceof and reads the carried values;
 * Submit carries nothing and is one shared instance.
 */
package app.timepicker;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;

public abstract class TimePickerInteraction implements Serializable {

    private TimePickerInteraction() {
    }

    /**
     * Nested subclasses reach the private constructor through this overload, passing null for the
     * marker.
     */
    public TimePickerInteraction(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class DateSelected extends TimePickerInteraction {
        private final int day;
        private final int month;
        private final int year;

        /**
         * The month goes unchanged into the Calendar month field, which counts from zero.
         */
        public DateSelected(int year, int month, int day) {
            super(null);
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public final int getDay() {
            return this.day;
        }

        public final int getMonth() {
            return this.month;
        }

        public final int getYear() {
            return this.year;
        }
    }

    public static final class Submit extends TimePickerInteraction {

        public static final Submit INSTANCE = new Submit();

        private Submit() {
            super(null);
        }
    }

    public static final class TimeSelected extends TimePickerInteraction {
        private final int hour;
        private final int minute;

        /**
         * Minute is a quarter-hour index: the presenter multiplies it by 15, so 3 becomes 45
         * minutes.
         */
        public TimeSelected(int hour, int minute) {
            super(null);
            this.hour = hour;
            this.minute = minute;
        }

        public final int getHour() {
            return this.hour;
        }

        public final int getMinute() {
            return this.minute;
        }
    }
}
