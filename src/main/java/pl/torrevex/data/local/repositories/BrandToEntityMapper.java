/*
 * Wraps each Brand domain object in a new EditableBrand, keeping order, for the second map step of
 * getLanguages. The brand DAO stores the list it returns.
 */
package pl.torrevex.data.local.repositories;

import app.functions.Invoke1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.model2.EditableBrand;

import pl.torrevex.domain.model.Brand;

import kotlin.collections.CollectionsKt;

final class BrandToEntityMapper extends Lambda implements Invoke1 {
    public static final BrandToEntityMapper INSTANCE = new BrandToEntityMapper();

    public final List map(List brands) {
        Intrinsics.checkNotNullParameter(brands, "brands");
        Iterable iterable = (Iterable)brands;
        Collection destination = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10)));
        Iterator iterator = iterable.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            Brand it = (Brand)item;
            // There is one entity per input element, so an empty input yields an empty list and no
            // rows are written.
            EditableBrand entity = new EditableBrand(it);
            destination.add(entity);
        }

        return (List)destination;
    }

    @Override
    public Object apply2(Object value) {
        // The Invoke1 entry point called by AssetsRepositoryImpl; a non-List argument throws
        // ClassCastException here.
        return map((List)value);
    }

    BrandToEntityMapper() {
        super(1);
    }
}
