/*
 * Use case whose Single is the list of orders straight from OrdersApi.getOrders, with no mapping
 * or filtering.
 */
package app.orders;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

import app.data.api.OrdersApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;

public final class GetAllOrdersUseCase extends SingleUseCase {
    private final OrdersApi ordersRepository;

    public GetAllOrdersUseCase(OrdersApi ordersRepository, SingleProvider executionThread, SingleFactory postExecutionThread) {
        super(executionThread, postExecutionThread);
        // These null checks run after super, so SingleUseCase receives the thread providers before
        // they are checked.
        Intrinsics.checkNotNullParameter(ordersRepository, "ordersRepository");
        Intrinsics.checkNotNullParameter(executionThread, "executionThread");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        this.ordersRepository = ordersRepository;
    }


    @Override
// app.usecase2.SingleUseCase
    protected Single createSingle() {
        // Returned unchanged; the repository is asked again every time createSingle runs.
        return this.ordersRepository.getOrders();
    }
}
