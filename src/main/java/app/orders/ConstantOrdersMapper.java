/*
 * Ignores the array of zipped per-order results and returns the list it was built with. The zip in
 * syncConnections therefore emits the original orders, whatever each connection sync produced.
 */
package app.orders;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class ConstantOrdersMapper extends Lambda implements Function1 {
    final List orders;

    ConstantOrdersMapper(List orders) {
        super(1);
        this.orders = orders;
    }

    public final List returnConstant(Object[] it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return this.orders;
    }

    @Override
    public Object invoke(Object value) {
        return returnConstant((Object[]) value);
    }
}
