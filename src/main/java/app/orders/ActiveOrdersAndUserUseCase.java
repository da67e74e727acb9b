/*
 * Builds a Single that calls deleteClient for the stored user id, then runs the active-orders use
 * case and then the user-data use case, each step emitting again the string that deleteClient
 * produced. The steps are chained with flatMap, so each one starts only after the previous one has
 * emitted. Nested fetcher classes cast each emitted value to String and reach the private steps
 * through the static access$ bridges. An error from deleteClient or from the active-orders step
 * fails the whole Single, while an error in the user-data step is replaced by the string.
 */
package app.orders;

import app.data.api.ClientApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;
import app.usecase2.UseCase;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Single;
import io.reactivex.SingleSource;

public final class ActiveOrdersAndUserUseCase extends SingleUseCase {
    /**
     * Id handed to deleteClient; no later step reads it.
     */
    private final long userId;
    private final ClientApi ordersRemote;
    private final UseCase activeOrdersUseCase;
    private final UseCase userDataUseCase;

    /**
     * super runs before the null checks, so a null thread argument reaches SingleUseCase's
     * constructor before checkNotNullParameter throws for it.
     */
    public ActiveOrdersAndUserUseCase(long userId, ClientApi ordersRemoteRepository, UseCase getActiveOrdersUseCase, UseCase getUserDataUseCase, SingleProvider executionThread, SingleFactory postExecutionThread) {
        super(executionThread, postExecutionThread);
        Intrinsics.checkNotNullParameter(ordersRemoteRepository, "ordersRemoteRepository");
        Intrinsics.checkNotNullParameter(getActiveOrdersUseCase, "getActiveOrdersUseCase");
        Intrinsics.checkNotNullParameter(getUserDataUseCase, "getUserDataUseCase");
        Intrinsics.checkNotNullParameter(executionThread, "executionThread");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        this.userId = userId;
        this.ordersRemote = ordersRemoteRepository;
        this.activeOrdersUseCase = getActiveOrdersUseCase;
        this.userDataUseCase = getUserDataUseCase;
    }

    @Override
    protected Single createSingle() {
        // deleteClient is invoked when createSingle runs, while the later steps are only invoked
        // once this Single emits.
        Single deleteClient = this.ordersRemote.deleteClient(this.userId);
        // Casts the emitted value to String, so a value of another type fails with
        // ClassCastException inside flatMap and becomes an error of the returned Single.
        final class ActiveOrdersFetcher extends Lambda implements Function1 {
            ActiveOrdersFetcher() {
                super(1);
            }

            public final SingleSource fetch(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return ActiveOrdersAndUserUseCase.access$mapActiveOrdersResult(ActiveOrdersAndUserUseCase.this, it);
            }

            @Override
            public Object invoke(Object o) {
                return fetch((String) o);
            }
        }
        Function1 fetchActive = new ActiveOrdersFetcher();
        // Subscribes to the active-orders step only after deleteClient succeeds; an error from
        // deleteClient skips both later steps.
        Single flatMap = deleteClient.flatMap(o -> flatMapFetchActiveOrders(fetchActive, o));
        final class UserDataFetcher extends Lambda implements Function1 {
            UserDataFetcher() {
                super(1);
            }

            public final SingleSource fetch(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return ActiveOrdersAndUserUseCase.access$mapUserDataResult(ActiveOrdersAndUserUseCase.this, it);
            }

            @Override
            public Object invoke(Object o) {
                return fetch((String) o);
            }
        }
        Function1 fetchUser = new UserDataFetcher();
        // The value arriving here is the string re-emitted by the active-orders step. For example,
        // if deleteClient emits "12.50", both steps receive "12.50" and the Single emits "12.50",
        // even when the user fetch fails.
        flatMap = flatMap.flatMap(o -> flatMapFetchUserData(fetchUser, o));
        Intrinsics.checkNotNullExpressionValue(flatMap, "flatMap(...)");
        return flatMap;
    }

    // Refreshes the active orders, then passes the refunded amount on
    private final Single mapActiveOrdersResult(String refundedAmount) {
        // The execute() result is cast to Single, so a use case that returns another type throws
        // inside the flatMap function and fails the chain.
        Single single = (Single) this.activeOrdersUseCase.execute();
        Function1 mapper = new ActiveOrdersMapper(refundedAmount);
        // The list itself is dropped; only a successful emission matters, and an error here
        // propagates unchanged.
        Single map = single.map(o -> applyActiveOrdersMap(mapper, o));
        Intrinsics.checkNotNullExpressionValue(map, "map(...)");
        return map;
    }

    // Refreshes the user data, then passes the refunded amount on, also when that fails
    private final Single mapUserDataResult(String refundedAmount) {
        Single single = (Single) this.userDataUseCase.execute();
        Function1 mapper = new UserDataMapper(refundedAmount);
        // onErrorReturn is applied after map, so a failed fetch and a failed mapping both yield
        // the string.
        Single map = single.map(o -> applyUserDataMap(mapper, o)).onErrorReturn(throwable -> keepStringOnError(refundedAmount, (Throwable) throwable));
        Intrinsics.checkNotNullExpressionValue(map, "onErrorReturn(...)");
        return map;
    }

    /**
     * Static bridges let the nested fetcher classes call the private step methods.
     */
    public static final Single access$mapActiveOrdersResult(ActiveOrdersAndUserUseCase useCase, String refundedAmount) {
        return useCase.mapActiveOrdersResult(refundedAmount);
    }

    public static final Single access$mapUserDataResult(ActiveOrdersAndUserUseCase useCase, String refundedAmount) {
        return useCase.mapUserDataResult(refundedAmount);
    }

    /**
     * Invokes the Kotlin function for flatMap and casts its result; checkNotNullParameter throws
     * on a null function or value.
     */
    private static final SingleSource flatMapFetchActiveOrders(Function1 $tmp0, Object p0) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (SingleSource) $tmp0.invoke(p0);
    }

    private static final SingleSource flatMapFetchUserData(Function1 $tmp0, Object p0) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (SingleSource) $tmp0.invoke(p0);
    }

    /**
     * Same adapter for map, casting the mapper's result to String.
     */
    private static final String applyActiveOrdersMap(Function1 $tmp0, Object p0) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (String) $tmp0.invoke(p0);
    }

    private static final String applyUserDataMap(Function1 $tmp0, Object p0) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (String) $tmp0.invoke(p0);
    }

    /**
     * Ignores the Throwable, so any failure of the user-data step becomes a plain emission of the
     * string.
     */
    private static final String keepStringOnError(String $refundedAmount, Throwable it) {
        Intrinsics.checkNotNullParameter($refundedAmount, "$refundedAmount");
        Intrinsics.checkNotNullParameter(it, "it");
        return $refundedAmount;
    }

}
