/*
 * Takes a list of order ids through a chain of remote and local calls and emits the resulting
 * orders. createSingle passes the ids to ordersRemoteRepository.saveClients. The emitted list goes
 * to fetchOrdersWithConnections, which calls cancelOrders and then has ConnectionTicketsFetcher
 * save each order on the execution thread. loadOrderTickets then requests each saved order's
 * reservations, passes the Connection to getConnectionPrice and maps the outcome back to that
 * order. Every step is joined by flatMap or zip, so a failure anywhere ends the whole Single with
 * that error.
 */
package app.orders;

import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.OrderWithTickets;

import app.data.api.ClientApi;
import app.data.api.ConnectionApi;
import app.data.api.OrdersApi;
import app.data.api.ReservationApi;

import app.usecase2.SingleUseCase;

public final class LoadOrdersWithConnectionsUseCase extends SingleUseCase {
  /**
   * Input for saveClients; the orders that flow on are the ones that call emits, not this list.
   */
  private final List orderIds;
  private final ClientApi ordersRemoteRepository;
  private final OrdersApi ordersLocalRepository;
  private final ConnectionApi connectionsLocalRepository;
  private final ReservationApi connectionsRemoteRepository;
  /**
   * Kept so ConnectionTicketsFetcher can read it through getExecutionThread and subscribe each
   * save on it.
   */
  private final SingleProvider executionThread;

  public LoadOrdersWithConnectionsUseCase(List orderIds, ClientApi ordersRemoteRepository, OrdersApi ordersLocalRepository, ConnectionApi connectionsLocalRepository, ReservationApi connectionsRemoteRepository, SingleProvider executionThread, SingleFactory postExecutionThread) {
    Intrinsics.checkNotNullParameter(orderIds, "orderIds");
    Intrinsics.checkNotNullParameter(ordersRemoteRepository, "ordersRemoteRepository");
    Intrinsics.checkNotNullParameter(ordersLocalRepository, "ordersLocalRepository");
    Intrinsics.checkNotNullParameter(connectionsLocalRepository, "connectionsLocalRepository");
    Intrinsics.checkNotNullParameter(connectionsRemoteRepository, "connectionsRemoteRepository");
    Intrinsics.checkNotNullParameter(executionThread, "executionThread");
    Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
    super(executionThread, postExecutionThread);
    this.orderIds = orderIds;
    this.ordersRemoteRepository = ordersRemoteRepository;
    this.ordersLocalRepository = ordersLocalRepository;
    this.connectionsLocalRepository = connectionsLocalRepository;
    this.connectionsRemoteRepository = connectionsRemoteRepository;
    this.executionThread = executionThread;
  }

  /**
   * Static accessors let ConnectionTicketsFetcher and the local classes reach private methods and
   * fields of this use case.
   */
  public static final Single accessLoadOrderTickets(LoadOrdersWithConnectionsUseCase useCase, List list) {
    return useCase.loadOrderTickets(list);
  }

  public static final ConnectionApi getConnectionsLocalRepository(LoadOrdersWithConnectionsUseCase useCase) {
    return useCase.connectionsLocalRepository;
  }

  public static final SingleProvider getExecutionThread(LoadOrdersWithConnectionsUseCase useCase) {
    return useCase.executionThread;
  }

  public static final OrdersApi getOrdersLocalRepository(LoadOrdersWithConnectionsUseCase useCase) {
    return useCase.ordersLocalRepository;
  }

  public static final Single accessFetchOrdersWithConnections(LoadOrdersWithConnectionsUseCase useCase, List list) {
    return useCase.fetchOrdersWithConnections(list);
  }

  /**
   * This adapter and the ones below null-check the value and cast the Kotlin function's result, so
   * the function can serve as an RxJava mapper.
   */
  private static final SingleSource applyFetch(Function1 function, Object value) {
    Intrinsics.checkNotNullParameter(function, "$tmp0");
    Intrinsics.checkNotNullParameter(value, "p0");
    return (SingleSource) function.invoke(value);
  }

  /**
   * Both ids come from the order: the connection id and the order id select the reservations, and
   * the order id is passed again with the Connection to the local step.
   */
  private final Single fetchConnectionTickets(OrderWithTickets order) {
    Single single = connectionsRemoteRepository.getReservations(order.getConnectionId(), order.getId());

    final class SaveConnection extends Lambda implements Function1 {
      SaveConnection() {
        super(1);
      }

      public final SingleSource saveConnection(Connection it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // order is captured from the enclosing method, so each SaveConnection is tied to the one
        // order it was built for.
        return LoadOrdersWithConnectionsUseCase.getConnectionsLocalRepository(LoadOrdersWithConnectionsUseCase.this).getConnectionPrice(it, order.getId());
      }

      @Override
      public Object invoke(Object o) {
        return saveConnection((Connection) o);
      }
    }
    Function1 saveConnection = new SaveConnection();
    // The value here is whatever getConnectionPrice emits; TicketsPassthrough later casts it to
    // Boolean and then drops it.
    Single single1 = single.flatMap(o -> applySaveConnection(saveConnection, o));
    Intrinsics.checkNotNullExpressionValue(single1, "flatMap(...)");
    return single1;
  }

