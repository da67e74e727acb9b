/*
 * Two-argument zip combiner for the payment and seat checks in OrderService.validateAll. Both
 * results must be non-null Integers, otherwise the cast or null check throws; when they are, the
 * result is always true.
 */
package app.catalog;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ConstantTruePair extends Lambda implements Function2 {

    public static final ConstantTruePair INSTANCE = new ConstantTruePair();

    ConstantTruePair() {
        super(2);
    }

    public final Boolean allTrue(Integer p1, Integer p2) {
        Intrinsics.checkNotNullParameter(p1, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(p2, "<anonymous parameter 1>");
        return true;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        return allTrue((Integer) o1, (Integer) o2);
    }
}
