/*
 * Filters the Object[] produced by Single.zip in saveClients down to OrderWithTickets entries with
 * a positive id, keeping input order, through one shared function object.
 */
package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.torrevex.domain.model.OrderWithTickets;

final class OrdersWithIdFilter extends Lambda implements Function1 {
    public static final OrdersWithIdFilter instance = new OrdersWithIdFilter();

    @Override
    public Object invoke(Object p1) {
        return filterOrdersWithId((Object[]) p1);
    }

    OrdersWithIdFilter() {
        super(1);
    }

    // Keeps the zipped results that are orders with a positive id.
    public final List<OrderWithTickets> filterOrdersWithId(Object[] objects) {
        Intrinsics.checkNotNullParameter(objects, "objects");
        Collection ticketedOrders = new ArrayList();
        for (Object element : objects) {
            // The instanceof test also drops null entries and any other type instead of failing.
            if (element instanceof OrderWithTickets) {
                ticketedOrders.add(element);
            }
        }
        Iterable ticketedList = (List) ticketedOrders;
        Collection ordersWithId = new ArrayList();
        for (Object element : ticketedList) {
            OrderWithTickets order = (OrderWithTickets) element;
            // Example: zipped results with ids 3, 0 and -2 yield a list holding only the order
            // with id 3.
            if (order.getId() > 0) {
                ordersWithId.add(element);
            }
        }
        return (List) ordersWithId;
    }
}
