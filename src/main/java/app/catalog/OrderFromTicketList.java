package app.catalog;

import app.order.model.OrderDraft;

import K4.l_2;

import L4.m_2;
import L4.n_2;

import java.util.List;

import pl.torrevex.domain.model.Order;
import pl.torrevex.domain.model.TicketOwner;

/**
 * Builds an Order from its draft and the loaded ticket owners; one instance per draft.
 */
final class OrderFromTicketList extends n_2 implements l_2 {

    private final OrderDraft draft;

    OrderFromTicketList(OrderDraft draft) {
        super(1);

        this.draft = draft;
    }

    public final Order toOrder(List<TicketOwner> it) {
        m_2.g(it, "it");
        return ((Order) this.draft.toOrder(it));
    }

    @Override
    public Object m(Object o) {
        return toOrder((List) o);
    }
}
