/*
 * Converts a list of BlikAliasJson into a new list of their domain values, keeping input order.
 * The shared INSTANCE holds no state and is passed as a Kotlin Function1 to a static bridge that
 * callers use inside RxJava map.
 */
package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import pl.torrevex.data.rest.model.BlikAliasJson;

import kotlin.collections.CollectionsKt;

final class BlikAliasListMapper extends Lambda implements Function1 {

    public static final BlikAliasListMapper INSTANCE = new BlikAliasListMapper();

    public final List invoke(List aliases) {
        Intrinsics.checkNotNullParameter(aliases, "aliases");
        Iterable iterable = (Iterable) aliases;
        // Capacity is the input's size when it is a Collection, else 10; e.g. three aliases give
        // an ArrayList sized 3 that ends up holding three domain values.
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            BlikAliasJson it = (BlikAliasJson) item;
            destination.add(it.toDomain());
        }
        return (List) destination;
    }

    @Override
    public Object invoke(Object o) {
        return invoke((List) o);
    }

    BlikAliasListMapper() {
        super(1);
    }
}
