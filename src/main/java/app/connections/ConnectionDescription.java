/*
 * Returns the connection id that the connection API gives for one fixed connection. Both values
 * are set at construction and must be non-null, and each execute call asks the API again.
 */
package app.connections;

import kotlin.jvm.internal.Intrinsics;

import app.data.api.ConnectionApi;
import app.usecase2.UseCase;

import pl.torrevex.domain.model.Connection;

public final class ConnectionDescription implements UseCase {
    private final Connection connection;
    private final ConnectionApi repository;

    public ConnectionDescription(Connection connection, ConnectionApi connectionApi) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        Intrinsics.checkNotNullParameter(connectionApi, "connectionsRepository");
        this.connection = connection;
        this.repository = connectionApi;
    }

    @Override
    public String execute() {
        return this.repository.getConnectionId(this.connection);
    }
}
