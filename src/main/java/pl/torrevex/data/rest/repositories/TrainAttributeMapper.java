package pl.torrevex.data.rest.repositories;

import app.functions.Invoke1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

import pl.torrevex.data.rest.model.TrainAttributeJson;

import kotlin.collections.CollectionsKt;

final class TrainAttributeMapper extends Lambda implements Invoke1 {
    public static final TrainAttributeMapper INSTANCE = new TrainAttributeMapper();

    public final List mapToDomain(List attributes) {
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        Iterable iterable = (Iterable) attributes;
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        // Each element is cast to TrainAttributeJson as it is read, so a list holding another type
        // fails here partway through the loop.
        for (TrainAttributeJson json : (Iterable<TrainAttributeJson>)iterable) {
            list.add(json.toDomain());
        }
        return list;
    }

    /**
     * Entry point used by loadAttributes through Single.map.
     */
    @Override
    public Object apply2(Object value) {
        return mapToDomain((List) value);
    }

    TrainAttributeMapper() {
        super(1);
    }
}
