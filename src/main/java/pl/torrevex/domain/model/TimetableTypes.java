/*
 * Lists the two timetable directions, each carrying the lowercase string that getType returns.
 * getEntries exposes the constants as a list built once when the class loads.
 */
package pl.torrevex.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TimetableTypes {
    ARRIVALS("arrivals"),
    DEPARTURES("departures");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String type;

    TimetableTypes(String type) {
        this.type = type;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getType() {
        return this.type;
    }
}
