/*
 * Wraps each Discount domain object in a new EditableDiscount, in input order, for the second map
 * step of getStations. discountDao().insertAll receives the list it returns.
 */
package pl.torrevex.data.local.repositories;

import app.functions.Invoke1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.model2.EditableDiscount;

import pl.torrevex.domain.model.Discount;

import kotlin.collections.CollectionsKt;

final class DiscountToEntityMapper extends Lambda implements Invoke1 {
    public static final DiscountToEntityMapper INSTANCE = new DiscountToEntityMapper();

    public final List map(List discounts) {
        Intrinsics.checkNotNullParameter(discounts, "discounts");
        Iterable iterable = (Iterable)discounts;
        Collection destination = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10)));
        Iterator iterator = iterable.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            Discount it = (Discount)item;
            // One entity per discount; for an empty input the loop never runs and an empty list
            // reaches the DAO.
            EditableDiscount entity = new EditableDiscount(it);
            destination.add(entity);
        }

        return (List)destination;
    }

    @Override
    public Object apply2(Object value) {
        // Called through Invoke1 by AssetsRepositoryImpl; the cast requires a List.
        return map((List)value);
    }

    DiscountToEntityMapper() {
        super(1);
    }
}
