/*
 * Lists the three outcomes of checking the user: logged in, logged out, or with incomplete data.
 * getEntries exposes them as a cached list.
 */
package pl.torrevex.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UserValidationResult {
    USER_LOGIN,
    USER_LOGOUT,
    USER_DATA_INCOMPLETE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
