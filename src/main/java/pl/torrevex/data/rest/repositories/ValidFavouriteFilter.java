/*
 * Zip combiner that turns the array of per-favourite results into the list of usable favourites.
 * It first drops entries that are not Favourite instances, then keeps those with both start and
 * end stations and as many resolved via stations as via ids. Surviving favourites keep the array
 * order.
 */
package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pl.torrevex.domain.model.Favourite;
import pl.torrevex.domain.model.Station;

final class ValidFavouriteFilter extends Lambda implements Function1 {
    public static final ValidFavouriteFilter INSTANCE = new ValidFavouriteFilter();

    ValidFavouriteFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((Object[]) obj);
    }

    public final List invoke(Object[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        ArrayList arrayList = new ArrayList();
        // The zip array is typed Object[], so the instanceof test also skips null entries.
        for (Object obj : array) {
            Favourite favourite = null;
            if (obj instanceof Favourite) {
                favourite = (Favourite) obj;
            }
            if (favourite != null) {
                arrayList.add(favourite);
            }
        }
        // Keep only favourites whose start, end and via stations were all resolved.
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            Favourite favourite2 = (Favourite) next;
            if (favourite2.getStartStation() != null && favourite2.getEndStation() != null) {
                int size = favourite2.getViaStationIds().size();
                List<Station> viaStations = favourite2.getViaStations();
                // A missing via list counts as zero: ids [3, 9] with null via stations give 2
                // against 0 and are dropped, while no ids and null stations give 0 against 0 and
                // are kept.
                if (size == (viaStations != null ? viaStations.size() : 0)) {
                    arrayList2.add(next);
                }
            }
        }
        return arrayList2;
    }
}
