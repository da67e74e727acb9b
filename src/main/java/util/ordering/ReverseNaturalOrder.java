/*
 * Descending counterpart of NaturalOrder: compare swaps the arguments before calling compareTo, so
 * larger values sort first. reversed() hands back NaturalOrder.INSTANCE, which makes the two
 * singletons each other's reverse. The remaining thenComparing overloads forward to the Comparator
 * interface defaults, which chain a secondary key after this descending order.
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
 * Shared descending comparator. It implements java.util.Comparator, and the private
 * constructor keeps INSTANCE unique.
 */
final class ReverseNaturalOrder implements Comparator {
    public static final ReverseNaturalOrder INSTANCE = new ReverseNaturalOrder();

    public int compareDescending(Comparable a, Comparable b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        // Swapping the operands flips the sign. For a=3 and b=7, 7.compareTo(3) is positive, so 3
        // sorts after 7.
        return b.compareTo(a);
    }

    @Override
    public int compare(Object o, Object o1) {
        // The parameter checks reject null arguments, and the cast rejects values that are not
        // Comparable.
        return compareDescending((Comparable) o, (Comparable) o1);
    }

    @Override
    public final Comparator reversed() {
        return NaturalOrder.INSTANCE;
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

    private ReverseNaturalOrder() {
    }
}
