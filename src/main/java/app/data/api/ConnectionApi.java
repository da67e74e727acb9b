/*
 * Declares connection search between two ids, a synchronous id lookup for a Connection, and an
 * asynchronous price query.
 */
package app.data.api;

import io.reactivex.Single;

import pl.torrevex.domain.model.Connection;

public interface ConnectionApi {
   Single searchConnections(long startId, long endId);

   String getConnectionId(Connection connection);

   Single getConnectionPrice(Connection connection, long id);
}
