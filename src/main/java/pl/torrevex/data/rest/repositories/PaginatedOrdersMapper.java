/*
 * Extracts the orders of one paginated response and converts each OrderJson to its domain form in
 * order, returning an empty list when the response carries no orders list.
 */
package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.torrevex.data.rest.model.OrderJson;
import pl.torrevex.data.rest.model.PaginatedOrdersJson;

import kotlin.collections.CollectionsKt;

final class PaginatedOrdersMapper extends Lambda implements Function1 {
    public static final PaginatedOrdersMapper instance = new PaginatedOrdersMapper();

    @Override
    public Object invoke(Object p1) {
        return mapPaginatedOrdersJson((PaginatedOrdersJson) p1);
    }

    PaginatedOrdersMapper() {
        super(1);
    }

    public final List mapPaginatedOrdersJson(PaginatedOrdersJson it) {
        Intrinsics.checkNotNullParameter(it, "it");
        List orders = it.getOrders();
        // A missing orders field yields an empty list rather than an error, so on page 1
        // OrdersNonEmptyReporter then records that there are no orders.
        if (orders == null) {
            return CollectionsKt.emptyList();
        }
        Iterable orderList = orders;
        // Presized to the input size, or 10 when the input is not a Collection.
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(orderList, 10));
        for (Object item : orderList) {
            OrderJson json = (OrderJson) item;
            destination.add(json.toDomain());
        }
        return (List) destination;
    }
}
