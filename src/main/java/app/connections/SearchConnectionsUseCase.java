/*
 * Searches for connections between two station slugs and emits a ConnectionInformation through one
 * RxJava Single built in createSingle. The chain runs in order: build a payload from the
 * constructor values, resolve any via-station ids to slugs through the timetable API, query the
 * reservation API and pair its list with the payload, save recent stations with failures ignored,
 * pick a filter, and build the result. An empty connection list ends in an error instead of a
 * result. The small static helpers adapt Kotlin Function1 objects to RxJava callbacks.
 */
package app.connections;

import static kotlin.jvm.internal.Intrinsics.checkNotNull;
import static kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

import app.data.api.ReservationApi;
import app.data.api.TimetableSettingsApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;
import app.usecase2.UseCase;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import pl.torrevex.domain.model.ConnectionFilter;
import pl.torrevex.domain.model.ConnectionInformation;
import pl.torrevex.domain.model.ConnectionPayload;
import pl.torrevex.domain.model.exceptions.EmptyConnectionListException;

public final class SearchConnectionsUseCase extends SingleUseCase {
    private final ReservationApi connectionsRepository;
    private final String dateTime;
    private final String startStationSlug;
    private final String endStationSlug;
    /**
     * Nullable, like connectionFilter, viaStationIds and arrival; null means the search leaves
     * that part of the payload as first built.
     */
    private final String beforeDate;
    private final ConnectionFilter connectionFilter;
    private final List viaStationIds;
    private final Boolean arrival;
    private final UseCase saveRecentStationsUseCase;
    /**
     * Called with the found connection list; its result is cast to a UseCase whose execute() must
     * yield a Single of ConnectionFilter.
     */
    private final Function1 getConnectionFilterUseCase;
    private final TimetableSettingsApi stationsRepository;

    public SearchConnectionsUseCase(
            final ReservationApi aReservationApi,
            final String aDateTime,
            final String aStartStationSlug,
            final String aEndStationSlug,
            final String aBeforeDate,
            final ConnectionFilter aConnectionFilter,
            final List aViaStationIds,
            final Boolean aArrival,
            final UseCase aSaveRecentStationsUseCase,
            final Function1 aGetConnectionFilterUseCase,
            final TimetableSettingsApi aTimetableRepository,
            final SingleProvider executionThread,
            final SingleFactory postExecutionThread) {
        super(executionThread, postExecutionThread);

        // Each check reports the field name rather than the parameter name, and throws before any
        // field is assigned.
        checkNotNullParameter(aReservationApi, "connectionsRepository");
        checkNotNullParameter(aDateTime, "dateTime");
        checkNotNullParameter(aStartStationSlug, "startStationSlug");
        checkNotNullParameter(aEndStationSlug, "endStationSlug");
        checkNotNullParameter(aSaveRecentStationsUseCase, "saveRecentStationsUseCase");
        checkNotNullParameter(aGetConnectionFilterUseCase, "getConnectionFilterUseCase");
        checkNotNullParameter(aTimetableRepository, "stationsRepository");
        checkNotNullParameter(executionThread, "executionThread");
        checkNotNullParameter(postExecutionThread, "postExecutionThread");

        connectionsRepository = aReservationApi;
        dateTime = aDateTime;
        startStationSlug = aStartStationSlug;
        endStationSlug = aEndStationSlug;
        beforeDate = aBeforeDate;
        connectionFilter = aConnectionFilter;
        viaStationIds = aViaStationIds;
        arrival = aArrival;
        saveRecentStationsUseCase = aSaveRecentStationsUseCase;
        getConnectionFilterUseCase = aGetConnectionFilterUseCase;
        stationsRepository = aTimetableRepository;
    }

    /**
     * Each of these static helpers null-checks the function and its argument, calls the function
     * and casts the result; a wrong type shows up as a ClassCastException inside the stream.
     */
    private static final ConnectionInformation applyConnectionInformation(final Function1 function, Object p0) {
        checkNotNullParameter(function, "$tmp0");
        checkNotNullParameter(p0, "p0");
        return (ConnectionInformation)function.invoke(p0);
    }

    private static final SingleSource invokeSearchPayload(final Function1 function, Object p0) {
        checkNotNullParameter(function, "$tmp0");
        checkNotNullParameter(p0, "p0");
        return (SingleSource)function.invoke(p0);
    }

    private static final SingleSource invokeBuildConnections(final Function1 function, Object p0) {
        checkNotNullParameter(function, "$tmp0");
        checkNotNullParameter(p0, "p0");
        return (SingleSource)function.invoke(p0);
    }

