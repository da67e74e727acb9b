/*
 * Zip combiner for the order-detail Singles: turns the zipped Object array into a list that holds
 * only its OrderWithTickets elements, in array order.
 */
package app.orders;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

import pl.torrevex.domain.model.OrderWithTickets;

final class OrderWithTicketsFilter extends Lambda implements Function1 {
    public static final OrderWithTicketsFilter instance = new OrderWithTicketsFilter();

    OrderWithTicketsFilter() {
        super(1);
    }

    public final List filterOrdersWithTickets(Object[] objArr) {
        Intrinsics.checkNotNullParameter(objArr, "objects");
        ArrayList arrayList = new ArrayList();
        for (Object obj : objArr) {
            // Elements of other types, and nulls, are skipped rather than failing, so the list can
            // be shorter than the array.
            OrderWithTickets orderWithTickets = obj instanceof OrderWithTickets ? (OrderWithTickets) obj : null;
            if (orderWithTickets != null) {
                arrayList.add(orderWithTickets);
            }
        }
        return arrayList;
    }

    @Override
    public Object invoke(Object o) {
        return filterOrdersWithTickets((Object[]) o);
    }
}
