/*
 * Converts the JSON for one order with tickets into the domain OrderWithTickets, through a shared
 * stateless function object used by OrderRepositoryImpl.getClient.
 */
package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.data.rest.model.OrderWithTicketsJson;
import pl.torrevex.domain.model.OrderWithTickets;

final class OrderWithTicketsMapper extends Lambda implements Function1 {
    public static final OrderWithTicketsMapper instance = new OrderWithTicketsMapper();

    @Override
    public Object invoke(Object p1) {
        // Inputs of any other type fail the cast with ClassCastException.
        return mapOrderWithTicketsJson((OrderWithTicketsJson) p1);
    }

    OrderWithTicketsMapper() {
        super(1);
    }

    public final OrderWithTickets mapOrderWithTicketsJson(OrderWithTicketsJson it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.toDomain();
    }
}
