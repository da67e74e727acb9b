package util.ordering;

import java.util.Comparator;

public abstract class Ordering extends OrderingBase {
    /**
     * Static entry points that pass natural-order comparison through to Comparisons.
     */
    public static int compareNatural(Comparable comparable, Comparable comparable2) {
        return Comparisons.compareValues(comparable, comparable2);
    }

    public static Comparator naturalOrdering() {
        return Comparisons.naturalOrder();
    }
}
