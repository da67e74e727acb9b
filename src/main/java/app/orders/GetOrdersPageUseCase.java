package app.orders;

import app.data.api.ClientApi;
import app.data.api.OrdersApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;

import K4.l_2;

import L4.m_2;
import L4.n_2;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.List;

/**
 * Fetches one remote page of orders, then returns whatever deleteOrders on the local repository
 * emits for that list.
 */
public final class GetOrdersPageUseCase extends SingleUseCase {
    private final OrdersApi localRepository;
    private final int page;
    private final ClientApi remoteRepository;

    public GetOrdersPageUseCase(int i, ClientApi clientApi, OrdersApi ordersLocalRepository, SingleProvider executionThread, SingleFactory postExecutionThread) {
        super(executionThread, postExecutionThread);
        m_2.g(clientApi, "ordersRemoteRepository");
        m_2.g(ordersLocalRepository, "ordersLocalRepository");
        m_2.g(executionThread, "executionThread");
        m_2.g(postExecutionThread, "postExecutionThread");
        this.page = i;
        this.remoteRepository = clientApi;
        this.localRepository = ordersLocalRepository;
    }

    public static final OrdersApi getLocalRepository(GetOrdersPageUseCase getOrdersPageUseCase) {
        return getOrdersPageUseCase.localRepository;
    }

    private static final SingleSource invokeFunction(l_2 function, Object p0) {
        m_2.g(function, "$tmp0");
        m_2.g(p0, "p0");
        return (SingleSource) function.m(p0);
    }

    @Override // app.usecase2.SingleUseCase
    protected Single createSingle() {
        // The page size is fixed at 10. The page number is passed as given, with no range check
        // here.
        Single page = this.remoteRepository.getClientPage(this.page, 10);
        final class MapToLocalOrders extends n_2 implements l_2 {
            MapToLocalOrders() {
                super(1);
            }

            public final SingleSource mapToLocalOrders(List list) {
                m_2.g(list, "it");
                return GetOrdersPageUseCase.getLocalRepository(GetOrdersPageUseCase.this).deleteOrders(list);
            }

            @Override
            public Object m(Object o) {
                return mapToLocalOrders((List) o);
            }
        }
        l_2 objFunction = new MapToLocalOrders();
        // The result is the Single from deleteOrders, not the fetched list. An error from either
        // call ends the chain.
        Single singleFlatMap = page.flatMap(p0 -> invokeFunction(objFunction, p0));
        m_2.f(singleFlatMap, "flatMap(...)");
        return singleFlatMap;
    }
}
