package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pl.torrevex.data.rest.model.FavouriteJson;

import kotlin.collections.CollectionsKt;

final class FavouriteJsonListMapper extends Lambda implements Function1 {
    public static final FavouriteJsonListMapper INSTANCE = new FavouriteJsonListMapper();

    FavouriteJsonListMapper() {
        super(1);
    }

    public final List invoke(List it) {
        Intrinsics.checkNotNullParameter(it, "it");
        List list = it;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it2 = list.iterator();
        // A null element fails here, and inside the Rx map that error sends getTicketTypes to its
        // local fallback.
        while (it2.hasNext()) {
            arrayList.add(((FavouriteJson) it2.next()).toDomain());
        }
        return arrayList;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((List) obj);
    }
}
