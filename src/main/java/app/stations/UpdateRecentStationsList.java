/*
 * Two-argument function that SaveRecentStationUseCase uses to merge one station into the recent
 * list. It works on an ArrayList copy, so only the copy is changed.
 */
package app.stations;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pl.torrevex.domain.model.Station;

final class UpdateRecentStationsList extends Lambda implements Function2 {
    public static final UpdateRecentStationsList INSTANCE = new UpdateRecentStationsList();

    UpdateRecentStationsList() {
        super(2);
    }

    // Moves the saved station to the front and keeps at most 10 entries.
    public final List updateRecentList(Station stationToSave, List stations) {
        Intrinsics.checkNotNullParameter(stationToSave, "stationToSave");
        Intrinsics.checkNotNullParameter(stations, "stations");
        ArrayList list = new ArrayList(stations);
        List result = list;
        // Only the first entry with the same id is found; any later entries with that id stay in
        // the list.
        Iterator it = result.iterator();
        Station recentStation = null;
        while (it.hasNext()) {
            Station station = (Station) it.next();
            if (station.getId() == stationToSave.getId()) {
                recentStation = station;
                break;
            }
        }
        if (recentStation != null) {
            list.remove(recentStation);
        }
        // For example, 10 entries without the id grow to 11 here, and the last one is cut below.
        // If the id was already present, the size stays the same.
        list.add(0, stationToSave);
        if (list.size() > 10) {
            // subList returns a view of the local copy, and that view is what gets passed on to be
            // saved.
            result = list.subList(0, 10);
            Intrinsics.checkNotNullExpressionValue(result, "subList(...)");
        }
        return result;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return updateRecentList((Station) obj, (List) obj2);
    }
}
