/*
 * Converts a list of stored EditableFavourite records into domain favourites, calling toFavourite
 * once per element and keeping the input order. TicketRepository maps the local favourites query
 * through the shared INSTANCE.
 */
package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.model2.EditableFavourite;

import kotlin.collections.CollectionsKt;

final class FavouriteIdsMapper extends Lambda implements Function1 {
    public static final FavouriteIdsMapper INSTANCE = new FavouriteIdsMapper();

    FavouriteIdsMapper() {
        super(1);
    }

    public final List invoke(List it) {
        Intrinsics.checkNotNullParameter(it, "it");
        List list = it;
        // collectionSizeOrDefault presizes the result to the input size when the input is a
        // Collection and to 10 otherwise; an empty input yields an empty list.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
            arrayList.add(((EditableFavourite) it2.next()).toFavourite());
        }
        return arrayList;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((List) obj);
    }
}
