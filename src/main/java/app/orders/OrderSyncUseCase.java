/*
 * Synchronises one order. It fetches the order remotely by orderId, saves it locally, updates it
 * locally, makes sure its connection is stored, then downloads and stores its ticket bytes,
 * emitting the resulting order. Each step is a flatMap on the previous Single, so it waits for the
 * previous emission, and each step casts whatever the previous call emitted to OrderWithTickets.
 * Errors from getClient, saveOrder or updateOrder fail the whole Single. ensureConnection and
 * saveOrderTickets turn errors of the Singles they build into the order they received, so the
 * chain continues past them.
 */
package app.orders;

import app.data.api.ClientApi;
import app.data.api.ConnectionApi;
import app.data.api.OrdersApi;
import app.data.api.ReservationApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.ResponseBody;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import pl.torrevex.domain.model.OrderWithTickets;

public final class OrderSyncUseCase extends SingleUseCase {
    /**
     * Used only for the initial getClient call; later steps use the id of the order that was
     * fetched.
     */
    private final long orderId;
    private final ClientApi ordersRemote;
    private final OrdersApi ordersLocal;
    private final ReservationApi connectionsRemote;
    private final ConnectionApi connectionsLocal;

    /**
     * super runs before the null checks, so a null thread argument reaches SingleUseCase's
     * constructor first.
     */
    public OrderSyncUseCase(long orderId, ClientApi ordersRemoteRepository, OrdersApi ordersLocalRepository, ReservationApi connectionsRemoteRepository, ConnectionApi connectionsLocalRepository, SingleProvider executionThread, SingleFactory postExecutionThread) {
        super(executionThread, postExecutionThread);
        Intrinsics.checkNotNullParameter(ordersRemoteRepository, "ordersRemoteRepository");
        Intrinsics.checkNotNullParameter(ordersLocalRepository, "ordersLocalRepository");
        Intrinsics.checkNotNullParameter(connectionsRemoteRepository, "connectionsRemoteRepository");
        Intrinsics.checkNotNullParameter(connectionsLocalRepository, "connectionsLocalRepository");
        Intrinsics.checkNotNullParameter(executionThread, "executionThread");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        this.orderId = orderId;
        this.ordersRemote = ordersRemoteRepository;
        this.ordersLocal = ordersLocalRepository;
        this.connectionsRemote = connectionsRemoteRepository;
        this.connectionsLocal = connectionsLocalRepository;
    }

    @Override
    protected Single createSingle() {
        // getClient is invoked while building the chain; every later call is made only after the
        // step before it emits.
        Single client = this.ordersRemote.getClient(this.orderId);
        final class SaveLocalFunction extends Lambda implements Function1 {
            SaveLocalFunction() {
                super(1);
            }

            public final SingleSource save(OrderWithTickets it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Whatever saveOrder emits is what the update step receives, and it must be an
                // OrderWithTickets or the cast in UpdateLocalFunction.invoke fails the chain.
                return OrderSyncUseCase.access$getOrdersLocal(OrderSyncUseCase.this).saveOrder(it);
            }

            @Override
            public Object invoke(Object o) {
                return save((OrderWithTickets) o);
            }
        }
        Function1 saveLocal = new SaveLocalFunction();
        Single flatMap = client.flatMap(o -> flatMapLocalLoad(saveLocal, o));
        final class UpdateLocalFunction extends Lambda implements Function1 {
            UpdateLocalFunction() {
                super(1);
            }

            public final SingleSource update(OrderWithTickets it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return OrderSyncUseCase.access$getOrdersLocal(OrderSyncUseCase.this).updateOrder(it);
            }

            @Override
            public Object invoke(Object o) {
                return update((OrderWithTickets) o);
            }
        }
        Function1 updateLocal = new UpdateLocalFunction();
        // Runs the local update on the value emitted by saveOrder; its emission feeds the
        // connection check.
        flatMap = flatMap.flatMap(o -> flatMapLocalHandle(updateLocal, o));
        final class EnsureConnectionFunction extends Lambda implements Function1 {
            EnsureConnectionFunction() {
                super(1);
            }

            public final SingleSource ensure(OrderWithTickets it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return OrderSyncUseCase.access$ensureConnection(OrderSyncUseCase.this, it);
            }

            @Override
            public Object invoke(Object o) {
                return ensure((OrderWithTickets) o);
            }
        }
        Function1 ensureFn = new EnsureConnectionFunction();
        // The connection check emits the same order it received, or that order after any error, so
        // the persist step always gets an order when this step is reached.
        flatMap = flatMap.flatMap(o -> flatMapEnsureConnection(ensureFn, o));
        final class PersistOrderFunction extends Lambda implements Function1 {
            PersistOrderFunction() {
                super(1);
            }

            public final SingleSource persist(OrderWithTickets it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return OrderSyncUseCase.access$saveOrderTickets(OrderSyncUseCase.this, it);
            }

            @Override
            public Object invoke(Object o) {
                return persist((OrderWithTickets) o);
            }
        }
        Function1 persistFn = new PersistOrderFunction();
        // The last step's emission is the Single's result: the order after ticket storage, or the
        // unchanged order if storing failed.
        Single flatMap2 = flatMap.flatMap(o -> flatMapPersistOrder(persistFn, o));
        Intrinsics.checkNotNullExpressionValue(flatMap2, "flatMap(...)");
        return flatMap2;
    }

