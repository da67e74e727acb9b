package app.catalog;

import app.order.model.OrderDraft;

import K4.p_2;

import L4.m_2;
import L4.n_2;

import java.util.List;

import pl.torrevex.domain.model.OrderWithTickets;
import pl.torrevex.domain.model.Ticket;
import pl.torrevex.domain.model.TicketOwner;

/**
 * Joins the loaded tickets and owners onto the stored draft. An instance holds a single draft, so
 * one is created per order.
 */
final class OrderAssembler extends n_2 implements p_2 {

    private final OrderDraft draft;

    OrderAssembler(OrderDraft draft) {
        super(2);

        this.draft = draft;
    }

    public final OrderWithTickets assemble(List<Ticket> tickets, List<TicketOwner> ticketOwners) {
        m_2.g(tickets, "tickets");
        m_2.g(ticketOwners, "ticketOwners");
        return ((OrderWithTickets) this.draft.toOrderWithTickets(tickets, ticketOwners));
    }

    @Override
    public Object j(Object o1, Object o2) {
        return assemble((List) o1, (List) o2);
    }
}
