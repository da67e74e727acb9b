package enums;

import L4.m_2;

public abstract class EnumEntriesKt {
    /**
     * Wraps the array itself, so later writes to it show through.
     */
    public static final EnumEntries enumEntries(Enum[] enumArr) {
        m_2.g(enumArr, "entries");
        return new EnumEntriesList(enumArr);
    }
}
