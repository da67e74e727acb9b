package app.orders;

import K4.l_2;

import L4.m_2;
import L4.n_2;

import pl.torrevex.domain.model.OrderWithTickets;

/**
 * Drops the Boolean from the connection check and emits the captured order. The sync therefore
 * continues with the same order whichever branch ran.
 */
final class ReturnOrderMapper extends n_2 implements l_2 {
    final OrderWithTickets order;

    ReturnOrderMapper(OrderWithTickets order) {
        super(1);
        this.order = order;
    }

    public final OrderWithTickets returnOrder(Boolean it) {
        m_2.g(it, "it");
        return order;
    }

    @Override
    public Object m(Object o) {
        return returnOrder((Boolean) o);
    }
}
