package enums;

import kotlin.jvm.internal.Intrinsics;
import kotlin.enums.EnumEntries;

public abstract class EnumEntriesKt {
    /**
     * Wraps the array itself, so later writes to it show through.
     */
    public static final EnumEntries enumEntries(Enum[] enumArr) {
        Intrinsics.checkNotNullParameter(enumArr, "entries");
        return new EnumEntriesList(enumArr);
    }
}
