package enums;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import kotlin.collections.AbstractList;
import kotlin.collections.ArraysKt;
import kotlin.enums.EnumEntries;

/**
 * Read-only list over an enum's constants, where each constant is expected at the index of its own
 * ordinal.
 */
final class EnumEntriesList extends AbstractList implements EnumEntries, Serializable {
    private final Enum[] entries;

    public EnumEntriesList(Enum[] enumArr) {
        Intrinsics.checkNotNullParameter(enumArr, "entries");
        this.entries = enumArr;
    }

    // Serialized through the enum class instead of the array itself
    private final Object writeReplace() {
        return new EnumEntriesSerialized(this.entries);
    }

    @Override
    public int getSize() {
        return this.entries.length;
    }

    @Override
    public final boolean contains(Object obj) {
        return !(obj instanceof Enum) ? false : containsEntry((Enum) obj);
    }

    public boolean containsEntry(Enum element) {
        Intrinsics.checkNotNullParameter(element, "element");
        // Identity check at the element's ordinal, so a constant of another enum with the same
        // ordinal is not found.
        return (Enum) ArraysKt.getOrNull(this.entries, element.ordinal()) == element;
    }

    @Override
    public Enum get(int index) {
        AbstractList.Companion.checkElementIndex$kotlin_stdlib(index, this.entries.length);
        return this.entries[index];
    }

    public int findEntryIndex(Enum element) {
        Intrinsics.checkNotNullParameter(element, "element");
        int ordinal = element.ordinal();
        // The index is the ordinal itself when that slot holds this exact constant, else -1.
        return (Enum) ArraysKt.getOrNull(this.entries, ordinal) != element ? -1 : ordinal;
    }

    @Override
    public final int indexOf(Object obj) {
        return !(obj instanceof Enum) ? -1 : findEntryIndex((Enum) obj);
    }

    public int indexOfEntry(Enum element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return indexOf(element);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        // Constants are unique, so the last index always equals the first.
        return !(obj instanceof Enum) ? -1 : indexOfEntry((Enum) obj);
    }
}
