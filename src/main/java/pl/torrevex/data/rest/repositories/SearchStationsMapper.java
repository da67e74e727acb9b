/*
 * Maps a list of EditableStation records to Station models element by element, keeping order and
 * size. invoke casts its untyped argument to List and delegates to mapStations.
 */
package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

import app.model2.EditableStation;

import kotlin.collections.CollectionsKt;

final class SearchStationsMapper extends Lambda implements Function1 {
    public static final SearchStationsMapper INSTANCE = new SearchStationsMapper();

    public final List mapStations(List stations) {
        Intrinsics.checkNotNullParameter(stations, "stations");
        Iterable iterable = stations;
        ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Object element : iterable) {
            // Each element must be an EditableStation. Any other type throws ClassCastException
            // and aborts the whole mapping.
            EditableStation station = (EditableStation) element;
            result.add(station.toStation());
        }
        return result;
    }

    @Override
    public Object invoke(Object value) {
        return mapStations((List) value);
    }

    SearchStationsMapper() {
        super(1);
    }
}
