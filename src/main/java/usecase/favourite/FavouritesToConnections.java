/*
 * Maps a list of favourites to search connections as a one-argument Kotlin function object reached
 * through a single static instance. Each favourite is read in list order and, when it qualifies,
 * becomes a SearchConnection of its start, end and via stations, so the result keeps the input
 * order.
 */
package usecase.favourite;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

import pl.torrevex.domain.model.Favourite;
import pl.torrevex.domain.model.SearchConnection;
import pl.torrevex.domain.model.Station;

import kotlin.collections.CollectionsKt;

final class FavouritesToConnections extends Lambda implements Function1 {
    /**
     * LoggedInFavourites passes this instance to Single.map; it holds no fields, so one shared
     * instance is enough.
     */
    public static final FavouritesToConnections INSTANCE = new FavouritesToConnections();

    FavouritesToConnections() {
        super(1);
    }

    // Keeps only favourites with both a start and an end station.
    public final List<SearchConnection> mapToConnections(List<Favourite> favourites) {
        Iterable iterable = (Iterable) favourites;
        ArrayList list = new ArrayList();
        for (Favourite favourite : (Iterable<Favourite>) iterable) {
            SearchConnection searchConnection = null;
            Station startStation = favourite.getStartStation();
            if (startStation != null) {
                Station endStation = favourite.getEndStation();
                if (endStation != null) {
                    Station station = startStation;
                    Station station2 = endStation;
                    List viaStations = favourite.getViaStations();
                    // A null via list is replaced by an empty one, so every connection built here
                    // has a non-null via list.
                    if (viaStations == null) {
                        viaStations = CollectionsKt.emptyList();
                    }
                    List list2 = viaStations;
                    searchConnection = new SearchConnection(station, station2, list2);
                }
            }
            SearchConnection it = searchConnection;
            // Example: for three favourites where the first has no start station, only the second
            // and third are added, giving a list of two.
            if (it != null) {
                list.add(it);
            }
        }
        return (List) list;
    }

    @Override
    public Object invoke(Object p1) {
        return mapToConnections((List<Favourite>) p1);
    }
}
