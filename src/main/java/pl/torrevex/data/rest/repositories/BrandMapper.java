package pl.torrevex.data.rest.repositories;

import app.functions.Invoke1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

import pl.torrevex.data.rest.model.BrandJson;

import kotlin.collections.CollectionsKt;

final class BrandMapper extends Lambda implements Invoke1 {
    public static final BrandMapper INSTANCE = new BrandMapper();

    public final List mapToDomain(List brands) {
        Intrinsics.checkNotNullParameter(brands, "brands");
        Iterable iterable = (Iterable) brands;
        // For a List the capacity is its exact size, so three brands presize to three. The
        // fallback 10 applies only to iterables that are not collections.
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (BrandJson json : (Iterable<BrandJson>)iterable) {
            list.add(json.toDomain());
        }
        return list;
    }

    @Override
    public Object apply2(Object value) {
        return mapToDomain((List) value);
    }

    BrandMapper() {
        super(1);
    }
}
