package app.catalog;

import K4.l_2;

import L4.m_2;
import L4.n_2;

import java.util.ArrayList;
import java.util.List;

import pl.torrevex.domain.model.Order;

final class OrderCollector extends n_2 implements l_2 {

    public static final OrderCollector INSTANCE = new OrderCollector();

    OrderCollector() {
        super(1);
    }

    /**
     * Keeps only Order elements, in array order; nulls and other types are dropped, so the result
     * may be shorter than the input.
     */
    public final List collectOrders(Object[] it) {
        m_2.g(it, "objects");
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
    public Object m(Object o) {
        return collectOrders((Object[]) o);
    }
}