    // Downloads the order's ticket bytes and stores them locally; on any error the order is passed on unchanged
    private Single saveOrderTickets(OrderWithTickets order) {
        // Requests the ticket data by the order's own id and emits a ResponseBody.
        Single clientById = this.ordersRemote.getClientById(order.getId());
        final class OrderBytesFunction extends Lambda implements Function1 {
            OrderBytesFunction() {
                super(1);
            }

            /**
             * Static so the completion callback returns the captured order without touching the
             * enclosing instance.
             */
            private static OrderWithTickets keepOrder(OrderWithTickets order) {
                Intrinsics.checkNotNullParameter(order, "$order");
                return order;
            }

            public final SingleSource saveBytes(ResponseBody it) {
                Intrinsics.checkNotNullParameter(it, "it");
                OrdersApi ordersLocal = OrderSyncUseCase.access$getOrdersLocal(OrderSyncUseCase.this);
                long id = order.getId();
                // Bytes are taken from the response through TicketBytesExtractor before the upload
                // starts.
                byte[] bytes = TicketBytesExtractor.INSTANCE.extractBytes(it);
                Intrinsics.checkNotNullExpressionValue(bytes, "bytes(...)");
                // toSingle turns the upload's completion into an emission of the same order
                // object, keeping the chain's value type OrderWithTickets.
                return ordersLocal.uploadOrderDocument(id, bytes).toSingle(() -> keepOrder(order));
            }

            @Override
            public Object invoke(Object o) {
                return saveBytes((ResponseBody) o);
            }
        }
        Function1 saveOrderBytes = new OrderBytesFunction();
        // onErrorReturn sits after the flatMap, so a failed download, extraction or upload all
        // yield the original order.
        Single onErrorReturn = clientById.flatMap(o -> flatMapSaveOrderBytes(saveOrderBytes, o)).onErrorReturn(throwable -> keepOrderOnFailure(order, (Throwable) throwable));
        Intrinsics.checkNotNullExpressionValue(onErrorReturn, "onErrorReturn(...)");
        return onErrorReturn;
    }

    // Fetches and stores the order's connection only when it is not already stored locally
    private Single ensureConnection(OrderWithTickets order) {
        // Looks up the stored connection by the order's connection id and order id.
        Single connectionIdFromOrder = this.connectionsLocal.searchConnections(order.getConnectionId(), order.getId());
        Function1 filterSelected = ConnectionIdFilter.INSTANCE;
        // A failed lookup becomes false, so it is treated like a missing connection and triggers
        // the remote fetch.
        Single map = connectionIdFromOrder.map(o -> mapToConnectionExists(filterSelected, o)).onErrorReturn(throwable -> defaultFalseOnError((Throwable) throwable));
        final class ConnectionCheckFunction extends Lambda implements Function1 {
            ConnectionCheckFunction() {
                super(1);
            }

            private static SingleSource flatMapSaveConnection(Function1 $tmp0, Object p0) {
                Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
                Intrinsics.checkNotNullParameter(p0, "p0");
                return (SingleSource) $tmp0.invoke(p0);
            }

            /**
             * Example: a stored connection with id 7 maps to true and takes the Single.just branch
             * with no remote call, while id 0 or a failed lookup maps to false and fetches
             * reservations remotely.
             */
            public final SingleSource check(Boolean isConnectionInDb) {
                Intrinsics.checkNotNullParameter(isConnectionInDb, "isConnectionInDb");
                Single result;
                if (!isConnectionInDb) {
                    Single reservations = OrderSyncUseCase.access$getConnectionsRemote(OrderSyncUseCase.this).getReservations(order.getConnectionId(), order.getId());
                    Function1 saver = new ConnectionSaver(OrderSyncUseCase.this, order);
                    // Whatever getConnectionPrice emits is later passed to ReturnOrderMapper,
                    // which casts it to Boolean; a failed cast is an error that the onErrorReturn
                    // below turns into the order.
                    result = reservations.flatMap(o1 -> flatMapSaveConnection(saver, o1));
                } else {
                    // Already stored: emits TRUE directly so the later map runs the same way as
                    // after a fetch.
                    result = Single.just(Boolean.TRUE);
                }
                return result;
            }

            @Override
            public Object invoke(Object o) {
                return check((Boolean) o);
            }
        }
        Function1 check = new ConnectionCheckFunction();
        Single flatMap = map.flatMap(o -> flatMapConnectionCheck(check, o));
        Function1 returnOrder = new ReturnOrderMapper(order);
        // Placing onErrorReturn last means errors from the remote reservations, the local save or
        // the mapping all produce the original order.
        Single errorReturn = flatMap.map(o -> mapToOrderWithTickets(returnOrder, o)).onErrorReturn(throwable -> keepOrderOnError(order, (Throwable) throwable));
        Intrinsics.checkNotNullExpressionValue(errorReturn, "onErrorReturn(...)");
        return errorReturn;
    }

