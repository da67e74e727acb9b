/*
 * Wraps each Station domain object in a new EditableStation, in input order, for the second map
 * step of getCurrencies. stationDao().insertAll receives the list it returns.
 */
package pl.torrevex.data.local.repositories;

import app.functions.Invoke1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.model2.EditableStation;

import pl.torrevex.domain.model.Station;

import kotlin.collections.CollectionsKt;

final class StationToEntityMapper extends Lambda implements Invoke1 {
    public static final StationToEntityMapper INSTANCE = new StationToEntityMapper();

    public final List map(List stations) {
        Intrinsics.checkNotNullParameter(stations, "stations");
        Iterable iterable = (Iterable)stations;
        Collection destination = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10)));
        Iterator iterator = iterable.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            Station it = (Station)item;
            // One entity per station; for an empty input the loop never runs and an empty list
            // reaches the DAO.
            EditableStation entity = new EditableStation(it);
            destination.add(entity);
        }

        return (List)destination;
    }

    @Override
    public Object apply2(Object value) {
        // Called through Invoke1 by AssetsRepositoryImpl; the cast requires a List.
        return map((List)value);
    }

    StationToEntityMapper() {
        super(1);
    }
}
