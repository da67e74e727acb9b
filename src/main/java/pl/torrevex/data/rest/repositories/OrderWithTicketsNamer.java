/*
 * Converts OrderWithTicketsJson to OrderWithTickets and then replaces its name with the name of
 * the Order it was built with; a new instance is created per order, unlike the shared singleton
 * mappers.
 */
package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.data.rest.model.OrderWithTicketsJson;
import pl.torrevex.domain.model.Order;
import pl.torrevex.domain.model.OrderWithTickets;

final class OrderWithTicketsNamer extends Lambda implements Function1 {
    final Order order;

    OrderWithTicketsNamer(Order order) {
        super(1);
        this.order = order;
    }

    @Override
    public Object invoke(Object p1) {
        return mapOrderWithTicketsWithName((OrderWithTicketsJson) p1);
    }

    public final OrderWithTickets mapOrderWithTicketsWithName(OrderWithTicketsJson it) {
        Intrinsics.checkNotNullParameter(it, "it");
        OrderWithTickets tickets = it.toDomain();
        tickets.setName(this.order.getName());
        return tickets;
    }
}
