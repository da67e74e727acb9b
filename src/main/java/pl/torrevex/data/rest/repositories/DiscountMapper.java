/*
 * Converts the DiscountJson list returned by the service into domain discounts, keeping order with
 * one output per input.
 */
package pl.torrevex.data.rest.repositories;

import app.functions.Invoke1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

import pl.torrevex.data.rest.model.DiscountJson;

import kotlin.collections.CollectionsKt;

final class DiscountMapper extends Lambda implements Invoke1 {
    public static final DiscountMapper INSTANCE = new DiscountMapper();

    /**
     * Throws on a null list. The result is a new ArrayList, so the input list is not modified.
     */
    public final List mapToDomain(List discounts) {
        Intrinsics.checkNotNullParameter(discounts, "discounts");
        Iterable iterable = (Iterable) discounts;
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (DiscountJson json : (Iterable<DiscountJson>)iterable) {
            list.add(json.toDomain());
        }
        return list;
    }

    /**
     * Untyped entry point that loadDiscounts calls inside Single.map.
     */
    @Override
    public Object apply2(Object value) {
        return mapToDomain((List) value);
    }

    DiscountMapper() {
        super(1);
    }
}
