package app.orders;

import K4.Function1;

import L4.Intrinsics;
import L4.Lambda;

import pl.torrevex.domain.model.Order;

import x4.Pair;

final class OrderBytesPairer extends Lambda implements Function1 {
    final Order $order;

    OrderBytesPairer(Order order) {
        super(1);
        this.$order = order;
    }

    public final Pair toPair(byte[] it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The id is boxed as Long because ValidPairFilter drops any pair whose c() value is not a
        // Long.
        return new Pair(Long.valueOf(this.$order.getId()), it);
    }

    @Override
    public Object invoke(Object value) {
        return toPair((byte[]) value);
    }
}
