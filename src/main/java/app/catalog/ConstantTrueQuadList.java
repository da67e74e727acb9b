/*
 * Combiner for the four saves in OrderService.buildTicketAggregate, in zip order: the extras, PTU
 * and section results as Lists, then the ticket save result as a Long.
 */
package app.catalog;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class ConstantTrueQuadList extends Lambda implements Function4 {

    public static final ConstantTrueQuadList INSTANCE = new ConstantTrueQuadList();

    ConstantTrueQuadList() {
        super(4);
    }

    /**
     * Returns true once all four are non-null. A wrong type in any position fails the cast in
     * invoke, and the zip then errors.
     */
    public final Boolean allTrue(List p1, List p2, List p3, Long p4) {
        Intrinsics.checkNotNullParameter(p1, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(p2, "<anonymous parameter 1>");
        Intrinsics.checkNotNullParameter(p3, "<anonymous parameter 2>");
        Intrinsics.checkNotNullParameter(p4, "<anonymous parameter 3>");
        return true;
    }

    @Override
    public Object invoke(Object o1, Object o2, Object o3, Object o4) {
        return allTrue((List) o1, (List) o2, (List) o3, (Long) o4);
    }
}
