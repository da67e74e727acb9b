/*
 * Implements ConnectionApi over two local databases and RxJava Singles. searchConnections reads
 * one connection from the tickets database and, for stored ones, fills in stations, train brands,
 * train stops and train attributes through dictionary lookups chained with zip and flatMap. Each
 * applier writes into the same Connection, Train or TrainStop object that was passed in. Every
 * stage falls back with onErrorReturn, so a failed lookup keeps the object as filled so far rather
 * than failing the whole chain. getConnectionId renders a text summary of the trains and
 * transfers, and getConnectionPrice reports whether a price update returned a non-zero count.
 */
package pl.torrevex.data.local.repositories;

import app.data.api.ConnectionApi;

import app.model2.EditableBrand;
import app.model2.EditableStation;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import app.locale.TextResolver;

import pl.torrevex.data.database.DictionariesDb;
import pl.torrevex.data.database.TicketsDb;
import pl.torrevex.data.rest.model.ConnectionJson;
import pl.torrevex.domain.model.Brand;
import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.Station;
import pl.torrevex.domain.model.Train;
import pl.torrevex.domain.model.TrainStop;

import resources.AppStrings;
import res.TimeUnits;

import app.util.DateUtils;

public final class ConnectionRepository implements ConnectionApi {
    private final DictionariesDb dictionaries;

    private final TicketsDb tickets;

    private final TextResolver resources;

    // Empty connection used when the stored connection cannot be read
    private static Connection emptyConnectionOnError(Throwable throwable) {
        // All eighteen constructor arguments are null; the converted result still goes through the
        // same positive-id check in searchConnections as a real row.
        return new ConnectionJson(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null).toDomain();
    }

    /**
     * Casts the function result so it can be returned from a flatMap lambda; searchConnections
     * uses it with ConnectionEnricher.
     */
    private static SingleSource flatMapConnection(Function1 function, Object p0) {
        return (SingleSource) function.invoke(p0);
    }

    /**
     * With no brand, only the train number is returned. With a brand, the display name and number
     * are joined by a space, so brand "IC" and number "1234" give "IC 1234", and a null display
     * name gives " 1234" with a leading space.
     */
    private String displayTrainName(Train train) {
        Brand brand = train.getBrand();
        if (brand == null) {
            return train.getTrainNr();
        } else {
            String displayName = brand.getDisplayName();
            if (displayName == null) {
                displayName = "";
            }
            return displayName + ' ' + train.getTrainNr();
        }
    }

    /**
     * Builds two lines, "<departure time> <start name>" and "<arrival time> <end name>", separated
     * by '\n'; a missing station or name becomes an empty string, leaving a trailing space after
     * the time.
     */
    private String routeDescription(Train train) {
        String departureTime = DateUtils.INSTANCE.formatTime(train.getDeparture());
        Station startStation = train.getStartStation();
        String string = startStation != null ? startStation.getName() : null;
        if (string == null) {
            string = "";
        }

        String string1 = departureTime + ' ' + string + '\n';
        String arrivalTime = DateUtils.INSTANCE.formatTime(train.getArrival());
        Station endStation = train.getEndStation();
        String string2 = endStation != null ? endStation.getName() : null;
        if (string2 == null) {
            string2 = "";
        }

        return string1 + arrivalTime + ' ' + string2;
    }

    /**
     * Casts the function result to Boolean for use in getConnectionPrice's map.
     */
    private static Boolean mapToBoolean(Function1 function, Object p0) {
        return (Boolean) function.invoke(p0);
    }

    /**
     * Stations are applied first, then trains are loaded from the result. Both stages fall back to
     * the same connection object, so a failure keeps whatever had already been set on it.
     */
    private Single enrichConnection(Connection connection) {
        // Connection stations; a failed lookup yields an empty station
        Single startStationRequest = dictionaries.getPassengerDao().find(connection.getStartStationId())
                .onErrorReturn(throwable -> new EditableStation());
        Single endStationRequest = dictionaries.getPassengerDao().find(connection.getEndStationId())
                .onErrorReturn(throwable -> new EditableStation());
        // ConnectionStationsApplier sets a station only when the looked-up id is positive, so a
        // fallback EditableStation leaves that field as it was.
        Function2 stationsApplier = new ConnectionStationsApplier(connection);
        Single stationsAction = Single.zip(startStationRequest, endStationRequest,
                (o, o1) -> (Connection) stationsApplier.invoke(o, o1))
                .onErrorReturn(throwable -> connection);

        // One enrichTrain Single is made per train and all are zipped. Each train is filled in
        // place, so the zipped array is ignored and ConnectionSupplier just returns c.
        final class TrainsLoader extends Lambda implements Function1 {
            public final SingleSource loadTrains(Connection c) {
                Single result;
                // With no trains there is nothing to zip, so the connection is emitted directly.
                if (c.getTrains().isEmpty()) {
                    result = Single.just(c);
                } else {
                    Iterable<Train> trains = (Iterable) c.getTrains();
                    // The list is presized to the train count, or to 10 when the iterable is not a
                    // Collection.
                    Collection trainRequests = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(trains, 10));
                    for (Train train : trains) {
                        trainRequests.add(enrichTrain(train));
                    }
                    Function1 connectionSupplier = new ConnectionSupplier(c);
                    result = Single.zip(trainRequests, o -> (Connection) connectionSupplier.invoke(o));
                }
                return result;
            }

            @Override
            public Object invoke(Object p0) {
                return loadTrains((Connection) p0);
            }

            TrainsLoader() {
                super(1);
            }
        }

