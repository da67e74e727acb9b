package app.orders;

import app.data.api.ClientApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;
import app.usecase2.UseCase;

import K4.l_2;

import L4.m_2;
import L4.n_2;

import io.reactivex.Single;
import io.reactivex.SingleSource;

/**
 * Deletes the client, then refreshes the active orders and then the user data. It emits the string
 * that deleteClient returned.
 */
public final class ActiveOrdersAndUserUseCase extends SingleUseCase {
    private final long userId;
    private final ClientApi ordersRemote;
    private final UseCase activeOrdersUseCase;
    private final UseCase userDataUseCase;

    public ActiveOrdersAndUserUseCase(long userId, ClientApi ordersRemoteRepository, UseCase getActiveOrdersUseCase, UseCase getUserDataUseCase, SingleProvider executionThread, SingleFactory postExecutionThread) {
        super(executionThread, postExecutionThread);
        m_2.g(ordersRemoteRepository, "ordersRemoteRepository");
        m_2.g(getActiveOrdersUseCase, "getActiveOrdersUseCase");
        m_2.g(getUserDataUseCase, "getUserDataUseCase");
        m_2.g(executionThread, "executionThread");
        m_2.g(postExecutionThread, "postExecutionThread");
        this.userId = userId;
        this.ordersRemote = ordersRemoteRepository;
        this.activeOrdersUseCase = getActiveOrdersUseCase;
        this.userDataUseCase = getUserDataUseCase;
    }

    @Override
    protected Single createSingle() {
        // Runs first. If it fails, neither refresh happens.
        Single deleteClient = this.ordersRemote.deleteClient(this.userId);
        final class ActiveOrdersFetcher extends n_2 implements l_2 {
            ActiveOrdersFetcher() {
                super(1);
            }

            public final SingleSource fetch(String it) {
                m_2.g(it, "it");
                return ActiveOrdersAndUserUseCase.access$mapActiveOrdersResult(ActiveOrdersAndUserUseCase.this, it);
            }

            @Override
            public Object m(Object o) {
                return fetch((String) o);
            }
        }
        l_2 fetchActive = new ActiveOrdersFetcher();
        // A failure to refresh active orders fails the whole use case, although the delete has
        // already gone through.
        Single flatMap = deleteClient.flatMap(o -> flatMapFetchActiveOrders(fetchActive, o));
        final class UserDataFetcher extends n_2 implements l_2 {
            UserDataFetcher() {
                super(1);
            }

            public final SingleSource fetch(String it) {
                m_2.g(it, "it");
                return ActiveOrdersAndUserUseCase.access$mapUserDataResult(ActiveOrdersAndUserUseCase.this, it);
            }

            @Override
            public Object m(Object o) {
                return fetch((String) o);
            }
        }
        l_2 fetchUser = new UserDataFetcher();
        // User data is refreshed only after the active orders succeed. A failure here is absorbed.
        flatMap = flatMap.flatMap(o -> flatMapFetchUserData(fetchUser, o));
        m_2.f(flatMap, "flatMap(...)");
        return flatMap;
    }

    // Refreshes the active orders, then passes the refunded amount on
    private final Single mapActiveOrdersResult(String refundedAmount) {
        // The result of execute() is cast to Single; any other type fails here with
        // ClassCastException.
        Single single = (Single) this.activeOrdersUseCase.execute();
        l_2 mapper = new ActiveOrdersMapper(refundedAmount);
        Single map = single.map(o -> applyActiveOrdersMap(mapper, o));
        m_2.f(map, "map(...)");
        return map;
    }

    // Refreshes the user data, then passes the refunded amount on, also when that fails
    private final Single mapUserDataResult(String refundedAmount) {
        Single single = (Single) this.userDataUseCase.execute();
        l_2 mapper = new UserDataMapper(refundedAmount);
        // onErrorReturn covers errors emitted by the user data Single, so the amount still reaches
        // the caller.
        Single map = single.map(o -> applyUserDataMap(mapper, o)).onErrorReturn(throwable -> keepStringOnError(refundedAmount, (Throwable) throwable));
        m_2.f(map, "onErrorReturn(...)");
        return map;
    }

    public static final Single access$mapActiveOrdersResult(ActiveOrdersAndUserUseCase useCase, String refundedAmount) {
        return useCase.mapActiveOrdersResult(refundedAmount);
    }

    public static final Single access$mapUserDataResult(ActiveOrdersAndUserUseCase useCase, String refundedAmount) {
        return useCase.mapUserDataResult(refundedAmount);
    }

    private static final SingleSource flatMapFetchActiveOrders(l_2 $tmp0, Object p0) {
        m_2.g($tmp0, "$tmp0");
        m_2.g(p0, "p0");
        return (SingleSource) $tmp0.m(p0);
    }

    private static final SingleSource flatMapFetchUserData(l_2 $tmp0, Object p0) {
        m_2.g($tmp0, "$tmp0");
        m_2.g(p0, "p0");
        return (SingleSource) $tmp0.m(p0);
    }

    private static final String applyActiveOrdersMap(l_2 $tmp0, Object p0) {
        m_2.g($tmp0, "$tmp0");
        m_2.g(p0, "p0");
        return (String) $tmp0.m(p0);
    }

    private static final String applyUserDataMap(l_2 $tmp0, Object p0) {
        m_2.g($tmp0, "$tmp0");
        m_2.g(p0, "p0");
        return (String) $tmp0.m(p0);
    }

    private static final String keepStringOnError(String $refundedAmount, Throwable it) {
        m_2.g($refundedAmount, "$refundedAmount");
        m_2.g(it, "it");
        return $refundedAmount;
    }

}
