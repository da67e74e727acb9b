/*
 * Combiner for OrderService.saveOrder, matching its zip order: the ticket check (Boolean), the
 * saved owners (List) and the order save result (Long). Any non-null values of these types yield
 * true.
 */
package app.catalog;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class ConstantTrueTriple extends Lambda implements Function3 {

    public static final ConstantTrueTriple INSTANCE = new ConstantTrueTriple();

    ConstantTrueTriple() {
        super(3);
    }

    public final Boolean allTrue(Boolean p1, List p2, Long p3) {
        Intrinsics.checkNotNullParameter(p1, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(p2, "<anonymous parameter 1>");
        Intrinsics.checkNotNullParameter(p3, "<anonymous parameter 2>");
        return true;
    }

    @Override
    public Object invoke(Object o1, Object o2, Object o3) {
        return allTrue((Boolean) o1, (List) o2, (Long) o3);
    }
}
