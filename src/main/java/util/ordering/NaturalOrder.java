/*
 * Comparator that orders Comparable values ascending by delegating to compareTo. It is paired with
 * ReverseNaturalOrder: reversed() returns that singleton instead of building a wrapper, and
 * ReverseNaturalOrder.reversed() returns this one. The thenComparing overloads only forward to the
 * Comparator interface defaults.
 */
package util.ordering;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

import java.util.Comparator;
import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

/**
 * Shared ascending comparator. It implements java.util.Comparator.
 * The constructor is private, so INSTANCE is the only instance.
 */
final class NaturalOrder implements Comparator {
    public static final NaturalOrder INSTANCE = new NaturalOrder();

    /**
     * Null arguments fail the parameter check with an exception instead of being ordered. For a=3
     * and b=7, the result is negative, so 3 sorts first.
     */
    public int compareAscending(Comparable a, Comparable b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        return a.compareTo(b);
    }

    @Override
    public int compare(Object o, Object o1) {
        // Both arguments are cast to Comparable, so elements that are not Comparable throw
        // ClassCastException.
        return compareAscending((Comparable) o, (Comparable) o1);
    }

    @Override
    public final Comparator reversed() {
        return ReverseNaturalOrder.INSTANCE;
    }

    @Override
    public Comparator thenComparing(Comparator comparator) {
        return Comparator.super.thenComparing(comparator);
    }

    @Override
    public Comparator thenComparingDouble(ToDoubleFunction function) {
        return Comparator.super.thenComparingDouble(function);
    }

    @Override
    public Comparator thenComparingInt(ToIntFunction function) {
        return Comparator.super.thenComparingInt(function);
    }

    @Override
    public Comparator thenComparingLong(ToLongFunction function) {
        return Comparator.super.thenComparingLong(function);
    }

    @Override
    public Comparator thenComparing(Function function) {
        return Comparator.super.thenComparing(function);
    }

    @Override
    public Comparator thenComparing(Function function, Comparator comparator) {
        return Comparator.super.thenComparing(function, comparator);
    }

    private NaturalOrder() {
    }
}
