/*
 * Function object that converts each stored EditableBrand into the result of its toBrand method,
 * in input order; BrandsRepository applies it to both of its DAO queries.
 */
package pl.torrevex.data.local.repositories;

import app.model2.EditableBrand;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BrandNamesMapper extends Lambda<List> implements Function1<List<? extends EditableBrand>, List> {
    public static final BrandNamesMapper instance = new BrandNamesMapper();

    BrandNamesMapper() {
        super(1);
    }

    public final List brandNames(List<? extends EditableBrand> brands) {
        Iterable editableBrands = brands;
        // The list is presized to the input's size, or to 10 when the input is not a Collection;
        // an empty input yields an empty list.
        Collection mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(editableBrands, 10));
        Iterator<EditableBrand> it = editableBrands.iterator();
        while (it.hasNext()) {
            mapped.add(it.next().toBrand());
        }

        return (List) mapped;
    }

    @Override
    public List invoke(List<? extends EditableBrand> list) {
        return brandNames(list);
    }
}
