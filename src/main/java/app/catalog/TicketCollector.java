/*
 * Turns the Object[] produced by zipping per-ticket Singles in OrderService.loadOrderTickets into
 * a List of Ticket.
 */
package app.catalog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

import pl.torrevex.domain.model.Ticket;

final class TicketCollector extends Lambda implements Function1 {

    public static final TicketCollector INSTANCE = new TicketCollector();

    TicketCollector() {
        super(1);
    }

    /**
     * Keeps only elements that are Ticket instances, in array order; anything else, including
     * null, is skipped. So [ticket A, a non-Ticket value, ticket B] yields [A, B].
     */
    public final List collectTickets(Object[] it) {
        Intrinsics.checkNotNullParameter(it, "objects");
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
    public Object invoke(Object o) {
        return collectTickets((Object[]) o);
    }
}
