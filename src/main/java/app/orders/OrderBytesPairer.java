/*
 * Tags downloaded ticket bytes with the id of the order they belong to, producing a Pair of a
 * boxed Long and a byte array. ValidPairFilter later accepts only that exact shape, and only with
 * a positive id.
 */
package app.orders;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.Order;

import kotlin.Pair;

final class OrderBytesPairer extends Lambda implements Function1 {
    final Order $order;

    OrderBytesPairer(Order order) {
        super(1);
        this.$order = order;
    }

    public final Pair toPair(byte[] it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new Pair(Long.valueOf(this.$order.getId()), it);
    }

    @Override
    public Object invoke(Object value) {
        return toPair((byte[]) value);
    }
}
