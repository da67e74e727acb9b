/*
 * Keeps the user's favourite routes in step between the remote service and the local user
 * database, fills each favourite with station records from the dictionaries database, and exposes
 * every operation as an RxJava Single chain. getTickets reads only local data. getTicketTypes
 * fetches the server list, falls back to the local list on error, resolves stations per favourite,
 * then rewrites local storage with the result. addTickets and updateTickets call the server first,
 * then refresh or delete locally, and finish by looking up the stored entry for the same route key
 * of start id, end id and '#'-joined via ids.
 */
package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.ResponseBody;

import io.reactivex.SingleSource;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.catalog.DiscountSource;

import app.model2.EditableFavourite;

import pl.torrevex.data.database.DictionariesDb;
import pl.torrevex.data.database.UserDb;
import pl.torrevex.data.rest.model.FavouriteJson;
import pl.torrevex.domain.model.Favourite;

import data.api.TorrevexService;

import io.reactivex.schedulers.Schedulers;

import kotlin.collections.CollectionsKt;

import app.data.api.TicketsApi;

public final class TicketRepository implements TicketsApi {

    /**
     * Remote endpoint for adding, listing and deleting favourites; only addTickets, updateTickets
     * and getTicketTypes reach it.
     */
    private final TorrevexService apiService;
    /**
     * Station lookups by id through the passenger DAO, used only while resolving start, end and
     * via stations.
     */
    private final DictionariesDb dictionariesDb;
    /**
     * Local favourite storage, reached each time through getDiscountSource.
     */
    private final UserDb userDb;

    public TicketRepository(TorrevexService torrevexApiService, DictionariesDb dictionariesDb, UserDb userDb) {
        Intrinsics.checkNotNullParameter(torrevexApiService, "torrevexApiService");
        Intrinsics.checkNotNullParameter(dictionariesDb, "dictionariesDb");
        Intrinsics.checkNotNullParameter(userDb, "userDb");
        this.apiService = torrevexApiService;
        this.dictionariesDb = dictionariesDb;
        this.userDb = userDb;
    }

    /**
     * Looks up the local id of the favourite stored under a route key. joinToString is called with
     * no prefix, suffix or limit, so via ids [12, 40] give "12#40" and an empty list gives an
     * empty string; removeTickets and updateTickets build the same key inline, so all three must
     * change together.
     */
    private final Single fetchFavouriteIds(long firstId, long secondId, List viaStations) {
        // Via station ids are stored joined with '#'.
        String concat = CollectionsKt.joinToString(viaStations, "#", "", "", -1, "...", null);
        Single single = this.userDb.getDiscountSource().getFavouriteId(firstId, secondId, concat);
        final IdentityLongMapper identityLongMapper = IdentityLongMapper.INSTANCE;
        // IdentityLongMapper only casts, so the emitted id equals what the query returned.
        Single single2 = single.map(value -> TicketRepository.applyToLong(identityLongMapper, value));
        Intrinsics.checkNotNullExpressionValue(single2, "map(...)");
        return single2;
    }

    /**
     * Reads every locally stored favourite and converts each to a domain Favourite. It feeds
     * getTickets directly and is the recovery source when the server list in getTicketTypes fails.
     */
    private final Single fetchStationIds() {
        Single single = this.userDb.getDiscountSource().getFavourites();
        final FavouriteIdsMapper favouriteIdsMapper = FavouriteIdsMapper.INSTANCE;
        Single single2 = single.map(value -> TicketRepository.applyStationIds(favouriteIdsMapper, value));
        Intrinsics.checkNotNullExpressionValue(single2, "map(...)");
        return single2;
    }

