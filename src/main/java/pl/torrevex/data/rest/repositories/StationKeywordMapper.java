package pl.torrevex.data.rest.repositories;

import app.functions.Invoke1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

import pl.torrevex.data.rest.model.StationKeywordJson;

import kotlin.collections.CollectionsKt;

final class StationKeywordMapper extends Lambda implements Invoke1 {
    public static final StationKeywordMapper INSTANCE = new StationKeywordMapper();

    public final List mapToDomain(List keywords) {
        Intrinsics.checkNotNullParameter(keywords, "keywords");
        Iterable iterable = (Iterable) keywords;
        // The list is presized from the input: 40 keywords give capacity 40, so no resizing
        // happens while adding.
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (StationKeywordJson json : (Iterable<StationKeywordJson>)iterable) {
            list.add(json.toDomain());
        }
        return list;
    }

    /**
     * Called by loadKeywords through Invoke1, and the value must be a List.
     */
    @Override
    public Object apply2(Object value) {
        return mapToDomain((List) value);
    }

    StationKeywordMapper() {
        super(1);
    }
}
