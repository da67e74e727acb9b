/*
 * Four-argument zip combiner used by DeleteCheckMapper for the second round of deletes. It returns
 * true whatever values arrive, so the zip only reports that all four deletes finished.
 */
package app.catalog;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ConstantTrueQuad extends Lambda implements Function4 {

    public static final ConstantTrueQuad INSTANCE = new ConstantTrueQuad();

    ConstantTrueQuad() {
        super(4);
    }

    /**
     * Each argument must be a non-null Integer. invoke casts before allTrue checks, so a value of
     * the wrong type fails with a ClassCastException before the null checks run.
     */
    public final Boolean allTrue(Integer p1, Integer p2, Integer p3, Integer p4) {
        Intrinsics.checkNotNullParameter(p1, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(p2, "<anonymous parameter 1>");
        Intrinsics.checkNotNullParameter(p3, "<anonymous parameter 2>");
        Intrinsics.checkNotNullParameter(p4, "<anonymous parameter 3>");
        return true;
    }

    @Override
    public Object invoke(Object o1, Object o2, Object o3, Object o4) {
        return allTrue((Integer) o1, (Integer) o2, (Integer) o3, (Integer) o4);
    }
}
