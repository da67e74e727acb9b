package app.orders;

import app.data.api.ClientApi;
import app.data.api.ConnectionApi;
import app.data.api.OrdersApi;
import app.data.api.ReservationApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;

import K4.l_2;

import L4.m_2;
import L4.n_2;

import g5.F_2;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import pl.torrevex.domain.model.OrderWithTickets;

/**
 * Syncs one order in a fixed order: fetch it remotely, save and update it locally, make sure its
 * connection is stored, then store its ticket bytes. A failed fetch, save or update fails the
 * whole chain. The last two steps instead fall back to passing the order on.
 */
public final class OrderSyncUseCase extends SingleUseCase {
    private final long orderId;
    private final ClientApi ordersRemote;
    private final OrdersApi ordersLocal;
    private final ReservationApi connectionsRemote;
    private final ConnectionApi connectionsLocal;

    public OrderSyncUseCase(long orderId, ClientApi ordersRemoteRepository, OrdersApi ordersLocalRepository, ReservationApi connectionsRemoteRepository, ConnectionApi connectionsLocalRepository, SingleProvider executionThread, SingleFactory postExecutionThread) {
        super(executionThread, postExecutionThread);
        m_2.g(ordersRemoteRepository, "ordersRemoteRepository");
        m_2.g(ordersLocalRepository, "ordersLocalRepository");
        m_2.g(connectionsRemoteRepository, "connectionsRemoteRepository");
        m_2.g(connectionsLocalRepository, "connectionsLocalRepository");
        m_2.g(executionThread, "executionThread");
        m_2.g(postExecutionThread, "postExecutionThread");
        this.orderId = orderId;
        this.ordersRemote = ordersRemoteRepository;
        this.ordersLocal = ordersLocalRepository;
        this.connectionsRemote = connectionsRemoteRepository;
        this.connectionsLocal = connectionsLocalRepository;
    }

    @Override
    protected Single createSingle() {
        // The remote order is the first value in the chain. If this call fails, nothing is written
        // locally.
        Single client = this.ordersRemote.getClient(this.orderId);
        final class SaveLocalFunction extends n_2 implements l_2 {
            SaveLocalFunction() {
                super(1);
            }

            public final SingleSource save(OrderWithTickets it) {
                m_2.g(it, "it");
                return OrderSyncUseCase.access$getOrdersLocal(OrderSyncUseCase.this).saveOrder(it);
            }

            @Override
            public Object m(Object o) {
                return save((OrderWithTickets) o);
            }
        }
        l_2 saveLocal = new SaveLocalFunction();
        // saveOrder must emit an OrderWithTickets, because UpdateLocalFunction casts the value it
        // receives to that type.
        Single flatMap = client.flatMap(o -> flatMapLocalLoad(saveLocal, o));
        final class UpdateLocalFunction extends n_2 implements l_2 {
            UpdateLocalFunction() {
                super(1);
            }

            public final SingleSource update(OrderWithTickets it) {
                m_2.g(it, "it");
                return OrderSyncUseCase.access$getOrdersLocal(OrderSyncUseCase.this).updateOrder(it);
            }

            @Override
            public Object m(Object o) {
                return update((OrderWithTickets) o);
            }
        }
        l_2 updateLocal = new UpdateLocalFunction();
        // updateOrder's value is the order that the connection check and the ticket download work
        // on.
        flatMap = flatMap.flatMap(o -> flatMapLocalHandle(updateLocal, o));
        final class EnsureConnectionFunction extends n_2 implements l_2 {
            EnsureConnectionFunction() {
                super(1);
            }

            public final SingleSource ensure(OrderWithTickets it) {
                m_2.g(it, "it");
                return OrderSyncUseCase.access$ensureConnection(OrderSyncUseCase.this, it);
            }

            @Override
            public Object m(Object o) {
                return ensure((OrderWithTickets) o);
            }
        }
        l_2 ensureFn = new EnsureConnectionFunction();
        // The connection is ensured before the tickets are stored. Its errors are absorbed, so the
        // ticket step still runs.
        flatMap = flatMap.flatMap(o -> flatMapEnsureConnection(ensureFn, o));
        final class PersistOrderFunction extends n_2 implements l_2 {
            PersistOrderFunction() {
                super(1);
            }

            public final SingleSource persist(OrderWithTickets it) {
                m_2.g(it, "it");
                return OrderSyncUseCase.access$saveOrderTickets(OrderSyncUseCase.this, it);
            }

            @Override
            public Object m(Object o) {
                return persist((OrderWithTickets) o);
            }
        }
        l_2 persistFn = new PersistOrderFunction();
        // The ticket step also absorbs its failures, so the caller sees success once the order
        // itself is saved and updated.
        Single flatMap2 = flatMap.flatMap(o -> flatMapPersistOrder(persistFn, o));
        m_2.f(flatMap2, "flatMap(...)");
        return flatMap2;
    }

