/*
 * Converts each OrderWithTickets in a list to an Order via toOrder, keeping the item order.
 * createSingle uses it with map after the local lookup by ids. An empty list gives an empty list,
 * and an element of another type fails with ClassCastException.
 */
package app.orders;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.torrevex.domain.model.OrderWithTickets;

import kotlin.collections.CollectionsKt;

final class OrdersMapper extends Lambda implements Function1 {
    public static final OrdersMapper INSTANCE = new OrdersMapper();

    OrdersMapper() {
        super(1);
    }

    public final List toOrders(List orders) {
        Intrinsics.checkNotNullParameter(orders, "orders");
        Iterable iterable = orders;
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        
        for (Object item : iterable) {
            OrderWithTickets it = (OrderWithTickets) item;
            destination.add(it.toOrder());
        }
        return (List) destination;
    }

    @Override
    public Object invoke(Object value) {
        return toOrders((List) value);
    }
}
