/*
 * Combines the tickets and ticket owners loaded for one order with the captured OrderDraft. It
 * produces the OrderWithTickets that OrderService.loadOrderWithTickets emits.
 */
package app.catalog;

import app.order.model.OrderDraft;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import pl.torrevex.domain.model.OrderWithTickets;
import pl.torrevex.domain.model.Ticket;
import pl.torrevex.domain.model.TicketOwner;

final class OrderAssembler extends Lambda implements Function2 {

    private final OrderDraft draft;

    OrderAssembler(OrderDraft draft) {
        super(2);

        this.draft = draft;
    }

    /**
     * Arguments arrive in zip order, tickets first. Both lists must be non-null, though either may
     * be empty, for example when owner loading fell back to an empty list.
     */
    public final OrderWithTickets assemble(List<Ticket> tickets, List<TicketOwner> ticketOwners) {
        Intrinsics.checkNotNullParameter(tickets, "tickets");
        Intrinsics.checkNotNullParameter(ticketOwners, "ticketOwners");
        return ((OrderWithTickets) this.draft.toOrderWithTickets(tickets, ticketOwners));
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        return assemble((List) o1, (List) o2);
    }
}