    private static final SingleSource invokeEmptyCheck(final Function1 function, Object p0) {
        checkNotNullParameter(function, "$tmp0");
        checkNotNullParameter(p0, "p0");
        return (SingleSource)function.invoke(p0);
    }

    private final Single fetchConnections(final ConnectionPayload aConnectionPayload) {
        // The reservation API call yields the connection list for this payload. The map keeps the
        // payload beside it, because the next step needs the via slugs stored on it.
        Single response = connectionsRepository.createReservation(aConnectionPayload);
        final Function1 pairFunction = new PayloadPairer(aConnectionPayload);
        final Single mapped = response.map((value) -> invokePayloadPair(pairFunction, value));
        checkNotNullExpressionValue(mapped, "map(...)");
        return mapped;
    }

    private static final Pair invokePayloadPair(final Function1 function, Object p0) {
        checkNotNullParameter(function, "$tmp0");
        checkNotNullParameter(p0, "p0");
        return (Pair)function.invoke(p0);
    }

    /**
     * Picks the filter for the result: the constructor filter when set, otherwise the one produced
     * by getConnectionFilterUseCase for this list. Example: with connectionFilter null and a list
     * of 3 connections, the use case is invoked with those 3 and its Single is returned.
     */
    private final Single resolveConnectionFilter(final List aConnectionsList) {
        final Single connectionFilterSource;
        ConnectionFilter selectedFilter = connectionFilter;
        if (Objects.nonNull(connectionFilter)) {
            connectionFilterSource = Single.just(selectedFilter);
        } else {
            connectionFilterSource = null;
        }
        if (Objects.isNull(connectionFilterSource)) {
            // The filter use case is built and executed here, when this method runs, not when the
            // returned Single is subscribed.
            final Single result = (Single)((UseCase)getConnectionFilterUseCase.invoke(aConnectionsList)).execute();
            return result;
        } else {
            return connectionFilterSource;
        }
    }

    /**
     * Resolves via-station ids to slugs before searching. With ids [5, 9], two timetable lookups
     * start, zip waits for both, and ViaSlugsCollector stores the two slugs on the payload in that
     * same order. With null or no ids, the payload passes through unchanged. If any lookup fails,
     * the whole search fails.
     */
    private final Single resolveViaStations(final ConnectionPayload payload) {
        final Single single;
        if (Objects.nonNull(viaStationIds) && !((Collection)viaStationIds).isEmpty()) {
            final Iterable viaStationIdIterable = (Iterable)viaStationIds;
            // Presizes the list with the id count, or 10 for an iterable that is not a collection.
            final Collection singleStationList = new ArrayList(CollectionsKt.collectionSizeOrDefault(viaStationIdIterable, 10));

            for(Object item : viaStationIdIterable) {
                // Each id must be a Number; it is read as a long.
                final Single fetchedStationSlug = loadStationSlug(((Number)item).longValue());
                singleStationList.add(fetchedStationSlug);
            }

            final Function1 viaStationsCollector = new ViaSlugsCollector(payload);
            final Single zipResult = Single.zip(singleStationList,
                    (objects) -> invokeViaSlugs(viaStationsCollector, objects));
            single = zipResult;
            checkNotNull(zipResult);
            return single;
        } else {
            final Single result = Single.just(payload);
            checkNotNull(result);
            return result;
        }
    }

    private static final ConnectionPayload invokeViaSlugs(final Function1 function, Object p0) {
        checkNotNullParameter(function, "$tmp0");
        checkNotNullParameter(p0, "p0");
        return (ConnectionPayload)function.invoke(p0);
    }

