/*
 * Three coroutine resume states; states caches their entries once, when the enum loads.
 */
package coroutines;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SuspendState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;

    private static final EnumEntries states = EnumEntriesKt.enumEntries(values());
}
