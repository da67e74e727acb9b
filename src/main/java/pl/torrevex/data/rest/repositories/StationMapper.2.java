package pl.torrevex.data.rest.repositories;

import app.functions.Invoke1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

import pl.torrevex.data.rest.model.StationJson;

import kotlin.collections.CollectionsKt;

/**
 * Stateless shared mapper from StationJson to domain objects, used on every station response
 * through apply2.
 */
final class StationMapper extends Lambda implements Invoke1 {
    public static final StationMapper INSTANCE = new StationMapper();

    /**
     * Preserves order and size, so an empty list yields an empty list. A null list throws before
     * the loop, and a non-StationJson element throws ClassCastException.
     */
    public final List mapToDomain(List stations) {
        Intrinsics.checkNotNullParameter(stations, "stations");
        Iterable iterable = (Iterable) stations;
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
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
