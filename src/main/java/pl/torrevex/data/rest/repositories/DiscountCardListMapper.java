/*
 * Maps a list of DiscountCardJson items to their domain objects in input order.
 * DiscountCardRepositoryImpl uses the shared single instance as the map step after fetching
 * discount cards, and invoke is the untyped one-argument entry that casts its argument to List.
 */
package pl.torrevex.data.rest.repositories;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.data.rest.model.DiscountCardJson;

final class DiscountCardListMapper extends Lambda implements Function1 {
    public static final DiscountCardListMapper INSTANCE = new DiscountCardListMapper();

    DiscountCardListMapper() {
        super(1);
    }

    public final List toDiscountCardList(List it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Iterable iterable = (Iterable) it;
        // Capacity is the input size for a Collection, otherwise 10. An empty input returns an
        // empty list, and an element that is not a DiscountCardJson fails on the cast below.
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            DiscountCardJson json = (DiscountCardJson) item;
            destination.add(json.toDomain());
        }
        return (List) destination;
    }

    @Override
    public Object invoke(Object p1) {
        return toDiscountCardList((List) p1);
    }
}
