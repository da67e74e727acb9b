/*
 * Used when the order's connection is missing locally. For each Connection from the remote
 * reservations call, it calls getConnectionPrice on the local connection API with that connection
 * and the captured order's id, returning the resulting Single.
 */
package app.orders;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.SingleSource;

import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.OrderWithTickets;

final class ConnectionSaver extends Lambda implements Function1 {
    final OrderSyncUseCase useCase;
    final OrderWithTickets order;

	ConnectionSaver(OrderSyncUseCase useCase, OrderWithTickets order) {
		super(1);
		this.useCase = useCase;
		this.order = order;
	}

    public final SingleSource saveConnection(Connection connection) {
        Intrinsics.checkNotNullParameter(connection, "it");
        return OrderSyncUseCase.access$getConnectionsLocal(useCase).getConnectionPrice(connection, order.getId());
    }

    @Override
    public Object invoke(Object o) {
        return saveConnection((Connection) o);
    }
}
