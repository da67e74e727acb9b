package app.catalog;

import K4.l_2;

import L4.m_2;
import L4.n_2;

import java.util.ArrayList;
import java.util.List;

import pl.torrevex.domain.model.Ticket;

final class TicketCollector extends n_2 implements l_2 {

    public static final TicketCollector INSTANCE = new TicketCollector();

    TicketCollector() {
        super(1);
    }

    /**
     * Keeps only Ticket elements, in array order; nulls and other types are dropped, so the result
     * may be shorter than the input.
     */
    public final List collectTickets(Object[] it) {
        m_2.g(it, "objects");
        final List tickets = new ArrayList();
        for (int i = 0; i < it.length; i++) {
            final Object o = it[i];
            final Ticket ticket = o instanceof Ticket ? ((Ticket) o) : null;
            if (ticket != null) {
                tickets.add(ticket);
            }
        }
        return tickets;
    }

    @Override
    public Object m(Object o) {
        return collectTickets((Object[]) o);
    }
}