    // Downloads the order's ticket bytes and stores them locally; on any error the order is passed on unchanged
    private Single saveOrderTickets(OrderWithTickets order) {
        // Tickets are fetched by the id of the order passed in, not by the constructor's orderId.
        Single clientById = this.ordersRemote.getClientById(order.getId());
        final class OrderBytesFunction extends n_2 implements l_2 {
            OrderBytesFunction() {
                super(1);
            }

            private static OrderWithTickets keepOrder(OrderWithTickets order) {
                m_2.g(order, "$order");
                return order;
            }

            public final SingleSource saveBytes(F_2 it) {
                m_2.g(it, "it");
                OrdersApi ordersLocal = OrderSyncUseCase.access$getOrdersLocal(OrderSyncUseCase.this);
                long id = order.getId();
                byte[] bytes = it.b();
                m_2.f(bytes, "bytes(...)");
                // The bytes are not emitted onward. The chain keeps carrying the same order.
                return ordersLocal.saveOrderBytes(id, bytes).r(() -> keepOrder(order));
            }

            @Override
            public Object m(Object o) {
                return saveBytes((F_2) o);
            }
        }
        l_2 saveOrderBytes = new OrderBytesFunction();
        // onErrorReturn covers both the download and the local save, so a failed ticket fetch
        // never fails the sync.
        Single onErrorReturn = clientById.flatMap(o -> flatMapSaveOrderBytes(saveOrderBytes, o)).onErrorReturn(throwable -> keepOrderOnFailure(order, (Throwable) throwable));
        m_2.f(onErrorReturn, "onErrorReturn(...)");
        return onErrorReturn;
    }

    // Fetches and stores the order's connection only when it is not already stored locally
    private Single ensureConnection(OrderWithTickets order) {
        // The lookup uses the connection id and the order id together.
        Single connectionIdFromOrder = this.connectionsLocal.searchConnections(order.getConnectionId(), order.getId());
        l_2 filterSelected = ConnectionIdFilter.INSTANCE;
        // A failed lookup counts as "not stored". That leads to a remote fetch rather than an
        // error.
        Single map = connectionIdFromOrder.map(o -> mapToConnectionExists(filterSelected, o)).onErrorReturn(throwable -> defaultFalseOnError((Throwable) throwable));
        final class ConnectionCheckFunction extends n_2 implements l_2 {
            ConnectionCheckFunction() {
                super(1);
            }

            private static SingleSource flatMapSaveConnection(l_2 $tmp0, Object p0) {
                m_2.g($tmp0, "$tmp0");
                m_2.g(p0, "p0");
                return (SingleSource) $tmp0.m(p0);
            }

            public final SingleSource check(Boolean isConnectionInDb) {
                m_2.g(isConnectionInDb, "isConnectionInDb");
                Single result;
                // Only a missing connection costs a remote call. When it is already stored, the
                // answer is TRUE at once.
                if (!isConnectionInDb) {
                    Single reservations = OrderSyncUseCase.access$getConnectionsRemote(OrderSyncUseCase.this).getReservations(order.getConnectionId(), order.getId());
                    l_2 saver = new ConnectionSaver(OrderSyncUseCase.this, order);
                    // ConnectionSaver stores the fetched connection under this order's id.
                    result = reservations.flatMap(o1 -> flatMapSaveConnection(saver, o1));
                } else {
                    result = Single.just(Boolean.TRUE);
                }
                return result;
            }

            @Override
            public Object m(Object o) {
                return check((Boolean) o);
            }
        }
        l_2 check = new ConnectionCheckFunction();
        Single flatMap = map.flatMap(o -> flatMapConnectionCheck(check, o));
        l_2 returnOrder = new ReturnOrderMapper(order);
        // Whatever the check or the save emitted is dropped. Any error, including from
        // getReservations or saveConnection, yields the order unchanged.
        Single errorReturn = flatMap.map(o -> mapToOrderWithTickets(returnOrder, o)).onErrorReturn(throwable -> keepOrderOnError(order, (Throwable) throwable));
        m_2.f(errorReturn, "onErrorReturn(...)");
        return errorReturn;
    }

