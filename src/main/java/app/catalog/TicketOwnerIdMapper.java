package app.catalog;

import K4.l_2;

import L4.m_2;
import L4.n_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import y4.o_2;

import app.order.model.TicketOwnerSnapshot;

import pl.torrevex.domain.model.TicketOwner;

final class TicketOwnerIdMapper extends n_2 implements l_2 {

    public static final TicketOwnerIdMapper INSTANCE = new TicketOwnerIdMapper();

    TicketOwnerIdMapper() {
        super(1);
    }

    /**
     * Converts each stored snapshot to a TicketOwner, one per snapshot and in input order. An
     * empty list gives an empty result.
     */
    public final List toOwnerIds(List<TicketOwnerSnapshot> ticketOwners) {
        m_2.g(ticketOwners, "ticketOwners");
        final Iterable<TicketOwnerSnapshot> owners = ((Iterable) ticketOwners);
        final Collection destination = new ArrayList(o_2.u(owners, 10));
        for (TicketOwnerSnapshot item : owners) {
            final TicketOwner result = item.toTicketOwner();
            destination.add(result);
        }
        return (List) destination;
    }

    @Override
    public Object m(Object o) {
        return toOwnerIds((List) o);
    }
}
