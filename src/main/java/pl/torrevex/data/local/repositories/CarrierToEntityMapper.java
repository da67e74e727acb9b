/*
 * Wraps each Carrier domain object in a new EditableCarrier, in input order, for the second map
 * step of getRegions. carrierDao().insertAll receives the list it returns.
 */
package pl.torrevex.data.local.repositories;

import app.functions.Invoke1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.model2.EditableCarrier;

import pl.torrevex.domain.model.Carrier;

import kotlin.collections.CollectionsKt;

final class CarrierToEntityMapper extends Lambda implements Invoke1 {
    public static final CarrierToEntityMapper INSTANCE = new CarrierToEntityMapper();

    public final List map(List carriers) {
        Intrinsics.checkNotNullParameter(carriers, "carriers");
        Iterable iterable = (Iterable)carriers;
        Collection destination = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10)));
        Iterator iterator = iterable.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            Carrier it = (Carrier)item;
            // One entity per carrier; for an empty input the loop never runs and an empty list
            // goes on to the DAO.
            EditableCarrier entity = new EditableCarrier(it);
            destination.add(entity);
        }

        return (List)destination;
    }

    @Override
    public Object apply2(Object value) {
        // Called through Invoke1 by AssetsRepositoryImpl; the cast requires a List.
        return map((List)value);
    }

    CarrierToEntityMapper() {
        super(1);
    }
}
