package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import app.functions.Invoke1;

import java.util.ArrayList;
import java.util.List;

import pl.torrevex.data.rest.model.StationJson;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model2.EditableStation;

import pl.torrevex.domain.model.Station;

final class StationMapper extends Lambda implements Function1, Invoke1 {
    public static final StationMapper INSTANCE = new StationMapper();

    public final Station mapStation(EditableStation it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.toStation();
    }

    @Override
    public Object invoke(Object value) {
        return mapStation((EditableStation) value);
    }

    public final List mapToDomain(List stations) {
        Intrinsics.checkNotNullParameter(stations, "stations");
        Iterable iterable = (Iterable) stations;
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        // The cast to Iterable<StationJson> is unchecked, so a non-StationJson element throws
        // ClassCastException only when the loop reaches it.
        for (StationJson json : (Iterable<StationJson>)iterable) {
            list.add(json.toDomain());
        }
        return list;
    }

    @Override
    public Object apply2(Object value) {
        return mapToDomain((List) value);
    }

    StationMapper() {
        super(1);
    }
}
