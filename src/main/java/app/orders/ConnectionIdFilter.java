package app.orders;

import K4.l_2;

import L4.m_2;
import L4.n_2;

import pl.torrevex.domain.model.Connection;

/**
 * Stateless, so the one shared INSTANCE serves every check.
 */
final class ConnectionIdFilter extends n_2 implements l_2 {
    public static final ConnectionIdFilter INSTANCE = new ConnectionIdFilter();

    ConnectionIdFilter() {
        super(1);
    }

    public final Boolean isValid(Connection connection) {
        m_2.g(connection, "it");
        // Ids of 0 or below count as not stored. For example, id 0 gives false and triggers a
        // remote fetch.
        return connection.getId() > 0;
    }

    @Override
    public Object m(Object o) {
       return isValid((Connection) o);
    }
}
