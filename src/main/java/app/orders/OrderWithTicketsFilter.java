package app.orders;

import K4.l_2;

import L4.m_2;
import L4.n_2;

import java.util.ArrayList;
import java.util.List;

import pl.torrevex.domain.model.OrderWithTickets;

final class OrderWithTicketsFilter extends n_2 implements l_2 {
    public static final OrderWithTicketsFilter instance = new OrderWithTicketsFilter();

    OrderWithTicketsFilter() {
        super(1);
    }

    /**
     * Keeps OrderWithTickets elements in input order. Nulls and other types are dropped silently,
     * so the result can be shorter than the zipped sources.
     */
    public final List filterOrdersWithTickets(Object[] objArr) {
        m_2.g(objArr, "objects");
        ArrayList arrayList = new ArrayList();
        for (Object obj : objArr) {
            OrderWithTickets orderWithTickets = obj instanceof OrderWithTickets ? (OrderWithTickets) obj : null;
            if (orderWithTickets != null) {
                arrayList.add(orderWithTickets);
            }
        }
        return arrayList;
    }

    @Override
    public Object m(Object o) {
        return filterOrdersWithTickets((Object[]) o);
    }
}
