/*
 * Decides whether a connection found in the local lookup counts as present: it must have a
 * positive id. An id of 0 yields false, and syncConnection then fetches the connection remotely.
 */
package app.orders;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.Connection;

final class ConnectionValidator extends Lambda implements Function1 {
    public static final ConnectionValidator INSTANCE = new ConnectionValidator();

    ConnectionValidator() {
        super(1);
    }

    public final Boolean isValid(Connection it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getId() > 0L;
    }

    @Override
    public Object invoke(Object value) {
        return isValid((Connection) value);
    }
}
