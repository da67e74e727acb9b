package app.converters;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Room type converter for date-time columns: a Calendar is stored as ISO 8601 text with
 * milliseconds and its zone offset, so it reads back as the same instant. Null stays null.
 */
public final class Converters {
    private static final String PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX";

    public String fromCalendar(Calendar calendar) {
        if (calendar == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.ROOT);
        format.setTimeZone(calendar.getTimeZone());
        return format.format(calendar.getTime());
    }

    /** Null, or text that is not such a date, gives null. */
    public Calendar toCalendar(String text) {
        if (text == null) {
            return null;
        }
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat(PATTERN, Locale.ROOT).parse(text));
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }

    public String dateToString(Calendar calendar) {
        return fromCalendar(calendar);
    }

    public Calendar stringToDate(String text) {
        return toCalendar(text);
    }
}
