/*
 * Turns the results of the per-station lookups zipped in getCart into an ordered list of Station.
 * The zip passes an Object array. Elements that are not EditableStation are dropped, the rest are
 * converted with toStation, and stations whose id is not positive are removed. The survivors are
 * then ordered by intersectStations, using the stored recent-station entries captured at
 * construction.
 */
package pl.torrevex.data.local.repositories;

import kotlin.jvm.functions.Function1;
import app.model2.EditableStation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import pl.torrevex.domain.model.Station;

import kotlin.collections.CollectionsKt;

final class RecentStationsMerger extends Lambda implements Function1 {
    final List recentStations;
    final StationRepositoryImpl stationRepository;

    RecentStationsMerger(StationRepositoryImpl stationRepositoryImpl, List list) {
        super(1);
        this.stationRepository = stationRepositoryImpl;
        this.recentStations = list;
    }

    public final List apply(Object[] objects) {
        Intrinsics.checkNotNullParameter(objects, "objects");
        StationRepositoryImpl stationRepositoryImpl = this.stationRepository;
        Collection arrayList = new ArrayList();
        for (Object obj : objects) {
            // Any element that is not an EditableStation, null included, becomes null here and is
            // skipped by the null check below.
            if (!(obj instanceof EditableStation)) {
                obj = null;
            }
            EditableStation editableStation = (EditableStation) obj;
            if (editableStation != null) {
                arrayList.add(editableStation);
            }
        }
        Iterable iterable = (List) arrayList;
        Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList2.add(((EditableStation) it.next()).toStation());
        }
        Iterable iterable2 = (List) arrayList2;
        Collection arrayList3 = new ArrayList();
        for (Object obj2 : iterable2) {
            // A lookup whose converted station has an id of zero or less disappears from the
            // output here, so no placeholder station reaches the caller.
            if (((Station) obj2).getId() > 0) {
                arrayList3.add(obj2);
            }
        }
        List list = (List) arrayList3;
        List recentStations = this.recentStations;
        Intrinsics.checkNotNullExpressionValue(recentStations, "$recentStations");
        // Order comes from the stored entries, not from lookup order. For example, entries (offset
        // 7, limit 1) and (offset 3, limit 0) give station 3 first, then station 7.
        return stationRepositoryImpl.intersectStations(list, recentStations);
    }

    @Override
    public Object invoke(Object o) {
        return apply((Object[]) o);
    }
}
