package app.orders;

import K4.l_2;

import L4.m_2;
import L4.n_2;

import io.reactivex.SingleSource;

import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.OrderWithTickets;

/**
 * Saves a remotely fetched connection for the order it was fetched for. It holds the use case only
 * to reach its private local repository.
 */
final class ConnectionSaver extends n_2 implements l_2 {
    final OrderSyncUseCase useCase;
    final OrderWithTickets order;

	ConnectionSaver(OrderSyncUseCase useCase, OrderWithTickets order) {
		super(1);
		this.useCase = useCase;
		this.order = order;
	}

    public final SingleSource saveConnection(Connection connection) {
        m_2.g(connection, "it");
        // The second argument is the order's id, the same one used in the local lookup.
        return OrderSyncUseCase.access$getConnectionsLocal(useCase).saveConnection(connection, order.getId());
    }

    @Override
    public Object m(Object o) {
        return saveConnection((Connection) o);
    }
}
