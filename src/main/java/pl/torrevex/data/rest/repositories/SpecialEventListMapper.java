/*
 * Maps a list of SpecialEventJson items to domain special events in input order.
 * SpecialEventRepositoryImpl applies the shared single instance to the full event-list response,
 * and invoke casts its argument to List and delegates.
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

import pl.torrevex.data.rest.model.SpecialEventJson;

final class SpecialEventListMapper extends Lambda implements Function1 {
    public static final SpecialEventListMapper INSTANCE = new SpecialEventListMapper();

    SpecialEventListMapper() {
        super(1);
    }

    public final List toSpecialEventList(List it) {
        // A null list fails here with an exception that names the parameter "events".
        Intrinsics.checkNotNullParameter(it, "events");
        Iterable iterable = (Iterable) it;
        // Capacity is the input size for a Collection, otherwise 10.
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            SpecialEventJson json = (SpecialEventJson) item;
            destination.add(json.toDomain());
        }
        return (List) destination;
    }

    @Override
    public Object invoke(Object p1) {
        return toSpecialEventList((List) p1);
    }
}
