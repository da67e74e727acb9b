/*
 * Maps the ticket owners loaded for one order onto the captured OrderDraft to produce an Order.
 * OrderService.buildOrder uses one instance per draft; the owner list must be non-null and may be
 * empty.
 */
package app.catalog;

import app.order.model.OrderDraft;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import pl.torrevex.domain.model.Order;
import pl.torrevex.domain.model.TicketOwner;

final class OrderFromTicketList extends Lambda implements Function1 {

    private final OrderDraft draft;

    OrderFromTicketList(OrderDraft draft) {
        super(1);

        this.draft = draft;
    }

    public final Order toOrder(List<TicketOwner> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return ((Order) this.draft.toOrder(it));
    }

    @Override
    public Object invoke(Object o) {
        return toOrder((List) o);
    }
}
