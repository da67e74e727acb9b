/*
 * Takes a connection fetched from the remote reservations source and asks the local connection
 * repository for its price under the captured order's id. The returned SingleSource becomes the
 * result of the ensure step in syncConnection, whose error handler turns any failure into true.
 */
package app.orders;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.SingleSource;

import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.Order;

final class OrderConnectionSaver extends Lambda implements Function1 {
    final OrderSyncUseCase2 useCase;
    final Order order;

    OrderConnectionSaver(OrderSyncUseCase2 useCase, Order order) {
        super(1);
        this.useCase = useCase;
        this.order = order;
    }

    public final SingleSource saveConnection(Connection it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return OrderSyncUseCase2.access$getConnectionsLocalRepository(this.useCase).getConnectionPrice(it, this.order.getId());
    }

    @Override
    public Object invoke(Object value) {
        return saveConnection((Connection) value);
    }
}
