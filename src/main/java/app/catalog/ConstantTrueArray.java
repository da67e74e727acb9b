/*
 * Zip combiner for any number of results: it null-checks the array, ignores its contents and
 * returns true. OrderService.buildTicketsCheck uses it, so the result is TRUE once every ticket
 * save succeeds.
 */
package app.catalog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ConstantTrueArray extends Lambda implements Function1 {

    public static final ConstantTrueArray INSTANCE = new ConstantTrueArray();

    ConstantTrueArray() {
        super(1);
    }

    public final Boolean allTrue(Object[] l) {
        Intrinsics.checkNotNullParameter(l, "it");
        return true;
    }

    @Override
    public Object invoke(Object o) {
        return allTrue((Object[]) o);
    }
}
