/*
 * Serializable holder for a connection, its options, the ticket owner and the passenger list,
 * exposed through getters only. Any field may be null, since the constructor checks nothing.
 * Equality, hashing and the text form all cover the four fields and handle nulls. Serializing
 * succeeds only if the held objects are themselves serializable.
 */
package connectionoptions;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.ConnectionOptions;
import pl.torrevex.domain.model.Passenger;

public final class ConnectionOptionsDTO implements Serializable {
    private Connection connection;

    private ConnectionOptions connectionOptions;

    private List passengers;

    private Passenger ticketOwner;

    public ConnectionOptionsDTO(ConnectionOptions connectionOptions, Connection connection, Passenger passenger, List list) {
        this.connectionOptions = connectionOptions;
        this.connection = connection;
        this.ticketOwner = passenger;
        this.passengers = list;
    }

    public final Connection getConnection() {
        return this.connection;
    }

    public final ConnectionOptions getConnectionOptions() {
        return this.connectionOptions;
    }

    public final List getPassengers() {
        return this.passengers;
    }

    public final Passenger getTicketOwner() {
        return this.ticketOwner;
    }

    /**
     * Two instances are equal when each of the four fields is equal by equals or both are null.
     * The first mismatch ends the check.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectionOptionsDTO)) {
            return false;
        }
        ConnectionOptionsDTO connectionOptionsDTO = (ConnectionOptionsDTO) obj;
        if (!Intrinsics.areEqual(this.connectionOptions, connectionOptionsDTO.connectionOptions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.connection, connectionOptionsDTO.connection)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ticketOwner, connectionOptionsDTO.ticketOwner)) {
            return false;
        }
        return Intrinsics.areEqual(this.passengers, connectionOptionsDTO.passengers);
    }

    /**
     * Each field's hash (0 for null) is added and then multiplied by 31, in the order options,
     * connection, ticket owner, passengers. An instance with only an options hash a gives a times
     * 29791, and one with every field null gives 0. Overflow wraps as in int arithmetic.
     */
    public int hashCode() {
        ConnectionOptions connectionOptions = this.connectionOptions;
        int iHashCode = (connectionOptions != null ? connectionOptions.hashCode() : 0) * 31;
        Connection connection = this.connection;
        int iHashCode2 = (iHashCode + (connection != null ? connection.hashCode() : 0)) * 31;
        Passenger passenger = this.ticketOwner;
        int iHashCode3 = (iHashCode2 + (passenger != null ? passenger.hashCode() : 0)) * 31;
        List list = this.passengers;
        return iHashCode3 + (list != null ? list.hashCode() : 0);
    }

    public String toString() {
        ConnectionOptions connectionOptions = this.connectionOptions;
        Connection connection = this.connection;
        Passenger passenger = this.ticketOwner;
        List list = this.passengers;
        return "ConnectionOptionsDTO(connectionOptions=" + connectionOptions + ", connection=" + connection + ", ticketOwner=" + passenger + ", passengers=" + list + ")";
    }
}
