package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import pl.torrevex.data.rest.model.OrderJson;

import kotlin.collections.CollectionsKt;

final class OrderListMapper extends Lambda implements Function1 {
    public static final OrderListMapper instance = new OrderListMapper();

    @Override
    public Object invoke(Object p1) {
        return mapOrderJsonList((List) p1);
    }

    OrderListMapper() {
        super(1);
    }

    public final List mapOrderJsonList(List it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Iterable orders = it;
        // Sizes the result to the input size when the input is a Collection, otherwise starts at
        // capacity 10.
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(orders, 10));
        Iterator iterator = orders.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            // A non-OrderJson element fails the cast and aborts the whole mapping.
            OrderJson json = (OrderJson) item;
            destination.add(json.toDomain());
        }
        return (List) destination;
    }
}
