/*
 * Filters the Object[] produced by Single.zip in OrderRepositoryImpl.removeClients to
 * OrderWithTickets entries with a positive id, keeping input order; the logic is the same as in
 * OrdersWithIdFilter, which serves saveClients.
 */
package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.torrevex.domain.model.OrderWithTickets;

final class TicketedOrdersFilter extends Lambda implements Function1 {
    public static final TicketedOrdersFilter instance = new TicketedOrdersFilter();

    @Override
    public Object invoke(Object p1) {
        return filterTicketedOrders((Object[]) p1);
    }

    TicketedOrdersFilter() {
        super(1);
    }

    // Keeps the zipped results that are orders with a positive id.
    public final List<OrderWithTickets> filterTicketedOrders(Object[] objects) {
        Intrinsics.checkNotNullParameter(objects, "objects");
        Collection ticketedOrders = new ArrayList();
        for (Object element : objects) {
            // Null entries and other types are dropped, not reported.
            if (element instanceof OrderWithTickets) {
                ticketedOrders.add(element);
            }
        }
        Iterable ticketedList = (List) ticketedOrders;
        Collection ordersWithId = new ArrayList();
        for (Object element : ticketedList) {
            OrderWithTickets order = (OrderWithTickets) element;
            // An order whose id is 0 or below is dropped even when its tickets loaded; for
            // example, ids 4 and 0 leave only order 4.
            if (order.getId() > 0) {
                ordersWithId.add(element);
            }
        }
        return (List) ordersWithId;
    }
}