  private static final SingleSource applySaveConnection(Function1 function, Object value) {
    Intrinsics.checkNotNullParameter(function, "$tmp0");
    Intrinsics.checkNotNullParameter(value, "p0");
    return (SingleSource) function.invoke(value);
  }

  private final Single loadOrderTickets(List list) {
    Single single;
    // An empty input gives an empty list at once, so no zip over zero sources is built.
    if (list.isEmpty()) {
      single = Single.just(CollectionsKt.emptyList());
      Intrinsics.checkNotNull(single);
    } else {
      Iterable iterable = (Iterable) list;
      Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
      // Each order gets its own Single that ends with the order itself; for two orders A and B the
      // zip waits for both and emits [A, B] in input order.
      for (OrderWithTickets order : (Iterable<OrderWithTickets>) iterable) {
        Single single1 = fetchConnectionTickets(order);
        Function1 passthrough = new TicketsPassthrough(order);
        collection.add(single1.map(o -> applyPassthrough(passthrough, o)));
      }
      Function1 filter = OrderNonNullFilter.INSTANCE;
      // OrderNonNullFilter keeps only the OrderWithTickets entries of the zip array, in their
      // order.
      single = Single.zip(collection, o -> applyZip(filter, o));
      Intrinsics.checkNotNull(single);
    }

    return single;
  }

  private static final OrderWithTickets applyPassthrough(Function1 function, Object value) {
    Intrinsics.checkNotNullParameter(function, "$tmp0");
    Intrinsics.checkNotNullParameter(value, "p0");
    return (OrderWithTickets) function.invoke(value);
  }

  private static final List applyZip(Function1 function, Object value) {
    Intrinsics.checkNotNullParameter(function, "$tmp0");
    Intrinsics.checkNotNullParameter(value, "p0");
    return (List) function.invoke(value);
  }

  private final Single fetchOrdersWithConnections(List orders) {
    // The value emitted here goes to ConnectionTicketsFetcher but is only null-checked there; the
    // orders it saves are the ones given to this method.
    Single single = ordersLocalRepository.cancelOrders(orders);
    Function1 storeOrders = new ConnectionTicketsFetcher(orders, this);
    Single single1 = single.flatMap(o -> applyStore(storeOrders, o));

    final class LoadTickets extends Lambda implements Function1 {
      LoadTickets() {
        super(1);
      }

      public final SingleSource loadTickets(List it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return LoadOrdersWithConnectionsUseCase.accessLoadOrderTickets(LoadOrdersWithConnectionsUseCase.this, it);
      }

      @Override
      public Object invoke(Object o) {
        return loadTickets((List) o);
      }
    }
    Function1 loadTickets = new LoadTickets();
    // loadOrderTickets receives the list that ConnectionTicketsFetcher emits, that is, the saved
    // orders, not the list given to this method.
    Single single2 = single1.flatMap(o -> applyLoadTickets(loadTickets, o));
    Intrinsics.checkNotNullExpressionValue(single2, "flatMap(...)");
    return single2;
  }

  private static final SingleSource applyStore(Function1 function, Object value) {
    Intrinsics.checkNotNullParameter(function, "$tmp0");
    Intrinsics.checkNotNullParameter(value, "p0");
    return (SingleSource) function.invoke(value);
  }

  private static final SingleSource applyLoadTickets(Function1 function, Object value) {
    Intrinsics.checkNotNullParameter(function, "$tmp0");
    Intrinsics.checkNotNullParameter(value, "p0");
    return (SingleSource) function.invoke(value);
  }

  /**
   * Only saveClients is called here; each later step is requested only after the step before it
   * emits.
   */
  @Override protected Single createSingle() {
    Single single = ordersRemoteRepository.saveClients(orderIds);

    final class FetchWithConnections extends Lambda implements Function1 {
      FetchWithConnections() {
        super(1);
      }

      public final SingleSource fetchWithConnections(List it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return LoadOrdersWithConnectionsUseCase.accessFetchOrdersWithConnections(LoadOrdersWithConnectionsUseCase.this, it);
      }

      @Override
      public Object invoke(Object o) {
        return fetchWithConnections((List) o);
      }
    }
    Function1 fetchWithConnections = new FetchWithConnections();
    Single single1 = single.flatMap(o -> applyFetch(fetchWithConnections, o));
    Intrinsics.checkNotNullExpressionValue(single1, "flatMap(...)");
    return single1;
  }
}
