/*
 * Builds map markers for every train of a Connection. createSingle emits the trains one by one and
 * keeps each train's stops whose getInPath is true. buildStationMarkers then loads each stop's
 * station, drops stations at (0.0, 0.0), turns the rest into StationMarkers and pairs the list
 * with the train. Each pair becomes a TrainStationsMarker, and all of them are collected into one
 * list. The static accessors let the local mapper classes reach the repository and
 * buildStationMarkers.
 */
package app.stations;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.data.api.TimetableSettingsApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.List;

import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.StationMarker;
import pl.torrevex.domain.model.Train;
import pl.torrevex.domain.model.TrainStationsMarker;
import pl.torrevex.domain.model.TrainStop;

import kotlin.Pair;

public final class TrainStationsMarkersUseCase extends SingleUseCase<List<? extends TrainStationsMarker>> {
    /**
     * Source of the trains; it is read only when createSingle runs.
     */
    private final Connection connection;
    private final TimetableSettingsApi stationsRepository;

    public TrainStationsMarkersUseCase(Connection connection, TimetableSettingsApi stationsRepository, SingleProvider executionThread, SingleFactory postExecutionThread) {
        super(executionThread, postExecutionThread);
        Intrinsics.checkNotNullParameter(connection, "connection");
        Intrinsics.checkNotNullParameter(stationsRepository, "stationsRepository");
        Intrinsics.checkNotNullParameter(executionThread, "executionThread");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        this.connection = connection;
        this.stationsRepository = stationsRepository;
    }

    /**
     * Used by TrainStopMapper to load one station per stop.
     */
    public static final TimetableSettingsApi getStationsRepository(TrainStationsMarkersUseCase trainStationsMarkersUseCase) {
        return trainStationsMarkersUseCase.stationsRepository;
    }

    /**
     * Used by TrainInPathMapper; it forwards to buildStationMarkers.
     */
    public static final Single createTrainMarkers(TrainStationsMarkersUseCase trainStationsMarkersUseCase, Train train, List list) {
        return trainStationsMarkersUseCase.buildStationMarkers(train, list);
    }

    @Override
    protected Single<List<? extends TrainStationsMarker>> createSingle() {
        // The whole train list is a single item, and flatMapIterable below splits it into one
        // emission per train. A connection with no trains yields an empty result list.
        Observable trainsMarkers = Observable.just(this.connection.getTrains());
        final ListToIterable listToIterable = ListToIterable.INSTANCE;
        Observable flatMapIterable = trainsMarkers.flatMapIterable(o -> {
            return invokeListToIterable(listToIterable, o);
        });
        final class TrainInPathMapper extends Lambda implements Function1 {
            TrainInPathMapper() {
                super(1);
            }

            // Builds the markers from the stops that lie on the travelled path only.
            public final SingleSource mapTrain(Train train) {
                Intrinsics.checkNotNullParameter(train, "train");
                TrainStationsMarkersUseCase useCase = TrainStationsMarkersUseCase.this;
                // Stops outside the travelled path are dropped before any station is loaded, so
                // they cost no repository call. A train with no in-path stops still yields a
                // marker with an empty list.
                ArrayList inPathStops = new ArrayList();
                for (Object stop : train.getStops()) {
                    if (((TrainStop) stop).getInPath()) {
                        inPathStops.add(stop);
                    }
                }
                return createTrainMarkers(useCase, train, inPathStops);
            }

            @Override
            public Object invoke(Object o) {
                return mapTrain((Train) o);
            }
        }
        final TrainInPathMapper trainInPathMapper = new TrainInPathMapper();
        // flatMapSingle subscribes to every train's Single without waiting for the previous one.
        // The final list therefore follows the order in which trains finish, which need not match
        // the connection's order.
        Observable flatMapSingle = flatMapIterable.flatMapSingle(o -> {
            return invokeTrainToPairs(trainInPathMapper, o);
        });
        final PairToTrainStationsMarker pairToTrainStationsMarker = PairToTrainStationsMarker.INSTANCE;
        // toList emits once, after every train is done. A failed station load for any stop fails
        // the whole Single.
        Single<List<? extends TrainStationsMarker>> list = flatMapSingle.map(o -> {
            return invokePairToMarker(pairToTrainStationsMarker, o);
        }).toList();
        Intrinsics.checkNotNullExpressionValue(list, "toList(...)");
        return list;
    }

