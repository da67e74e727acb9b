/*
 * Holds the picker state: the chosen year, month, day, hour and minute, the Calendar built from
 * them, an upper time limit in milliseconds, and two formatters for the displayed text. The
 * presenter writes the parts through the setters on each interaction, then rebuilds date from
 * them. It formats the result with dateTimeFormat or dateFormat, depending on isDateTimeMode,
 * which subclasses supply. The formatters are fixed at construction.
 */
package app.timepicker;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public abstract class TimePickerModel implements Serializable {

    public static final Companion companion = new Companion(null);

    private boolean dateTimeMode;
    private int year;
    private int month;
    private int day;
    private int hour;
    /**
     * Holds real minutes rather than the quarter index; the presenter stores 0, 15, 30 or 45.
     */
    private int minute;
    /**
     * The presenter rebuilds this from the fields above after every change, and it is what gets
     * shown and confirmed.
     */
    private Calendar date;
    /**
     * Passed to the view as the latest selectable date, in milliseconds.
     */
    private long timeMillis;

    private final SimpleDateFormat dateTimeFormat;

    private final SimpleDateFormat dateFormat;

    public abstract boolean isDateTimeMode();

    public final Calendar getDate() {
        return this.date;
    }

    public final SimpleDateFormat getDateTimeFormat() {
        return this.dateTimeFormat;
    }

    public final SimpleDateFormat getDateFormat() {
        return this.dateFormat;
    }

    public final int getDay() {
        return this.day;
    }

    public final int getHour() {
        return this.hour;
    }

    public final long getTimeMillis() {
        return this.timeMillis;
    }

    public final int getMinute() {
        return this.minute;
    }

    public final int getMonth() {
        return this.month;
    }

    public final int getYear() {
        return this.year;
    }

    /**
     * Rejects null through the Kotlin null check.
     */
    public final void setDate(Calendar calendar) {
        Intrinsics.checkNotNullParameter(calendar, "<set-?>");
        this.date = calendar;
    }

    public final void setDay(int day) {
        this.day = day;
    }

    public final void setHour(int hour) {
        this.hour = hour;
    }

    public final void setMinute(int minute) {
        this.minute = minute;
    }

    public final void setMonth(int month) {
        this.month = month;
    }

    public final void setYear(int year) {
        this.year = year;
    }

    /**
     * Has no members and exists only as the static companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    // Bits 8 and 9 of the mask select the default formatters.
    public TimePickerModel(boolean dateTimeMode, int year, int month, int day, int hour, int minute, Calendar date, long timeMillis, SimpleDateFormat dateForCalendarFormatter, SimpleDateFormat dateForCalendarWithoutTimeFormatter, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // With mask 768 both formatters are replaced by new default-locale ones and the two
        // formatter arguments are ignored; with 0 the given ones are kept.
        this(dateTimeMode, year, month, day, hour, minute, date, timeMillis, (defaultsMask & 256) != 0 ? new SimpleDateFormat("dd.MM.yyyy EEEE, HH:mm", Locale.getDefault()) : dateForCalendarFormatter, (defaultsMask & 512) != 0 ? new SimpleDateFormat("dd.MM.yyyy EEEE", Locale.getDefault()) : dateForCalendarWithoutTimeFormatter);
    }

    public TimePickerModel(boolean dateTimeMode, int year, int month, int day, int hour, int minute, Calendar date, long timeMillis, SimpleDateFormat dateForCalendarFormatter, SimpleDateFormat dateForCalendarWithoutTimeFormatter) {
        // A null date or formatter is rejected before any field is set.
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(dateForCalendarFormatter, "dateForCalendarFormatter");
        Intrinsics.checkNotNullParameter(dateForCalendarWithoutTimeFormatter, "dateForCalendarWithoutTimeFormatter");
        this.dateTimeMode = dateTimeMode;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.date = date;
        this.timeMillis = timeMillis;
        this.dateTimeFormat = dateForCalendarFormatter;
        this.dateFormat = dateForCalendarWithoutTimeFormatter;
    }
}
