/*
 * Reads and writes a connection together with its trains and each train's stops, converting
 * between domain objects and their mutable storage forms. Subclasses supply the single-table
 * loads, inserts and deletes. getConnection maps the loaded connection row into a domain
 * Connection, then fills in its trains and each train's stops by further synchronous loads.
 * saveConnection inserts the connection row first, and only after that insert succeeds does it
 * hand the connection to ConnectionTrainSaver, which stores each train through
 * insertTrainWithStops.
 */
package app.catalog;

import app.connections.model.MutableConnection;
import app.connections.model.MutableTrain;
import app.connections.model.MutableTrainStop;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.Train;
import pl.torrevex.domain.model.TrainStop;

public abstract class ConnectionRepository {
    protected abstract int deleteStopsByTrainId(List<Long> list);

    protected abstract int deleteTrainsById(List<Long> list);

    protected abstract Single<MutableConnection> loadConnection(long connectionId, long userId);

    protected abstract long insertTrain(MutableTrain mutableTrain);

    protected abstract List<Long> insertStops(List<MutableTrainStop> list);

    protected abstract Single<Long> insertConnection(MutableConnection mutableConnection);

    protected abstract List<MutableTrain> loadTrains(long connectionId);

    protected abstract List<MutableTrainStop> loadStops(long trainId);

    /**
     * Runs one loadStops query per train, so a connection with three trains costs four loads in
     * all. Stops are looked up by the id of the converted Train, and an empty train list gives an
     * empty result.
     */
    private final List<Train> loadTrainsWithStops(long connectionId) {
        List<MutableTrain> trains = loadTrains(connectionId);
        // collectionSizeOrDefault presizes the list to the source's size, or to 10 when the source
        // is not a Collection.
        ArrayList<Train> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(trains, 10));
        for (MutableTrain train : trains) {
            Train t = train.toTrain();
            List<MutableTrainStop> stops = loadStops(t.getId());
            ArrayList<TrainStop> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(stops, 10));
            for (MutableTrainStop stateToStop : stops) {
                arrayList2.add(stateToStop.toTrainStop());
            }
            t.setStops(arrayList2);
            arrayList.add(t);
        }
        return arrayList;
    }

    /**
     * Stops are rebuilt against the row id that insertTrain returns, not against train.getId(), so
     * they attach to the train row just written.
     */
    final void insertTrainWithStops(Train train, long connectionId) {
        long trainId = insertTrain(new MutableTrain(train, connectionId));
        deleteTrainsById(CollectionsKt.listOf(train.getId()));
        Iterable<TrainStop> zalriZo = train.getStops();
        ArrayList<MutableTrainStop> mappedZalriZo = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(zalriZo, 10));
        for (TrainStop trainStop : zalriZo) {
            mappedZalriZo.add(new MutableTrainStop(trainStop, trainId));
        }
        // Deleting first keeps stops from an earlier save of the same train from piling up next to
        // the new ones, so the train ends with exactly the given stops.
        deleteStopsByTrainId(CollectionsKt.listOf(trainId));
        insertStops(mappedZalriZo);
    }

    /**
     * Adapts the Kotlin Function1 mapper to the Rx map callback by casting its result;
     * saveConnection$lambda$1 below does the same for Long.
     */
    private static final Connection getConnection$lambda$3(Function1 function, Object obj) {
        return (Connection) function.invoke(obj);
    }

    private static final Long saveConnection$lambda$1(Function1 function, Object obj) {
        return (Long) function.invoke(obj);
    }

    /**
     * Trains and stops are loaded synchronously inside map, on whichever thread delivers the
     * connection.
     */
    // The names the local connection repository calls: read one stored connection, store one.
    public final Single<Connection> find(long connectionId, long userId) {
        return getConnection(connectionId, userId);
    }

    public final Single<Long> updatePrice(Connection connection, long userId) {
        return saveConnection(connection, userId);
    }

    /**
     * The connectionId captured here, not the id inside the loaded row, selects which trains are
     * loaded.
     */
    public final Single<Connection> getConnection(final long connectionId, long userId) {
        Single<MutableConnection> connection = loadConnection(connectionId, userId);
        final class ConnectionMapper extends Lambda implements Function1 {
            ConnectionMapper() {
                super(1);
            }

            public final Connection apply(MutableConnection it) {
                Connection con = it.toConnection();
                con.setTrains(ConnectionRepository.this.loadTrainsWithStops(connectionId));
                return con;
            }

            @Override
            public Object invoke(Object p0) {
                return apply((MutableConnection) p0);
            }
        }
        Function1 mapper = new ConnectionMapper();
        return connection.map(obj -> getConnection$lambda$3(mapper, obj));
    }

    /**
     * If insertConnection errors, no trains are written. On success the emitted value is the id
     * held by the given connection object, not the value the insert emitted.
     */
    public final Single<Long> saveConnection(final Connection connection, long userId) {
        Single<Long> connectionId = insertConnection(new MutableConnection(connection, userId));
        Function1 saver = new ConnectionTrainSaver(connection, this);
        return connectionId.map(obj -> saveConnection$lambda$1(saver, obj));
    }
}