    /**
     * The adapters below share one pattern: null-check the function and its argument, call it, and
     * cast the result to the type the operator expects.
     */
    private static final Iterable invokeListToIterable(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (Iterable) function.invoke(p0);
    }

    private static final SingleSource invokeTrainToPairs(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (SingleSource) function.invoke(p0);
    }

    private static final TrainStationsMarker invokePairToMarker(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (TrainStationsMarker) function.invoke(p0);
    }

    /**
     * For one train's in-path stops, produces a Single of (train, markers). Each stop triggers its
     * own station load through flatMapSingle, so markers follow completion order, not stop order.
     */
    private final Single buildStationMarkers(Train train, List list) {
        Observable just = Observable.just(list);
        final StopListsToIterable stopListsToIterable = StopListsToIterable.INSTANCE;
        Observable flatMapIterable = just.flatMapIterable(o -> {
            return invokeStopListToIterable(stopListsToIterable, o);
        });
        final class TrainStopMapper extends Lambda implements Function1 {
            TrainStopMapper() {
                super(1);
            }

            private static final Pair invokeStationToPair(Function1 function, Object p0) {
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                Intrinsics.checkNotNullParameter(p0, "p0");
                return (Pair) function.invoke(p0);
            }

            // Loads the stop's station and pairs it with the stop.
            public final SingleSource mapStop(TrainStop trainStop) {
                Intrinsics.checkNotNullParameter(trainStop, "trainStop");
                // One repository call per stop, keyed by the stop's station id.
                Single stationSingle = getStationsRepository(TrainStationsMarkersUseCase.this).getTimetable(trainStop.getStationId());
                Function1 stationToPair = new StationToPair(trainStop);
                return stationSingle.map(o -> invokeStationToPair(stationToPair, o));
            }

            @Override
            public Object invoke(Object o) {
                return mapStop((TrainStop) o);
            }
        }
        final TrainStopMapper trainStopMapper = new TrainStopMapper();
        Observable flatMapSingle = flatMapIterable.flatMapSingle(o -> {
            return invokeStopToPair(trainStopMapper, o);
        });
        final HasCoordinates hasCoordinates = HasCoordinates.INSTANCE;
        // Stations at exactly (0.0, 0.0) are removed here, so a marker list can be shorter than
        // the in-path stop list. For example, 5 stops with one unlocated station give 4 markers.
        Observable filter = flatMapSingle.filter(o -> {
            return invokeHasCoordinates(hasCoordinates, o);
        });
        final PairToStationMarker pairToStationMarker = PairToStationMarker.INSTANCE;
        Single markers = filter.map(o -> {
            return invokeToStationMarker(pairToStationMarker, o);
        }).toList();
        final TrainAndStopsPair trainAndStopsPair = new TrainAndStopsPair(train);
        // toList emits a list even when every stop was filtered out, so each train whose loads
        // succeed produces exactly one pair.
        Single<Pair<Train, List<StationMarker>>> single = markers.map(o -> {
            return invokeToTrainPair(trainAndStopsPair, o);
        });
        Intrinsics.checkNotNullExpressionValue(single, "map(...)");
        return single;
    }

    private static final Iterable invokeStopListToIterable(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (Iterable) function.invoke(p0);
    }

    private static final SingleSource invokeStopToPair(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (SingleSource) function.invoke(p0);
    }

    private static final boolean invokeHasCoordinates(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (Boolean) function.invoke(p0);
    }

    private static final StationMarker invokeToStationMarker(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (StationMarker) function.invoke(p0);
    }

    private static final Pair invokeToTrainPair(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (Pair) function.invoke(p0);
    }
}
