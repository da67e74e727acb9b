/*
 * Nine-argument zip combiner used by OrderService.validateAll. invoke casts each of the nine
 * fetched results to Integer and allTrue rejects any null. The answer is always true, so only
 * whether the fetches succeed or fail matters.
 */
package app.catalog;

import kotlin.jvm.functions.Function9;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ConstantTrueNine extends Lambda implements Function9 {

    public static final ConstantTrueNine INSTANCE = new ConstantTrueNine();

    ConstantTrueNine() {
        super(9);
    }

    /**
     * Precondition: every argument is a non-null Integer. A value of another type fails the cast
     * in invoke and a null fails its check; either exception turns the surrounding zip into an
     * error.
     */
    public final Boolean allTrue(Integer p1, Integer p2, Integer p3, Integer p4, Integer p5, Integer p6, Integer p7, Integer p8, Integer p9) {
        Intrinsics.checkNotNullParameter(p1, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(p2, "<anonymous parameter 1>");
        Intrinsics.checkNotNullParameter(p3, "<anonymous parameter 2>");
        Intrinsics.checkNotNullParameter(p4, "<anonymous parameter 3>");
        Intrinsics.checkNotNullParameter(p5, "<anonymous parameter 4>");
        Intrinsics.checkNotNullParameter(p6, "<anonymous parameter 5>");
        Intrinsics.checkNotNullParameter(p7, "<anonymous parameter 6>");
        Intrinsics.checkNotNullParameter(p8, "<anonymous parameter 7>");
        Intrinsics.checkNotNullParameter(p9, "<anonymous parameter 8>");
        return true;
    }

    @Override
    public Object invoke(Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7, Object o8, Object o9) {
        return allTrue((Integer) o1, (Integer) o2, (Integer) o3, (Integer) o4, (Integer) o5, (Integer) o6,
                (Integer) o7, (Integer) o8, (Integer) o9);
    }
}