    /**
     * Adapter from the Kotlin function to RxJava's flatMap function; it invokes the function and
     * casts the result, and null checks throw on a null function or value.
     */
    private static final SingleSource flatMapConnectionCheck(Function1 $tmp0, Object p0) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (SingleSource) $tmp0.invoke(p0);
    }

    /**
     * Map adapter whose cast requires the mapper to return an OrderWithTickets.
     */
    private static final OrderWithTickets mapToOrderWithTickets(Function1 $tmp0, Object p0) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (OrderWithTickets) $tmp0.invoke(p0);
    }

    private static final OrderWithTickets keepOrderOnError(OrderWithTickets $order, Throwable it) {
        Intrinsics.checkNotNullParameter($order, "$order");
        Intrinsics.checkNotNullParameter(it, "it");
        return $order;
    }

    /**
     * Used by saveOrderTickets; it drops the Throwable and returns the order that was passed in.
     */
    private static final OrderWithTickets keepOrderOnFailure(OrderWithTickets $order, Throwable it) {
        Intrinsics.checkNotNullParameter($order, "$order");
        Intrinsics.checkNotNullParameter(it, "it");
        return $order;
    }

    private static final SingleSource flatMapSaveOrderBytes(Function1 $tmp0, Object p0) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (SingleSource) $tmp0.invoke(p0);
    }

    /**
     * Static bridges give the nested function classes and ConnectionSaver access to private
     * methods and fields.
     */
    public static final Single access$ensureConnection(OrderSyncUseCase useCase, OrderWithTickets order) {
        return useCase.ensureConnection(order);
    }

    public static final ConnectionApi access$getConnectionsLocal(OrderSyncUseCase useCase) {
        return useCase.connectionsLocal;
    }

    public static final ReservationApi access$getConnectionsRemote(OrderSyncUseCase useCase) {
        return useCase.connectionsRemote;
    }

    public static final Single access$saveOrderTickets(OrderSyncUseCase useCase, OrderWithTickets order) {
        return useCase.saveOrderTickets(order);
    }

    public static final OrdersApi access$getOrdersLocal(OrderSyncUseCase useCase) {
        return useCase.ordersLocal;
    }

    private static final SingleSource flatMapLocalLoad(Function1 $tmp0, Object p0) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (SingleSource) $tmp0.invoke(p0);
    }

    private static final SingleSource flatMapLocalHandle(Function1 $tmp0, Object p0) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (SingleSource) $tmp0.invoke(p0);
    }

    private static final SingleSource flatMapEnsureConnection(Function1 $tmp0, Object p0) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (SingleSource) $tmp0.invoke(p0);
    }

    private static final SingleSource flatMapPersistOrder(Function1 $tmp0, Object p0) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (SingleSource) $tmp0.invoke(p0);
    }

    private static final Boolean mapToConnectionExists(Function1 $tmp0, Object p0) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (Boolean) $tmp0.invoke(p0);
    }

    /**
     * Drops the error so that a failed local lookup reads as "connection not stored".
     */
    private static final Boolean defaultFalseOnError(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.FALSE;
    }

}
