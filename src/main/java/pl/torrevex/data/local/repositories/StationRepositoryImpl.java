/*
 * Stores and reads back an ordered list of recent stations. addToCart turns each Station into a
 * PagingParams entry, with the station id as offset and the list position as limit, and replaces
 * the stored set through the token DAO. getCart reads those entries, looks up each station by id
 * in the dictionaries database, zips the lookups and hands them to RecentStationsMerger. The
 * merger filters them and orders them with intersectStations. Failures are absorbed: a failed
 * lookup becomes an empty entity, a failed overall read becomes an empty list, and a failed write
 * completes normally.
 */
package pl.torrevex.data.local.repositories;

import app.data.api.ShoppingCartApi;
import app.catalog.RecentStationStore;
import kotlin.jvm.functions.Function1;
import app.model2.EditableStation;
import app.model2.PagingParams;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import pl.torrevex.data.database.DictionariesDb;
import pl.torrevex.data.database.UserDb;
import pl.torrevex.domain.model.Station;

import kotlin.collections.CollectionsKt;

public final class StationRepositoryImpl implements ShoppingCartApi {
    private final DictionariesDb dictionariesDb;
    private final UserDb userDb;

    public StationRepositoryImpl(UserDb userDb, DictionariesDb dictionariesDb) {
        Intrinsics.checkNotNullParameter(userDb, "userDb");
        Intrinsics.checkNotNullParameter(dictionariesDb, "dictionariesDb");
        this.userDb = userDb;
        this.dictionariesDb = dictionariesDb;
    }

    @Override
    public Single getCart() {
        // Emits the stored PagingParams entries, which RecentStationsLoader expands into one
        // lookup each.
        Single storedStations = this.userDb.getTokenDao().getAll();
        final RecentStationsLoader recentStationsLoader = new RecentStationsLoader();
        // onErrorReturn comes after flatMap, so a failure inside the lookups or the zip also
        // collapses to an empty list, not only a failed read.
        Single onErrorReturn = storedStations.flatMap(obj -> invokeFlatMapper(recentStationsLoader, obj))
                .onErrorReturn(obj -> StationRepositoryImpl.recoverEmptyList((Throwable) obj));
        Intrinsics.checkNotNullExpressionValue(onErrorReturn, "onErrorReturn(...)");
        return onErrorReturn;
    }

    /* Loads every stored recent station from the dictionaries database; a failed lookup yields an empty entity. */
    final class RecentStationsLoader extends Lambda implements Function1 {

        RecentStationsLoader() {
            super(1);
        }

        public final SingleSource apply(List<PagingParams> recentStations) {
            Intrinsics.checkNotNullParameter(recentStations, "recentStations");
            // With no stored entries, this returns an empty list directly, so no zip is built over
            // zero sources.
            if (recentStations.isEmpty()) {
                return Single.just(CollectionsKt.emptyList());
            }
            Iterable<PagingParams> iterable = recentStations;
            StationRepositoryImpl stationRepositoryImpl = StationRepositoryImpl.this;
            Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (PagingParams pagingParams : iterable) {
                // Each entry's offset holds the station id written by addToCart. The per-lookup
                // onErrorReturn stops one failed lookup from failing the whole zip.
                Single onErrorReturn = StationRepositoryImpl.this.getDictionariesDb().getPassengerDao().findById(pagingParams.getOffset())
                        .onErrorReturn(obj -> recoverEmptyStation((Throwable) obj));
                arrayList.add(onErrorReturn);
            }
            // The merger receives the entries unsorted; sorting by limit happens later in
            // intersectStations.
            final RecentStationsMerger recentStationsMerger = new RecentStationsMerger(stationRepositoryImpl, recentStations);
            // The zip emits once every lookup has produced a value or recovered, passing the
            // merger an array in the same order as the entries.
            return Single.zip(arrayList, obj -> invokeMapper(recentStationsMerger, obj));
        }

        @Override
        public Object invoke(Object obj) {
            return apply((List) obj);
        }

        private static final EditableStation recoverEmptyStation(Throwable it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // This placeholder goes through RecentStationsMerger like any other result and is kept
            // only if toStation gives it a positive id.
            return new EditableStation();
        }

        private static final List invokeMapper(Function1 function1, Object obj) {
            Intrinsics.checkNotNullParameter(function1, "$tmp0");
            Intrinsics.checkNotNullParameter(obj, "p0");
            return (List) function1.invoke(obj);
        }
    }

    /**
     * Adapts the Kotlin Function1 to the RxJava flatMap callback by casting its result to
     * SingleSource.
     */
    private static final SingleSource invokeFlatMapper(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        Intrinsics.checkNotNullParameter(obj, "p0");
        return (SingleSource) function1.invoke(obj);
    }

    private static final List recoverEmptyList(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Any failure of the whole read is reported to callers as an empty station list.
        return CollectionsKt.emptyList();
    }

    @Override
    public Completable addToCart(List stationList) {
        Intrinsics.checkNotNullParameter(stationList, "stationList");
        RecentStationStore tokenDao = this.userDb.getTokenDao();
        Iterable<Station> iterable = stationList;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        // i is the zero-based position, stored as limit so that getCart can restore the order. For
        // example, [station 12, station 5] becomes (offset 12, limit 0) and (offset 5, limit 1).
        // The i < 0 check can only trip after the int wraps past Integer.MAX_VALUE.
        int i = 0;
        for (Station station : iterable) {
            int i2 = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            PagingParams pagingParams = new PagingParams();
            pagingParams.setOffset(station.getId());
            pagingParams.setLimit(i);
            arrayList.add(pagingParams);
            i = i2;
        }
        // replaceStations receives the whole new list. onErrorComplete turns a failed write into
        // normal completion, so callers never see a write error.
        Completable onErrorComplete = tokenDao.replaceStations(arrayList).onErrorComplete();
        Intrinsics.checkNotNullExpressionValue(onErrorComplete, "onErrorComplete(...)");
        return onErrorComplete;
    }

    /* Returns the stations in the stored recent-station order, skipping entries without a matching station. */
    public final List<Station> intersectStations(List<Station> stationsFromDatabase, List<PagingParams> ensureRecentStationCatalogParams) {
        // Sorting by limit ascending restores list position. For each entry, a linear scan takes
        // the first station with a matching id, so the cost is entries times stations. Two entries
        // with the same offset yield the same station twice.
        Iterable iterable = CollectionsKt.sortedWith(ensureRecentStationCatalogParams, new StationOrderComparator());
        Collection arrayList = new ArrayList();
        for (Object obj : iterable) {
            PagingParams pagingParams = (PagingParams) obj;
            Iterator<Station> it = stationsFromDatabase.iterator();
            Station station;
            while (true) {
                if (!it.hasNext()) {
                    station = null;
                    break;
                }
                station = it.next();
                if (station.getId() == pagingParams.getOffset()) {
                    break;
                }
            }
            // An entry whose station was not found or was filtered out earlier is skipped rather
            // than leaving a null gap.
            if (station != null) {
                arrayList.add(station);
            }
        }
        return (List) arrayList;
    }

    /**
     * Exposed so the inner RecentStationsLoader can reach the dictionaries database.
     */
    public final DictionariesDb getDictionariesDb() {
        return this.dictionariesDb;
    }
}
