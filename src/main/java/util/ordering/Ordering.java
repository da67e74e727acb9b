/*
 * Static helpers that delegate ordering to Kotlin's comparison functions.
 */
package util.ordering;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public abstract class Ordering {
    /**
     * Unlike NaturalOrder, compareValues accepts nulls and places null before any non-null value.
     */
    public static int compareNatural(Comparable comparable, Comparable comparable2) {
        return ComparisonsKt.compareValues(comparable, comparable2);
    }

    public static Comparator naturalOrdering() {
        return ComparisonsKt.naturalOrder();
    }
}
