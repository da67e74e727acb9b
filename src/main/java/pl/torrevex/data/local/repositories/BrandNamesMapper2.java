package pl.torrevex.data.local.repositories;

import app.model2.EditableBrand;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BrandNamesMapper2 extends Lambda<List> implements Function1<List<? extends EditableBrand>, List> {
    public static final BrandNamesMapper2 instance = new BrandNamesMapper2();

    BrandNamesMapper2() {
        super(1);
    }

    /**
     * Same mapping as BrandNamesMapper, used for the name lookup: one toBrand() result per entry,
     * in order.
     */
    public final List brandNames(List<? extends EditableBrand> brands) {
        Iterable editableBrands = brands;
        // Sized to the input when it is a collection, otherwise to 10.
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
