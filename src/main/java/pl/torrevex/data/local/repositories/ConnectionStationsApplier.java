/*
 * zip combiner used by enrichConnection. It copies the looked-up start and end stations into the
 * captured connection and returns that same connection object.
 */
package pl.torrevex.data.local.repositories;

import app.model2.EditableStation;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.Connection;

final class ConnectionStationsApplier extends Lambda implements Function2 {
    final Connection connection;

    public final Connection applyStations(EditableStation startStation, EditableStation endStation) {
        Connection result = connection;
        // A non-positive id marks a missing station, such as the fallback EditableStation, and
        // leaves the existing value untouched.
        if (startStation.getId() > 0L) {
            result.setStartStation(startStation.toStation());
        }

        if (endStation.getId() > 0L) {
            result.setEndStation(endStation.toStation());
        }

        return result;
    }

    @Override
    public Object invoke(Object t1, Object t2) {
        return this.applyStations((EditableStation) t1, (EditableStation) t2);
    }

    ConnectionStationsApplier(Connection connection) {
        super(2);
        this.connection = connection;
    }
}
