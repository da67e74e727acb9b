/*
 * Builds the recent-stations list saved for a journey from a start station, an end station and the
 * old recent list. SaveRecentStationsUseCase passes it to Single.zip as its three-argument
 * combiner.
 */
package app.stations;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

import pl.torrevex.domain.model.Station;

import kotlin.collections.CollectionsKt;

final class BuildRecentStationsList extends Lambda implements Function3 {
    public static final BuildRecentStationsList INSTANCE = new BuildRecentStationsList();

    BuildRecentStationsList() {
        super(3);
    }

    // Start and end station first, then older entries with other name slugs, up to 10 in total.
    public final ArrayList buildRecentList(Station startStation, Station endStation, List oldRecentStationList) {
        Intrinsics.checkNotNullParameter(startStation, "startStation");
        Intrinsics.checkNotNullParameter(endStation, "endStation");
        Intrinsics.checkNotNullParameter(oldRecentStationList, "oldRecentStationList");
        ArrayList recentList = CollectionsKt.arrayListOf(new Station[]{startStation, endStation});
        // i counts entries in the result and starts at 2 for the two new stations. Both are added
        // even when they share a name slug.
        int i = recentList.size();
        for (Station station : (List<Station>) oldRecentStationList) {
            // An old entry is skipped when its name slug matches either new station, so a station
            // used again moves to the front instead of appearing twice. Duplicates already inside
            // the old list are kept.
            boolean inStops = Intrinsics.areEqual(station.getNameSlug(), startStation.getNameSlug());
            boolean outStops = Intrinsics.areEqual(station.getNameSlug(), endStation.getNameSlug());
            if (!inStops && !outStops) {
                recentList.add(station);
                i++;
            }
            // The cap is checked after every old entry, whether it was kept or skipped. With 12
            // distinct old entries, 8 are copied and the result holds 10; an empty old list yields
            // just the two new stations.
            if (i >= 10) {
                break;
            }
        }
        return recentList;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        return buildRecentList((Station) obj, (Station) obj2, (List) obj3);
    }
}
