package bundle;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public abstract class CalendarUtils {
    // From half past on the hour is moved up (unless that would pass 23:00), otherwise the minutes are cleared
    public static final Calendar roundToNextHour() {
        Calendar calendarInstance = Calendar.getInstance();
        // From half past, the time moves to the next full hour, so 14:40 becomes 15:00. From 23:30
        // on it stays on the same day, so 23:45 becomes 23:00.
        if (calendarInstance.get(Calendar.MINUTE) >= 30 && calendarInstance.get(Calendar.HOUR_OF_DAY) < 23) {
            calendarInstance.set(Calendar.HOUR_OF_DAY, calendarInstance.get(Calendar.HOUR_OF_DAY) + 1);
            calendarInstance.set(Calendar.MINUTE, 0);
        } else {
            // Only the minutes are cleared; seconds and milliseconds keep their current values.
            calendarInstance.set(Calendar.MINUTE, 0);
        }
        Intrinsics.checkNotNullExpressionValue(calendarInstance, "apply(...)");
        return calendarInstance;
    }
}
