/*
 * Stateless predicate, shared as INSTANCE, that is true when a Connection's id is above zero; an
 * id of 0 or below counts as not stored locally.
 */
package app.orders;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.Connection;

final class ConnectionIdFilter extends Lambda implements Function1 {
    public static final ConnectionIdFilter INSTANCE = new ConnectionIdFilter();

    ConnectionIdFilter() {
        super(1);
    }

    public final Boolean isValid(Connection connection) {
        Intrinsics.checkNotNullParameter(connection, "it");
        return connection.getId() > 0;
    }

    @Override
    public Object invoke(Object o) {
       return isValid((Connection) o);
    }
}
