/*
 * Converts between strings, Calendar, Date and LocalDate values for display and transfer, through
 * a single stateless instance. Most string parsing goes through parseCalendar, which reads the
 * "yyyy-MM-dd'T'HH:mm:ss" form in the default time zone. The formatting methods then render that
 * Calendar with one of the private pattern helpers. Every SimpleDateFormat is created fresh on
 * each call, so no formatter instance is shared between callers or threads. Weekday and month
 * names come from the default locale, so output text follows the device language.
 */
package app.util;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DateUtils {

    /**
     * Stateless singleton: methods read only their arguments and, where noted, the current clock.
     */
    public static final DateUtils INSTANCE = new DateUtils();
    /** The name the connection options presenter reads. */
    public static final DateUtils instance = INSTANCE;

    private DateUtils() {
    }

    /**
     * Built on each call; DateTimeFormatter.ofPattern without a locale uses the default locale.
     */
    private final DateTimeFormatter isoDateFormatter() {
        DateTimeFormatter ofPattern = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        Intrinsics.checkNotNullExpressionValue(ofPattern, "ofPattern(...)");
        return ofPattern;
    }

    /**
     * Pattern for file-style stamps: day-month-year, a literal underscore, then 24-hour time with
     * no seconds.
     */
    private final SimpleDateFormat fileDateTimeFormat() {
        return new SimpleDateFormat("dd-MM-yyyy'_'HH:mm", Locale.getDefault());
    }

    private final SimpleDateFormat timeDateFormat() {
        return new SimpleDateFormat("HH:mm dd.MM.yyyy", Locale.getDefault());
    }

    /**
     * MMMM prints the full month name in the default locale.
     */
    private final SimpleDateFormat longDateFormat() {
        return new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
    }

    private final DateTimeFormatter isoDateTimeFormatter() {
        DateTimeFormatter ofPattern = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
        Intrinsics.checkNotNullExpressionValue(ofPattern, "ofPattern(...)");
        return ofPattern;
    }

    private final SimpleDateFormat dateTimeWeekdayFormat() {
        return new SimpleDateFormat("dd.MM.yyyy EEEE, HH:mm", Locale.getDefault());
    }

    private final SimpleDateFormat timeFormat() {
        return new SimpleDateFormat("HH:mm", Locale.getDefault());
    }

    private final SimpleDateFormat dateFormat() {
        return new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
    }

    /**
     * Public; each call returns a new, independent instance, so a caller may change its settings
     * without affecting any other caller.
     */
    public final SimpleDateFormat isoDateTimeFormat() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
    }

    private final SimpleDateFormat weekdayDateFormat() {
        return new SimpleDateFormat("EEEE' 'dd.MM.yyyy", Locale.getDefault());
    }

    private final SimpleDateFormat dateWeekdayFormat() {
        return new SimpleDateFormat("dd.MM.yyyy EEEE", Locale.getDefault());
    }

    private final SimpleDateFormat weekdayLongDateFormat() {
        return new SimpleDateFormat("EEEE', 'dd MMMM yyyy", Locale.getDefault());
    }

    /**
     * Contains no time fields: the full weekday name, a space, then the dotted date.
     */
    private final DateTimeFormatter weekdayDateTimeFormatter() {
        DateTimeFormatter ofPattern = DateTimeFormatter.ofPattern("EEEE' 'dd.MM.yyyy");
        Intrinsics.checkNotNullExpressionValue(ofPattern, "ofPattern(...)");
        return ofPattern;
    }

    public final SimpleDateFormat isoDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    }

    // Noon of today's date, 16 years ago
    public final long getAdultBirthDateMillis() {
        // Calendar field codes: 1 YEAR, 11 HOUR_OF_DAY, 12 MINUTE, 13 SECOND, 14 MILLISECOND; the
        // day and month stay today's, in the default time zone.
        Calendar instance = Calendar.getInstance();
        instance.set(1, instance.get(1) - 16);
        instance.set(11, 12);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        return instance.getTimeInMillis();
    }

    // On a weekday, moves forward to Saturday 06:00; on a weekend the current time is kept
    public final Calendar getNextSaturday() {
        Calendar instance = Calendar.getInstance();
        // Field 7 is DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday, so the branch runs only
        // Monday to Friday.
        int i = instance.get(7);
        if (i != 1 && i != 7) {
            do {
                // Steps forward one day (86,400,000 ms) at a time until Saturday; starting on
                // Wednesday (4), that takes three steps.
                instance.setTimeInMillis(instance.getTimeInMillis() + 86400000);
            } while (instance.get(7) != 7);
            // Fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND; milliseconds keep the value
            // read from the clock.
            instance.set(11, 6);
            instance.set(12, 0);
            instance.set(13, 0);
        }
        Intrinsics.checkNotNullExpressionValue(instance, "apply(...)");
        return instance;
    }

    /**
     * Never returns null: null input or any parse failure yields a Calendar set to the current
     * moment. A parsed value has zero seconds, since the pattern stops at minutes.
     */
    public final Calendar parseFileDateTime(String str) {
        try {
            Date parse = str == null ? null : INSTANCE.fileDateTimeFormat().parse(str);
            Calendar instance = Calendar.getInstance();
            Intrinsics.checkNotNull(instance);
            if (parse != null) {
                instance.setTime(parse);
            }
            return instance;
        } catch (Throwable e) {
            Calendar instance = Calendar.getInstance();
            Intrinsics.checkNotNull(instance);
            return instance;
        }
    }

    // Noon of today's date, 120 years ago
    public final long getOldestBirthDateMillis() {
        // Same steps as getAdultBirthDateMillis, with 120 in place of 16.
        Calendar instance = Calendar.getInstance();
        instance.set(1, instance.get(1) - 120);
        instance.set(11, 12);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        return instance.getTimeInMillis();
    }

    /**
     * Expects exactly "yyyy-MM-dd". Null or blank input gives null, but a malformed non-blank
     * string throws DateTimeParseException, because nothing here catches it.
     */
    public final LocalDate parseDate(String str) {
        if (str == null || StringsKt.isBlank(str)) {
            return null;
        }
        return LocalDate.parse(str, isoDateFormatter());
    }

    public final String formatTimeAndDate(String str) {
        Date time;
        Calendar parseCalendar = parseCalendar(str);
        // Unparseable or null input gives "" rather than null; a valid "yyyy-MM-dd'T'HH:mm:ss"
        // value is rendered as "HH:mm dd.MM.yyyy".
        String format = (parseCalendar == null || (time = parseCalendar.getTime()) == null) ? null : INSTANCE.timeDateFormat().format(time);
        return format == null ? "" : format;
    }

    /**
     * Unlike formatTimeAndDate, failure gives null; on success the result is the dotted dd.MM.yyyy
     * form from formatDotDate.
     */
    public final String formatDateOrNull(String str) {
        Calendar parseCalendar = parseCalendar(str);
        if (parseCalendar != null) {
            return INSTANCE.formatDotDate(parseCalendar);
        }
        return null;
    }

    /**
     * Inverse of parseDate: prints yyyy-MM-dd, so for four-digit years formatDate followed by
     * parseDate gives back an equal LocalDate.
     */
    public final String formatDate(LocalDate localDate) {
        Intrinsics.checkNotNullParameter(localDate, "localDate");
        String format = localDate.format(isoDateFormatter());
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    public final String formatDotDate(Calendar date) {
        Intrinsics.checkNotNullParameter(date, "date");
        String format = dateFormat().format(date.getTime());
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    public final String formatLongDate(Calendar date) {
        Intrinsics.checkNotNullParameter(date, "date");
        String format = longDateFormat().format(date.getTime());
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    /**
     * The full weekday name comes first, then the dotted date; the name's language follows the
     * default locale.
     */
    public final String formatWeekdayDate(Calendar date) {
        Intrinsics.checkNotNullParameter(date, "date");
        String format = weekdayDateFormat().format(date.getTime());
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    public final String formatWeekdayLongDate(Calendar date) {
        Intrinsics.checkNotNullParameter(date, "date");
        String format = weekdayLongDateFormat().format(date.getTime());
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    /**
     * Parses the full date-time form but keeps only the date part. Extra text such as fractional
     * seconds or an offset fails the whole-string match and gives null, as does null input.
     */
    public final LocalDate parseDateTime(String str) {
        try {
            if (str != null) {
                return LocalDate.parse(str, INSTANCE.isoDateTimeFormatter());
            }
            return null;
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    public final LocalDate toLocalDate(Calendar calendar) {
        Intrinsics.checkNotNullParameter(calendar, "<this>");
        // Calendar MONTH (field 2) counts from 0, so 1 is added: MONTH 0 becomes month 1. Field 1
        // is YEAR and field 5 is DAY_OF_MONTH.
        LocalDate of = LocalDate.of(calendar.get(1), calendar.get(2) + 1, calendar.get(5));
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        return of;
    }

    /**
     * Accepts a LocalDate because the pattern has only date fields; a time field in the pattern
     * would make format throw.
     */
    public final String formatWeekdayLocalDate(LocalDate localDate) {
        Intrinsics.checkNotNullParameter(localDate, "localDate");
        String format = weekdayDateTimeFormatter().format(localDate);
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    /**
     * z selects the pattern: true adds ", HH:mm" after the weekday, while false ends at the
     * weekday name.
     */
    public final String formatWeekday(Calendar dateTime, boolean z) {
        Intrinsics.checkNotNullParameter(dateTime, "dateTime");
        if (z) {
            String format = dateTimeWeekdayFormat().format(dateTime.getTime());
            Intrinsics.checkNotNull(format);
            return format;
        }
        String formatted = dateWeekdayFormat().format(dateTime.getTime());
        Intrinsics.checkNotNull(formatted);
        return formatted;
    }

    public final String formatDateTimeWithWeekday(String str) {
        Date time;
        Calendar parseCalendar = parseCalendar(str);
        // Same fallback as formatTimeAndDate: unparseable or null input gives "".
        String format = (parseCalendar == null || (time = parseCalendar.getTime()) == null) ? null : INSTANCE.dateTimeWeekdayFormat().format(time);
        return format == null ? "" : format;
    }

    // Blank input gives ""; input that can't be parsed gives null
    public final String formatOptionalDate(String str, boolean z) {
        Date time;
        String formatted = null;
        if (str == null || StringsKt.isBlank(str)) {
            return "";
        }
        // z chooses between the weekday pattern with time and the one without, matching
        // formatWeekday.
        if (z) {
            Calendar calendar = parseCalendar(str);
            if (calendar != null && (time = calendar.getTime()) != null) {
                formatted = INSTANCE.dateTimeWeekdayFormat().format(time);
            }
        } else {
            Calendar calendar = parseCalendar(str);
            if (calendar != null && (time = calendar.getTime()) != null) {
                formatted = INSTANCE.dateWeekdayFormat().format(time);
            }
        }
        return formatted;
    }

    // Parses the first 19 characters ("yyyy-MM-dd'T'HH:mm:ss"); returns null on failure
    public final Calendar parseCalendar(String str) {
        Date date;
        String substring;
        try {
            // Longer strings are cut to 19 characters, so "…T10:15:30.123+01:00" is read as
            // 10:15:30 in the default time zone, dropping both the fraction and the offset.
            if (str != null && str.length() > 19) {
                if (str != null) {
                    substring = str.substring(0, 19);
                    Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                } else {
                    substring = null;
                }
            } else {
                substring = str;
            }
            // Null input skips parsing. Any exception thrown here, including ParseException, is
            // caught and turned into a null result below.
            date = str == null ? null : new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(substring);
        } catch (Throwable e) {
            date = null;
        }
        if (date != null) {
            Calendar instance = Calendar.getInstance();
            instance.setTime(date);
            return instance;
        }
        return null;
    }

    /**
     * Gives the same output as formatIsoDateTime: "yyyy-MM-dd'T'HH:mm:ss" in the default time
     * zone, with no fraction or offset.
     */
    public final String formatIsoDateTimeString(Calendar date) {
        Intrinsics.checkNotNullParameter(date, "date");
        String format = isoDateTimeFormat().format(date.getTime());
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    // Formats the given time plus 30 minutes 30 seconds
    public final String formatDeadline(Calendar date) {
        Intrinsics.checkNotNullParameter(date, "date");
        // The 1,830,000 ms are added straight to the epoch time, so a 10:00:00 input prints
        // 10:30:30, rendered in the default time zone.
        String format = isoDateTimeFormat().format(new Date(date.getTimeInMillis() + 1830000));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    public final String formatIsoDateTime(Calendar date) {
        Intrinsics.checkNotNullParameter(date, "date");
        String format = isoDateTimeFormat().format(date.getTime());
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    /**
     * Prints hour and minute on the 24-hour clock; seconds are dropped, not rounded.
     */
    public final String formatTime(Calendar dateTime) {
        Intrinsics.checkNotNullParameter(dateTime, "dateTime");
        return timeFormat().format(dateTime.getTime());
    }
}
