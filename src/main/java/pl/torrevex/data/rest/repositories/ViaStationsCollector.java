/*
 * Zip combiner for one favourite's via-station lookups: it converts every EditableStation in the
 * result array with toStation and stores the list as the captured favourite's via stations,
 * returning that same favourite.
 */
package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

import app.model2.EditableStation;

import pl.torrevex.domain.model.Favourite;
import pl.torrevex.domain.model.Station;

import kotlin.collections.CollectionsKt;

final class ViaStationsCollector extends Lambda implements Function1 {
    final Favourite $favourite;

    ViaStationsCollector(Favourite favourite) {
        super(1);
        this.$favourite = favourite;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((Object[]) obj);
    }

    public final Favourite invoke(Object[] objects) {
        Intrinsics.checkNotNullParameter(objects, "objects");
        Favourite favourite = this.$favourite;
        ArrayList arrayList = new ArrayList();
        // Entries that are not EditableStation, including null, are skipped, so the stored list
        // can be shorter than the via ids and ValidFavouriteFilter then rejects the favourite.
        for (Object obj : objects) {
            EditableStation editableStation = null;
            if (obj instanceof EditableStation) {
                editableStation = (EditableStation) obj;
            }
            if (editableStation != null) {
                arrayList.add(editableStation);
            }
        }
        List<EditableStation> list = arrayList;
        ArrayList<Station> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (EditableStation editableStation2 : list) {
            arrayList2.add(editableStation2.toStation());
        }
        // Replaces any earlier via list; the order matches the order the lookups were passed to
        // zip, which is the via id order.
        favourite.setViaStations(arrayList2);
        return favourite;
    }
}
