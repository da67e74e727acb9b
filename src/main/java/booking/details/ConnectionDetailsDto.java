/*
 * A Serializable value wrapper around one Connection that may be null. Equality, hashing and
 * toString all defer to that connection.
 */
package booking.details;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import pl.torrevex.domain.model.Connection;

public final class ConnectionDetailsDto implements Serializable {
    private final Connection connection;

    public ConnectionDetailsDto(Connection connection) {
        this.connection = connection;
    }

    public final Connection getConnection() {
        return this.connection;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConnectionDetailsDto)) {
            return false;
        }
        ConnectionDetailsDto connectionDetailsDto = (ConnectionDetailsDto) other;
        // areEqual treats two null connections as equal, so two wrappers of null compare equal and
        // both hash to 0.
        return Intrinsics.areEqual(this.connection, connectionDetailsDto.connection);
    }

    public int hashCode() {
        Connection connection = this.connection;
        return connection == null ? 0 : connection.hashCode();
    }

    public String toString() {
        return "ConnectionDetailsDto(connection=" + this.connection + ")";
    }
}
