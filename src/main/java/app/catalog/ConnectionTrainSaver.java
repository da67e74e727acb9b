/*
 * Rx map step that runs after a connection row has been stored. It writes each of the connection's
 * trains with its stops through the repository, then emits the connection's own id and ignores the
 * incoming value.
 */
package app.catalog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.Train;

// Stores every train of the saved connection together with its stops.
final class ConnectionTrainSaver extends Lambda implements Function1 {
    final Connection connection;
    final ConnectionRepository repository;

    ConnectionTrainSaver(Connection connection, ConnectionRepository repository) {
        super(1);
        this.connection = connection;
        this.repository = repository;
    }

    public final Long apply(Long it) {
        // An empty train list writes nothing and still emits the id.
        for (Train train : this.connection.getTrains()) {
            this.repository.insertTrainWithStops(train, this.connection.getId());
        }
        return Long.valueOf(this.connection.getId());
    }

    @Override
    public Object invoke(Object p0) {
        return apply((Long) p0);
    }
}