    private final Single loadStationSlug(final long stationId) {
        Single stationSource = stationsRepository.getTimetable(stationId);
        final Function1 mapper = StationSlugMapper.STATION_SLUG_MAPPER;
        // subscribeOn the IO scheduler lets the lookups that are zipped together run at the same
        // time rather than one after another.
        Single slugSource = stationSource.map((value) -> invokeStationSlug(mapper, value)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        checkNotNullExpressionValue(slugSource, "subscribeOn(...)");
        return slugSource;
    }

    private static final String invokeStationSlug(final Function1 function, Object p0) {
        checkNotNullParameter(function, "$tmp0");
        checkNotNullParameter(p0, "p0");
        return (String)function.invoke(p0);
    }

    /**
     * Saves recent stations, then builds the ConnectionInformation from the list, the search date
     * and the via slugs, using the chosen filter.
     */
    private final Single buildConnectionInformation(final List aConnectionsList, final List aViaStationSlugs) {
        // onErrorComplete turns a failed save into completion, so saving recent stations can never
        // fail the search.
        Completable sequenced = ((Completable)saveRecentStationsUseCase.execute()).onErrorComplete();
        // The filter Single is created now, but andThen subscribes to it only after the save
        // completes.
        Single filterSource = resolveConnectionFilter(aConnectionsList);
        final Function1 makeInformation = new Function1<ConnectionFilter, ConnectionInformation>(){
            public final ConnectionInformation invoke(final ConnectionFilter filter) {
                checkNotNullParameter(filter, "it");
                final String searchDate = dateTime;
                List viaStations = aViaStationSlugs;

                List defaultedVia;
                // Missing via slugs become an empty list, so ConnectionInformation always gets a
                // list.
                if (Objects.isNull(viaStations)) {
                    defaultedVia = CollectionsKt.emptyList();
                } else {
                    defaultedVia = viaStations;
                }
                return new ConnectionInformation(aConnectionsList, searchDate, defaultedVia, filter);
            }
        };
        Single postcomposed = sequenced.andThen(filterSource.map(((value) -> applyConnectionInformation(makeInformation, value)))
        );

        checkNotNullExpressionValue(postcomposed, "andThen(...)");
        return postcomposed;
    }

    /**
     * Builds the whole search chain around a payload made new on each call; the via-slug step
     * later writes into that payload.
     */
    @Override
    protected Single createSingle() {
        // The mask 120 leaves the four optional arguments after dateTime at their defaults.
        final ConnectionPayload connectionPayload = new ConnectionPayload(startStationSlug, endStationSlug, dateTime, "", new ConnectionFilter(), kotlin.collections.CollectionsKt.emptyList(), false);
        // Each optional field overrides the payload only when non-null; otherwise the value given
        // to the payload's constructor stays.
        if (Objects.nonNull(connectionFilter)) {
            connectionPayload.setConnectionFilter(connectionFilter);
        }
        if (Objects.nonNull(arrival)) {
            connectionPayload.setArrival(arrival);
        }
        if (Objects.nonNull(beforeDate)) {
            connectionPayload.setBeforeDate(beforeDate);
        }

        final Function1 searchOperator = new Function1<ConnectionPayload, SingleSource>(){
            public final SingleSource invoke(final ConnectionPayload it) {
                checkNotNullParameter(it, "it");
                return fetchConnections(it);
            }
        };
        // The payload, with via slugs filled in if any, goes to fetchConnections, which emits a
        // Pair of the found list and that payload.
        Single pairSource = resolveViaStations(connectionPayload).flatMap((value) -> invokeSearchPayload(searchOperator, value));

        final Function1 operator = new Function1<Pair<? extends List,? extends ConnectionPayload>,SingleSource<? extends ConnectionInformation>>(){
            public final SingleSource invoke(final Pair it) {
                checkNotNullParameter(it, "it");
                final Object connections = it.getFirst();
                checkNotNullExpressionValue(connections, "<get-first>(...)");
                // Via slugs are read back from the paired payload, where ViaSlugsCollector stored
                // them.
                Single information = buildConnectionInformation((List)connections, ((ConnectionPayload)it.getSecond()).getViaSlugs());
                return information;
            }
        };
        final Single connectionsSource = pairSource.flatMap(((value) -> invokeBuildConnections(operator, value))
        );

        final Function1 emptyCheck = new Function1<ConnectionInformation,SingleSource<? extends ConnectionInformation>>(){
            public final SingleSource invoke(final ConnectionInformation info) {
                SingleSource singleSource;
                checkNotNullParameter(info, "it");
                // An empty result fails the chain with an EmptyConnectionListException carrying
                // start, end and dateTime, instead of emitting an empty result.
                if (info.getConnectionsList().isEmpty()) {
                    singleSource = Single.error(new EmptyConnectionListException(startStationSlug, endStationSlug, dateTime));
                } else {
                    singleSource = Single.just(info);
                }
                return singleSource;
            }
        };
        // This step runs last, so the check sees the finished ConnectionInformation after saving
        // and filtering.
        Single verifiedSource = connectionsSource.flatMap((value) -> invokeEmptyCheck(emptyCheck, value));
        checkNotNullExpressionValue(verifiedSource, "flatMap(...)");
        return verifiedSource;
    }
}
