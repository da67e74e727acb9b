/*
 * Combiner for the first stage of OrderService.deleteOrders, which zips seven deletes. The
 * constant true it yields is what DeleteCheckMapper receives to start the second stage.
 */
package app.catalog;

import kotlin.jvm.functions.Function7;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ConstantTrueSeven extends Lambda implements Function7 {

    public static final ConstantTrueSeven INSTANCE = new ConstantTrueSeven();

    ConstantTrueSeven() {
        super(7);
    }

    /**
     * Each of the seven delete results must be a non-null Integer. The values themselves are
     * discarded, so a delete that reports zero still produces true.
     */
    public final Boolean allTrue(Integer p1, Integer p2, Integer p3, Integer p4, Integer p5, Integer p6, Integer p7) {
        Intrinsics.checkNotNullParameter(p1, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(p2, "<anonymous parameter 1>");
        Intrinsics.checkNotNullParameter(p3, "<anonymous parameter 2>");
        Intrinsics.checkNotNullParameter(p4, "<anonymous parameter 3>");
        Intrinsics.checkNotNullParameter(p5, "<anonymous parameter 4>");
        Intrinsics.checkNotNullParameter(p6, "<anonymous parameter 5>");
        Intrinsics.checkNotNullParameter(p7, "<anonymous parameter 6>");
        return true;
    }

    @Override
    public Object invoke(Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7) {
        return allTrue((Integer) o1, (Integer) o2, (Integer) o3, (Integer) o4, (Integer) o5, (Integer) o6,
                (Integer) o7);
    }
}
