/*
 * Turns the Object[] produced by zipping per-order Singles in OrderService.loadAllOrders into a
 * List of Order.
 */
package app.catalog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

import pl.torrevex.domain.model.Order;

final class OrderCollector extends Lambda implements Function1 {

    public static final OrderCollector INSTANCE = new OrderCollector();

    OrderCollector() {
        super(1);
    }

    /**
     * Keeps only elements that are Order instances, in array order; anything else, including null,
     * is skipped. So [order A, a non-Order value, order B] yields [A, B].
     */
    public final List collectOrders(Object[] it) {
        Intrinsics.checkNotNullParameter(it, "objects");
        final List orders = new ArrayList();
        for (int i = 0; i < it.length; i++) {
            final Object o = it[i];
            final Order order = o instanceof Order ? ((Order) o) : null;
            if (order != null) {
                orders.add(order);
            }
        }
        return orders;
    }

    @Override
    public Object invoke(Object o) {
        return collectOrders((Object[]) o);
    }
}
