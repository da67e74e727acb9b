package app.orders;

import K4.l_2;

import L4.m_2;
import L4.n_2;

import java.util.List;

import x4.k_2;

final class PairOrdersWithDiscounts extends n_2 implements l_2 {
    final List orders;

    PairOrdersWithDiscounts(List list) {
        super(1);
        this.orders = list;
    }

    /**
     * The orders captured at construction go first and the argument second, matching the c() and
     * d() reads in buildTickets.
     */
    public final k_2 pairWithOrders(List list) {
        m_2.g(list, "it");
        return new k_2(orders, list);
    }

    @Override
    public Object m(Object o) {
        return pairWithOrders((List) o);
    }
}
