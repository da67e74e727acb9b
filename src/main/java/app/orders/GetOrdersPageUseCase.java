/*
 * Fetches one page of ten entries from ClientApi.getClientPage for the page number given at
 * construction, then passes that list to OrdersApi.deleteOrders. The Single from deleteOrders is
 * the use case's result, so callers receive whatever it emits, not the fetched page. The local
 * step class reaches the private repository through getLocalRepository, and invokeFunction adapts
 * it to the flatMap callback. If the page request fails, the chain ends before deleteOrders runs.
 */
package app.orders;

import app.data.api.ClientApi;
import app.data.api.OrdersApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.List;

public final class GetOrdersPageUseCase extends SingleUseCase {
    private final OrdersApi localRepository;
    private final int page;
    private final ClientApi remoteRepository;

    /**
     * The page number is stored as given, with no range check; only the object arguments are
     * null-checked, and only after super has received the providers.
     */
    public GetOrdersPageUseCase(int i, ClientApi clientApi, OrdersApi ordersLocalRepository, SingleProvider executionThread, SingleFactory postExecutionThread) {
        super(executionThread, postExecutionThread);
        Intrinsics.checkNotNullParameter(clientApi, "ordersRemoteRepository");
        Intrinsics.checkNotNullParameter(ordersLocalRepository, "ordersLocalRepository");
        Intrinsics.checkNotNullParameter(executionThread, "executionThread");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        this.page = i;
        this.remoteRepository = clientApi;
        this.localRepository = ordersLocalRepository;
    }

    public static final OrdersApi getLocalRepository(GetOrdersPageUseCase getOrdersPageUseCase) {
        return getOrdersPageUseCase.localRepository;
    }

    /**
     * Casts the step's result to SingleSource for flatMap, rejecting a null function or argument.
     */
    private static final SingleSource invokeFunction(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (SingleSource) function.invoke(p0);
    }

    @Override // app.usecase2.SingleUseCase
    protected Single createSingle() {
        // The page size is fixed at 10 whatever page is requested.
        Single page = this.remoteRepository.getClientPage(this.page, 10);
        final class MapToLocalOrders extends Lambda implements Function1 {
            MapToLocalOrders() {
                super(1);
            }

            public final SingleSource mapToLocalOrders(List list) {
                Intrinsics.checkNotNullParameter(list, "it");
                return GetOrdersPageUseCase.getLocalRepository(GetOrdersPageUseCase.this).deleteOrders(list);
            }

            @Override
            public Object invoke(Object o) {
                return mapToLocalOrders((List) o);
            }
        }
        Function1 objFunction = new MapToLocalOrders();
        Single singleFlatMap = page.flatMap(p0 -> invokeFunction(objFunction, p0));
        Intrinsics.checkNotNullExpressionValue(singleFlatMap, "flatMap(...)");
        return singleFlatMap;
    }
}
