/*
 * zip combiner that ignores the zipped values and returns the captured connection. The trains were
 * already filled in place, so nothing needs collecting.
 */
package pl.torrevex.data.local.repositories;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.Connection;

final class ConnectionSupplier extends Lambda implements Function1 {
    final Connection connection;

    public final Connection returnConnection(Object[] it) {
        return connection;
    }

    @Override
    public Object invoke(Object object) {
        return this.returnConnection((Object[]) object);
    }

    ConnectionSupplier(Connection connection) {
        super(1);
        this.connection = connection;
    }
}
