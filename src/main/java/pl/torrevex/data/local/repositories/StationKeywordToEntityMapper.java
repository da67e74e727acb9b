/*
 * Wraps each StationKeyword domain object in a new EditableStationKeyword, in input order, for the
 * second map step of getCountries. stationKeywordDao().insertAll receives the list it returns.
 */
package pl.torrevex.data.local.repositories;

import app.functions.Invoke1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.model2.EditableStationKeyword;

import pl.torrevex.domain.model.StationKeyword;

import kotlin.collections.CollectionsKt;

final class StationKeywordToEntityMapper extends Lambda implements Invoke1 {
    public static final StationKeywordToEntityMapper INSTANCE = new StationKeywordToEntityMapper();

    public final List map(List keywords) {
        Intrinsics.checkNotNullParameter(keywords, "keywords");
        Iterable iterable = (Iterable)keywords;
        Collection destination = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10)));
        Iterator iterator = iterable.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            StationKeyword it = (StationKeyword)item;
            // One entity per keyword, so two keywords give a two-element list; an empty input
            // gives an empty list and the DAO writes no rows.
            EditableStationKeyword entity = new EditableStationKeyword(it);
            destination.add(entity);
        }

        return (List)destination;
    }

    @Override
    public Object apply2(Object value) {
        // Called through Invoke1 by AssetsRepositoryImpl; the cast requires a List.
        return map((List)value);
    }

    StationKeywordToEntityMapper() {
        super(1);
    }
}