        Function1 trainsLoader = new TrainsLoader();
        Single connectionTrainsAction = stationsAction.flatMap(o -> (SingleSource) trainsLoader.invoke(o))
                .onErrorReturn(throwable -> connection);

        return connectionTrainsAction;
    }

    /**
     * Three lookups (start station, end station, brand) are zipped into the train first. Its stops
     * are loaded next, then its attributes. Each stage passes the same Train object along.
     */
    private Single enrichTrain(Train train) {
        Single trainStartStationAction = dictionaries.getPassengerDao().find(train.getStartStationId())
                .onErrorReturn(throwable -> new EditableStation());
        Single trainEndStationAction = dictionaries.getPassengerDao().find(train.getEndStationId())
                .onErrorReturn(throwable -> new EditableStation());
        // Brand lookups go through getDiscountDao. On failure an empty EditableBrand is used, and
        // TrainFieldsApplier applies it only if its id is positive.
        Single trainBrandAction = dictionaries.getDiscountDao().find(train.getBrandId())
                .onErrorReturn(throwable -> new EditableBrand());
        Function3 fieldsApplier = new TrainFieldsApplier(train);

        Single trainAction = Single.zip(trainStartStationAction, trainEndStationAction, trainBrandAction,
                (o, o1, o2) -> (Train) fieldsApplier.invoke(o, o1, o2))
                .onErrorReturn(throwable -> train);

        final class StopsLoader extends Lambda implements Function1 {
            public final SingleSource loadStops(Train it) {
                return loadZalriZo(it);
            }

            @Override
            public Object invoke(Object p0) {
                return loadStops((Train) p0);
            }

            StopsLoader() {
                super(1);
            }
        }

        Function1 stopsLoader = new StopsLoader();
        // No fallback here, so an error in the stops stage reaches the onErrorReturn after the
        // attributes stage.
        Single stopsAction = trainAction.flatMap(o -> (SingleSource) stopsLoader.invoke(o));

        final class AttributesLoader extends Lambda implements Function1 {
            public final SingleSource loadAttributes(Train it) {
                return loadTrainAttributes(it);
            }

            @Override
            public Object invoke(Object p0) {
                return loadAttributes((Train) p0);
            }

            AttributesLoader() {
                super(1);
            }
        }

        Function1 attributesLoader = new AttributesLoader();
        // Any error from the stops or attributes stage yields the train as far as it had been
        // filled.
        Single attributesAction = stopsAction.flatMap(o -> (SingleSource) attributesLoader.invoke(o))
                .onErrorReturn(throwable -> train);

        return attributesAction;
    }

    /**
     * The attribute table is not queried when the train has no attribute ids. Otherwise all ids
     * are fetched in one findAll call and the train's attribute list is replaced.
     */
    private Single loadTrainAttributes(Train train) {
        Single attributesAction;
        if (train.getTrainAttributeIds().isEmpty()) {
            attributesAction = Single.just(train);
        } else {
            Single attributesRequest = dictionaries.getTrainAttributeDao().findAll(train.getTrainAttributeIds());
            Function1 attributesApplier = new TrainAttributesApplier(train);
            attributesAction = attributesRequest.map(o -> (Train) attributesApplier.invoke(o));
        }

        return attributesAction.onErrorReturn(throwable -> train);
    }

    private Single loadTrainStop(TrainStop stop) {
        // There is no fallback before the map, so a failed station lookup skips the applier and
        // the stop is returned unchanged.
        Single planRequest = dictionaries.getPassengerDao().find(stop.getStationId());
        Function1 stationApplier = new TrainStopStationApplier(stop);

        Single trainStopPlanAction = planRequest.map(o -> (TrainStop) stationApplier.invoke(o))
                .onErrorReturn(throwable -> stop);

        return trainStopPlanAction;
    }

    /**
     * Each stop is resolved separately and the results are zipped; ZalriZoCollector then rebuilds
     * the train's stop list from the zipped values. A train with no stops is emitted as is.
     */
    private Single loadZalriZo(Train train) {
        Single stopsAction;
        if (train.getStops().isEmpty()) {
            stopsAction = Single.just(train);
        } else {
            Iterable<TrainStop> stops = (Iterable) train.getStops();
            Collection stopRequests = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(stops, 10));
            for (TrainStop stop : stops) {
                stopRequests.add(loadTrainStop(stop));
            }

            Function1 stopsCollector = new ZalriZoCollector(train);

            stopsAction = Single.zip(stopRequests, o -> (Train) stopsCollector.invoke(o))
                    .onErrorReturn(throwable -> train);
        }

        return stopsAction;
    }

    @Override
    public Single searchConnections(long startId, long endId) {
        // A database error becomes an all-null placeholder connection instead of an error signal.
        Single request = tickets.getTicketDao().find(startId, endId)
                .onErrorReturn(throwable -> emptyConnectionOnError((Throwable) throwable));

        // Only stored connections (positive id) are completed with dictionary data
        final class ConnectionEnricher extends Lambda implements Function1 {
            public final SingleSource enrich(Connection it) {
                Single result;
                if (it.getId() > 0L) {
                    result = enrichConnection(it);
                } else {
                    result = Single.just(it);
                }
                return result;
            }

            @Override
            public Object invoke(Object p0) {
                return enrich((Connection) p0);
            }

            ConnectionEnricher() {
                super(1);
            }
        }

        Function1 connectionEnricher = new ConnectionEnricher();
        // Only the single connection emitted by the DAO passes through ConnectionEnricher.
        Single connectionsEnrichmentAction = request.flatMap(o -> flatMapConnection(connectionEnricher, o));

        return connectionsEnrichmentAction;
    }

    @Override
    public String getConnectionId(Connection connection) {
        StringBuilder buf = new StringBuilder();
        List ts = connection.getTrains();
        int tc = ts.size();

        for (int i = 0; i < tc; ++i) {
            Train t = (Train) connection.getTrains().get(i);
            Object[] trainArgs = new Object[5];
            Station startStation = t.getStartStation();
            String string = startStation != null ? startStation.getName() : null;
            if (string == null) {
                string = "";
            }

            trainArgs[0] = string;
            Station endStation = t.getEndStation();
            string = endStation != null ? endStation.getName() : null;
            if (string == null) {
                string = "";
            }

            trainArgs[1] = string;
            trainArgs[2] = DateUtils.INSTANCE.formatWeekdayDate(connection.getDeparture());
            trainArgs[3] = displayTrainName(t);
            trainArgs[4] = routeDescription(t);
            buf.append(resources.format(AppStrings.TRAIN_FORMAT, trainArgs));
            // The transfer block is added after every train except the last. For example, with 3
            // trains, transfers follow trains 0 and 1, and train 2 gets only the blank line.
            if (tc > 1 && i < tc - 1) {
                // Transfer time in minutes until the next train departs
                long diffMin = Math.abs(t.getArrival().getTimeInMillis() - ((Train) connection.getTrains().get(i + 1)).getDeparture().getTimeInMillis()) / 60000;
                buf.append("\n")
                        .append("\n");
                Object[] transferArgs = new Object[2];
                Station transferStation = t.getEndStation();
                string = transferStation != null ? transferStation.getName() : null;
                if (string == null) {
                    string = "";
                }

                transferArgs[0] = string;
                // The minute count is used both to pick the plural form and as the format
                // argument. The long value is narrowed to int.
                transferArgs[1] = resources.plural(TimeUnits.MINUTE, (int) diffMin, (int) diffMin);
                buf.append(resources.format(AppStrings.TRANSFER_FORMAT, transferArgs))
                        .append("\n")
                        .append("\n");
            } else {
                buf.append("\n")
                        .append("\n");
            }
        }

        return buf.toString();
    }

    @Override
    public Single getConnectionPrice(Connection connection, long priceInCents) {
        Single updateRequest = tickets.getTicketDao().updatePrice(connection, priceInCents);
        Function1 nonZeroCheck = NonZeroCheck.INSTANCE;

        return updateRequest.map(o -> mapToBoolean(nonZeroCheck, o));
    }

    public ConnectionRepository(DictionariesDb dictionaries, TicketsDb tickets, TextResolver resources) {
        super();
        this.dictionaries = dictionaries;
        this.tickets = tickets;
        this.resources = resources;
    }
}