    /**
     * Replaces the stored favourites with the given list. The sync step is only built once
     * deleteAll has emitted, so new records are written after the old ones are cleared. The
     * returned Single emits the input list whether the delete and sync succeed or either fails, so
     * storage errors never reach the caller of getTicketTypes.
     */
    private final Single insertFavouriteRecords(final List favourites) {
        Single single = this.userDb.getDiscountSource().deleteAll();
        final class InsertRecordsFunction extends Lambda implements Function1 {

            /**
             * The deleted-row count is only null-checked; each Favourite is wrapped in
             * EditableFavourite, keeping list order, before being handed to syncDiscounts.
             */
            public final SingleSource invoke(Integer it) {
                Intrinsics.checkNotNullParameter(it, "it");
                DiscountSource discountSource = TicketRepository.this.userDb.getDiscountSource();
                List list = favourites;
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    arrayList.add(new EditableFavourite((Favourite) iterator.next()));
                }
                return discountSource.syncDiscounts(arrayList);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Integer) obj);
            }

            /**
             * Lambda(1) records an arity of one, matching the single parameter of invoke; every
             * local function class here does the same.
             */
            InsertRecordsFunction() {
                super(1);
            }
        }
        final Function1 discountLambda = new InsertRecordsFunction();
        Single single2 = single.flatMap(value -> TicketRepository.applyInsertRecords(discountLambda, value));
        final List list2 = favourites;
        final Function1 fallback = new ConstantListFunction(list2);
        // map swaps the sync result for the original list through ConstantListFunction;
        // onErrorReturn yields that same list on any failure.
        Single single3 = single2.map(value -> TicketRepository.applyFavouriteList(fallback, value)).onErrorReturn(error -> TicketRepository.fallbackFavourites(list2, (Throwable) error));
        Intrinsics.checkNotNullExpressionValue(single3, "onErrorReturn(...)");
        return single3;
    }

    /**
     * Fills in one favourite's start and end stations, then its via stations. Single.zip waits for
     * both station lookups before StationPairZipper writes them into the draft. Any error in the
     * lookups or in resolveViaStations returns the draft as it stands, so one unresolvable
     * favourite does not fail the whole list; ValidFavouriteFilter drops it later if stations are
     * missing. subscribeOn(Schedulers.io()) makes each favourite's chain subscribe on the io
     * scheduler.
     */
    private final Single resolveStations(final Favourite favouriteDraft) {
        Single singleObserveStation = this.dictionariesDb.getPassengerDao().getStation(favouriteDraft.getStartStationId());
        Single singleObserveStation2 = this.dictionariesDb.getPassengerDao().getStation(favouriteDraft.getEndStationId());
        final StationPairZipper stationPairZipper = new StationPairZipper(favouriteDraft);
        Single singleZip = Single.zip(singleObserveStation, singleObserveStation2, (first, second) -> TicketRepository.combineStations(stationPairZipper, first, second));
        final class ResolveViaStationsFunction extends Lambda implements Function1 {

            public final SingleSource invoke(Favourite it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Continues with the via stations of the favourite the zip produced, which is the
                // same draft object.
                return TicketRepository.access$saveFavourite(TicketRepository.this, it);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Favourite) obj);
            }

            ResolveViaStationsFunction() {
                super(1);
            }
        }
        final Function1 favouriteLambda = new ResolveViaStationsFunction();
        Single singleFallbackFavourite = singleZip.flatMap(value -> TicketRepository.applyResolve(favouriteLambda, value)).onErrorReturn(error -> TicketRepository.fallbackFavourite(favouriteDraft, (Throwable) error)).subscribeOn(Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(singleFallbackFavourite, "subscribeOn(...)");
        return singleFallbackFavourite;
    }

    /**
     * Resolves every favourite and keeps only the complete ones. Single.zip over an empty source
     * list signals an error instead of emitting, so an empty input is answered directly with an
     * empty list.
     */
    private final Single buildFavourites(List favourites) {
        Single singleJust;
        if (favourites.isEmpty()) {
            singleJust = Single.just(CollectionsKt.emptyList());
            Intrinsics.checkNotNull(singleJust);
        } else {
            List list = favourites;
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                // Each per-favourite chain ends in onErrorReturn, so a failed lookup leaves that
                // favourite in the zip array rather than failing the whole zip.
                arrayList.add(resolveStations((Favourite) iterator.next()));
            }
            final ValidFavouriteFilter validFavouriteFilter = ValidFavouriteFilter.INSTANCE;
            // The combiner receives results in input order; with three favourites where the second
            // has no resolved end station, ValidFavouriteFilter returns a two-element list holding
            // the first and third.
            singleJust = Single.zip(arrayList, value -> TicketRepository.applyZipFavourites(validFavouriteFilter, value));
            Intrinsics.checkNotNull(singleJust);
        }
        return singleJust;
    }

    /**
     * Attaches via stations to a favourite. With no via ids it is emitted unchanged; otherwise one
     * station lookup per id is zipped in id order and ViaStationsCollector stores the converted
     * stations.
     */
    private final Single resolveViaStations(final Favourite favourite) {
        Single singleZip;
        if (favourite.getViaStationIds().isEmpty()) {
            singleZip = Single.just(favourite);
        } else {
            Iterable viaStationIds = favourite.getViaStationIds();
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(viaStationIds, 10));
            Iterator it = viaStationIds.iterator();
            while (it.hasNext()) {
                long stationId = ((Number) it.next()).longValue();
                arrayList.add(this.dictionariesDb.getPassengerDao().getStation(stationId));
            }
            final ViaStationsCollector viaStationsCollector = new ViaStationsCollector(favourite);
            singleZip = Single.zip(arrayList, value -> TicketRepository.applyZipStations(viaStationsCollector, value));
        }
        // On any lookup error the favourite is returned without via stations from this call, so
        // the via count check in ValidFavouriteFilter decides whether it is kept.
        Single singleOnErrorReturn = singleZip.onErrorReturn(error -> TicketRepository.fallbackStationFavourite(favourite, (Throwable) error));
        Intrinsics.checkNotNullExpressionValue(singleOnErrorReturn, "onErrorReturn(...)");
        return singleOnErrorReturn;
    }

    /**
     * Local-only read: stored favourites are converted, resolved against station data and
     * filtered; the server is not contacted.
     */
    @Override
    public Single getTickets() {
        Single singleFetchStationIds = fetchStationIds();
        final class EnsureFavouritesFunction extends Lambda implements Function1 {

            public final SingleSource invoke(List it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return TicketRepository.access$buildFavourites(TicketRepository.this, it);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((List) obj);
            }

            EnsureFavouritesFunction() {
                super(1);
            }
        }
        final EnsureFavouritesFunction ensureFavouritesFunction = new EnsureFavouritesFunction();
        Single singleFlatMap = singleFetchStationIds.flatMap(value -> TicketRepository.applyEnsureFavourites(ensureFavouritesFunction, value));
        Intrinsics.checkNotNullExpressionValue(singleFlatMap, "flatMap(...)");
        return singleFlatMap;
    }

    /**
     * Adds a route on the server, then refreshes everything through getTicketTypes so local
     * storage holds the server's list, and only then looks up the stored favourite for the same
     * route key. If the server call fails, no refresh or lookup happens and the error reaches the
     * subscriber.
     */
    @Override
    public Single addTickets(final long firstId, final long secondId, final List viaStations) {
        Intrinsics.checkNotNullParameter(viaStations, "viaStations");
        // Only the start id, end id and via list are supplied to FavouriteJson; the remaining
        // constructor arguments are null.
        Single singleAddFavourite = this.apiService.addFavourite(new FavouriteJson(null, Long.valueOf(firstId), Long.valueOf(secondId), null, viaStations, null));
        final class TicketTypesFunction extends Lambda implements Function1 {

            public final SingleSource invoke(ResponseBody it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The response body is not read; its arrival only starts the refresh.
                return TicketRepository.this.getTicketTypes();
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((ResponseBody) obj);
            }

            TicketTypesFunction() {
                super(1);
            }
        }
        final TicketTypesFunction ticketTypesFunction = new TicketTypesFunction();
        Single singleFlatMap = singleAddFavourite.flatMap(value -> TicketRepository.applyDocument(ticketTypesFunction, value));
        final class RemoveTicketsFunction extends Lambda implements Function1 {

            public final SingleSource invoke(List it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The refreshed list is ignored; the emitted value is the local lookup for the
                // route key just added.
                return TicketRepository.this.removeTickets(firstId, secondId, viaStations);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((List) obj);
            }

            RemoveTicketsFunction() {
                super(1);
            }
        }
        final RemoveTicketsFunction removeTicketsFunction = new RemoveTicketsFunction();
        Single singleFlatMap2 = singleFlatMap.flatMap(value -> TicketRepository.applyAddTickets(removeTicketsFunction, value));
        Intrinsics.checkNotNullExpressionValue(singleFlatMap2, "flatMap(...)");
        return singleFlatMap2;
    }

    /**
     * Builds the same '#'-joined route key as fetchFavouriteIds and returns the local getFavourite
     * lookup for it; no server call is made.
     */
    @Override
    public Single removeTickets(long firstId, long secondId, List viaStations) {
        Intrinsics.checkNotNullParameter(viaStations, "viaStations");
        Single singleFavourite = this.userDb.getDiscountSource().getFavourite(firstId, secondId, CollectionsKt.joinToString(viaStations, "#", "", "", -1, "...", null));
        return singleFavourite;
    }

    /**
     * Empties local favourite storage and maps the deletion result to a Boolean through
     * TrueMapper; the server copy is not touched.
     */
    @Override
    public Single clear() {
        Single singleB = this.userDb.getDiscountSource().deleteAll();
        final TrueMapper trueMapper = TrueMapper.INSTANCE;
        Single singleMap = singleB.map(value -> TicketRepository.applyTrue(trueMapper, value));
        Intrinsics.checkNotNullExpressionValue(singleMap, "map(...)");
        return singleMap;
    }

    /**
     * Deletes a route in strict order: local id lookup by route key, server delete by that id,
     * local delete by route key, then a local lookup of the same key. Each step is a flatMap on
     * the previous one, so a failure at any step stops the later ones; a failed server delete
     * leaves the local record in place.
     */
    @Override
    public Single updateTickets(final long firstId, final long secondId, List viaStations) {
        Intrinsics.checkNotNullParameter(viaStations, "viaStations");
        Single singleFetchFavouriteIds = fetchFavouriteIds(firstId, secondId, viaStations);
        final class DeleteFavouriteFunction extends Lambda implements Function1 {

            public final SingleSource invoke(Long it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The id is sent as its decimal text, so 42 becomes "42".
                return TicketRepository.access$getApiService(TicketRepository.this).deleteFavourite(String.valueOf(it.longValue()));
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Long) obj);
            }

            DeleteFavouriteFunction() {
                super(1);
            }
        }
        final DeleteFavouriteFunction deleteFavouriteFunction = new DeleteFavouriteFunction();
        Single singleFlatMap = singleFetchFavouriteIds.flatMap(value -> TicketRepository.applyDeleteFavourite(deleteFavouriteFunction, value));
        final class UpdateTicketsFunction extends Lambda implements Function1 {

            public final SingleSource invoke(ResponseBody it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Uses the same '#'-joined key format as fetchFavouriteIds, so this delete targets
                // the route key the id lookup used.
                return TicketRepository.access$getUserDb(TicketRepository.this).getDiscountSource().deleteFavourite(firstId, secondId, CollectionsKt.joinToString(viaStations, "#", "", "", -1, "...", null));
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((ResponseBody) obj);
            }

            UpdateTicketsFunction() {
                super(1);
            }
        }
        final UpdateTicketsFunction updateTicketsFunction = new UpdateTicketsFunction();
        Single singleFlatMap2 = singleFlatMap.flatMap(value -> TicketRepository.applyUpdateTickets(updateTicketsFunction, value));
        final class RemoveTicketsStepFunction extends Lambda implements Function1 {

            public final SingleSource invoke(Integer it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The deleted-row count is ignored; the final lookup reflects storage after the
                // delete.
                return TicketRepository.this.removeTickets(firstId, secondId, viaStations);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Integer) obj);
            }

            RemoveTicketsStepFunction() {
                super(1);
            }
        }
        final RemoveTicketsStepFunction removeTicketsStepFunction = new RemoveTicketsStepFunction();
        Single singleFlatMap3 = singleFlatMap2.flatMap(value -> TicketRepository.applyRemoveTickets(removeTicketsStepFunction, value));
        Intrinsics.checkNotNullExpressionValue(singleFlatMap3, "flatMap(...)");
        return singleFlatMap3;
    }

    /**
     * Full refresh from the server. The remote list is converted to domain favourites; if the
     * request or conversion fails, the locally stored list is used instead. Either list is then
     * resolved and filtered by buildFavourites and written back by insertFavouriteRecords, so
     * favourites that ValidFavouriteFilter drops are not stored again.
     */
    @Override
    public Single getTicketTypes() {
        Single singleFavourites = this.apiService.getFavourites();
        final FavouriteJsonListMapper favouriteJsonListMapper = FavouriteJsonListMapper.INSTANCE;
        Single singleMap = singleFavourites.map(value -> TicketRepository.applyFavouriteJsonList(favouriteJsonListMapper, value));
        final class FallbackFunction extends Lambda implements Function1 {

            public final SingleSource invoke(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return TicketRepository.loadStationIds(TicketRepository.this);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Throwable) obj);
            }

            FallbackFunction() {
                super(1);
            }
        }
        final FallbackFunction fallbackFunction = new FallbackFunction();
        // onErrorResumeNext sits before buildFavourites, so it covers only the server request and
        // the mapping; later failures are handled inside resolveStations, resolveViaStations and
        // insertFavouriteRecords.
        Single singleOnErrorResumeNext = singleMap.onErrorResumeNext(value -> TicketRepository.applyErrorFallback(fallbackFunction, value));
        final class EnsureFunction extends Lambda implements Function1 {

            public final SingleSource invoke(List it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return TicketRepository.access$buildFavourites(TicketRepository.this, it);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((List) obj);
            }

            EnsureFunction() {
                super(1);
            }
        }
        final EnsureFunction ensureFunction = new EnsureFunction();
        // buildFavourites receives either the server list or the local list, both already
        // converted to Favourite.
        Single singleFlatMap = singleOnErrorResumeNext.flatMap(value -> TicketRepository.applyEnsure(ensureFunction, value));
        final class InsertFunction extends Lambda implements Function1 {

            public final SingleSource invoke(List it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return TicketRepository.access$insertFavouriteRecords(TicketRepository.this, it);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((List) obj);
            }

            InsertFunction() {
                super(1);
            }
        }
        final InsertFunction insertFunction = new InsertFunction();
        Single singleFlatMap2 = singleFlatMap.flatMap(value -> TicketRepository.applyInsert(insertFunction, value));
        Intrinsics.checkNotNullExpressionValue(singleFlatMap2, "flatMap(...)");
        return singleFlatMap2;
    }

    /**
     * Static accessors let the local function classes reach private fields and methods; they add
     * no logic.
     */
    public static final TorrevexService access$getApiService(TicketRepository ticketRepository) {
        return ticketRepository.apiService;
    }

    public static final UserDb access$getUserDb(TicketRepository ticketRepository) {
        return ticketRepository.userDb;
    }

    public static final Single access$insertFavouriteRecords(TicketRepository ticketRepository, List list) {
        return ticketRepository.insertFavouriteRecords(list);
    }

    public static final Single access$buildFavourites(TicketRepository ticketRepository, List list) {
        return ticketRepository.buildFavourites(list);
    }

    /**
     * Recovery source for getTicketTypes when the server list fails: the locally stored
     * favourites.
     */
    public static final Single loadStationIds(TicketRepository ticketRepository) {
        return ticketRepository.fetchStationIds();
    }

    public static final Single access$saveFavourite(TicketRepository ticketRepository, Favourite favourite) {
        return ticketRepository.resolveViaStations(favourite);
    }

    /**
     * These three helpers discard the Throwable and return the captured value, which is how each
     * onErrorReturn recovers with the input its chain started from.
     */
    private static final List insertFavouriteRecords$lambda$10(List list, Throwable it) {
        Intrinsics.checkNotNullParameter(list, "$favourites");
        Intrinsics.checkNotNullParameter(it, "it");
        return list;
    }

    private static final Favourite resolveStations$lambda$14(Favourite favourite, Throwable it) {
        Intrinsics.checkNotNullParameter(favourite, "$favourite");
        Intrinsics.checkNotNullParameter(it, "it");
        return favourite;
    }

    private static final Favourite resolveViaStations$lambda$18(Favourite favourite, Throwable it) {
        Intrinsics.checkNotNullParameter(favourite, "$favourite");
        Intrinsics.checkNotNullParameter(it, "it");
        return favourite;
    }

    /**
     * Each apply or combine helper null-checks the function and its input, invokes the function
     * and casts the result to the type the Rx operator expects; a failing cast is thrown inside
     * the operator and becomes an error of that Single chain.
     */
    private static final Long applyToLong(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        Intrinsics.checkNotNullParameter(obj, "p0");
        return (Long) function1.invoke(obj);
    }

    private static final List applyStationIds(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        Intrinsics.checkNotNullParameter(obj, "p0");
        return (List) function1.invoke(obj);
    }

    private static final SingleSource applyInsertRecords(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        Intrinsics.checkNotNullParameter(obj, "p0");
        return (SingleSource) function1.invoke(obj);
    }

    private static final List applyFavouriteList(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        Intrinsics.checkNotNullParameter(obj, "p0");
        return (List) function1.invoke(obj);
    }

    /**
     * Two-argument form used for the start and end station zip in resolveStations.
     */
    private static final Favourite combineStations(Function2 function2, Object obj, Object obj2) {
        Intrinsics.checkNotNullParameter(function2, "$tmp0");
        Intrinsics.checkNotNullParameter(obj, "p0");
        Intrinsics.checkNotNullParameter(obj2, "p1");
        return (Favourite) function2.invoke(obj, obj2);
    }

    private static final SingleSource applyResolve(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        Intrinsics.checkNotNullParameter(obj, "p0");
        return (SingleSource) function1.invoke(obj);
    }

    private static final List applyZipFavourites(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        Intrinsics.checkNotNullParameter(obj, "p0");
        return (List) function1.invoke(obj);
    }

    private static final Favourite applyZipStations(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        Intrinsics.checkNotNullParameter(obj, "p0");
        return (Favourite) function1.invoke(obj);
    }

    /**
     * Entry points for onErrorReturn: fallbackFavourites serves insertFavouriteRecords,
     * fallbackStationFavourite serves resolveViaStations and fallbackFavourite serves
     * resolveStations.
     */
    public static List fallbackFavourites(List list, Throwable error) {
        return insertFavouriteRecords$lambda$10(list, error);
    }

    public static final Favourite fallbackStationFavourite(Favourite favourite, Throwable it) {
        return resolveViaStations$lambda$18(favourite, it);
    }

    public static final Favourite fallbackFavourite(Favourite favourite, Throwable it) {
        return resolveStations$lambda$14(favourite, it);
    }

    private static final SingleSource applyDocument(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        Intrinsics.checkNotNullParameter(obj, "p0");
        return (SingleSource) function1.invoke(obj);
    }

    private static final SingleSource applyAddTickets(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        Intrinsics.checkNotNullParameter(obj, "p0");
        return (SingleSource) function1.invoke(obj);
    }

    /**
     * Converts the delete result of clear through TrueMapper; the cast requires that function to
     * return a Boolean.
     */
    private static final Boolean applyTrue(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        Intrinsics.checkNotNullParameter(obj, "p0");
        return (Boolean) function1.invoke(obj);
    }

    private static final SingleSource applyEnsureFavourites(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        Intrinsics.checkNotNullParameter(obj, "p0");
        return (SingleSource) function1.invoke(obj);
    }

    private static final SingleSource applyDeleteFavourite(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        Intrinsics.checkNotNullParameter(obj, "p0");
        return (SingleSource) function1.invoke(obj);
    }

    private static final SingleSource applyUpdateTickets(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        Intrinsics.checkNotNullParameter(obj, "p0");
        return (SingleSource) function1.invoke(obj);
    }

    private static final SingleSource applyRemoveTickets(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        Intrinsics.checkNotNullParameter(obj, "p0");
        return (SingleSource) function1.invoke(obj);
    }

    private static final List applyFavouriteJsonList(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        Intrinsics.checkNotNullParameter(obj, "p0");
        return (List) function1.invoke(obj);
    }

    private static final SingleSource applyErrorFallback(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        Intrinsics.checkNotNullParameter(obj, "p0");
        return (SingleSource) function1.invoke(obj);
    }

    private static final SingleSource applyEnsure(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        Intrinsics.checkNotNullParameter(obj, "p0");
        return (SingleSource) function1.invoke(obj);
    }

    private static final SingleSource applyInsert(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        Intrinsics.checkNotNullParameter(obj, "p0");
        return (SingleSource) function1.invoke(obj);
    }
}
