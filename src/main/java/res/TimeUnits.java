package res;

import pl.torrevex.R;

/**
 * Plural texts of time spans (a transfer's waiting time in ConnectionRepository).
 */
public final class TimeUnits {
    public static final int MINUTE = R.plurals.minutes;
}