    /**
     * These helpers cast the function's untyped result to what the stage expects. A value of the
     * wrong type fails that stage with ClassCastException.
     */
    private static final SingleSource flatMapConnectionCheck(l_2 $tmp0, Object p0) {
        m_2.g($tmp0, "$tmp0");
        m_2.g(p0, "p0");
        return (SingleSource) $tmp0.m(p0);
    }

    private static final OrderWithTickets mapToOrderWithTickets(l_2 $tmp0, Object p0) {
        m_2.g($tmp0, "$tmp0");
        m_2.g(p0, "p0");
        return (OrderWithTickets) $tmp0.m(p0);
    }

    private static final OrderWithTickets keepOrderOnError(OrderWithTickets $order, Throwable it) {
        m_2.g($order, "$order");
        m_2.g(it, "it");
        return $order;
    }

    private static final OrderWithTickets keepOrderOnFailure(OrderWithTickets $order, Throwable it) {
        m_2.g($order, "$order");
        m_2.g(it, "it");
        return $order;
    }

    private static final SingleSource flatMapSaveOrderBytes(l_2 $tmp0, Object p0) {
        m_2.g($tmp0, "$tmp0");
        m_2.g(p0, "p0");
        return (SingleSource) $tmp0.m(p0);
    }

    /**
     * Static accessors used by the function classes, including ConnectionSaver in its own file, to
     * reach this class's private members.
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

    private static final SingleSource flatMapLocalLoad(l_2 $tmp0, Object p0) {
        m_2.g($tmp0, "$tmp0");
        m_2.g(p0, "p0");
        return (SingleSource) $tmp0.m(p0);
    }

    private static final SingleSource flatMapLocalHandle(l_2 $tmp0, Object p0) {
        m_2.g($tmp0, "$tmp0");
        m_2.g(p0, "p0");
        return (SingleSource) $tmp0.m(p0);
    }

    private static final SingleSource flatMapEnsureConnection(l_2 $tmp0, Object p0) {
        m_2.g($tmp0, "$tmp0");
        m_2.g(p0, "p0");
        return (SingleSource) $tmp0.m(p0);
    }

    private static final SingleSource flatMapPersistOrder(l_2 $tmp0, Object p0) {
        m_2.g($tmp0, "$tmp0");
        m_2.g(p0, "p0");
        return (SingleSource) $tmp0.m(p0);
    }

    private static final Boolean mapToConnectionExists(l_2 $tmp0, Object p0) {
        m_2.g($tmp0, "$tmp0");
        m_2.g(p0, "p0");
        return (Boolean) $tmp0.m(p0);
    }

    /**
     * Maps any lookup error to "not stored" rather than failing.
     */
    private static final Boolean defaultFalseOnError(Throwable it) {
        m_2.g(it, "it");
        return Boolean.FALSE;
    }

}
