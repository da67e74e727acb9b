/*
 * Ignores the Boolean from the connection check and returns the order captured at construction, so
 * ensureConnection emits that order whether the connection was found or fetched.
 */
package app.orders;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.OrderWithTickets;

final class ReturnOrderMapper extends Lambda implements Function1 {
    final OrderWithTickets order;

    ReturnOrderMapper(OrderWithTickets order) {
        super(1);
        this.order = order;
    }

    public final OrderWithTickets returnOrder(Boolean it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return order;
    }

    @Override
    public Object invoke(Object o) {
        return returnOrder((Boolean) o);
    }
}
