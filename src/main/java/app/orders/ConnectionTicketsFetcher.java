/*
 * Saves each order captured at construction once the preceding step emits, and yields the saved
 * orders as one list. The list passed to fetchTickets is only checked for null, so what gets saved
 * comes from the constructor, not from that argument. Each save is subscribed on the use case's
 * execution thread. The saves are combined with Single.zip, and OrderListNonNullFilter reduces the
 * zip's result array to its OrderWithTickets entries.
 */
package app.orders;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.OrderWithTickets;

final class ConnectionTicketsFetcher extends Lambda implements Function1 {
  final List orders;
  final LoadOrdersWithConnectionsUseCase loadUseCase;

  public final SingleSource fetchTickets(List orderTicketRelationList) {
    Intrinsics.checkNotNullParameter(orderTicketRelationList, "it");
    Single single;
    // An empty list is emitted as it stands, so no zip over zero sources is built.
    if (orders.isEmpty()) {
      single = Single.just(orders);
    } else {
      Iterable iterable = (Iterable) orders;
      LoadOrdersWithConnectionsUseCase useCase = loadUseCase;
      Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));

      // Each order is saved on the execution thread
      for (OrderWithTickets order : (Iterable<OrderWithTickets>) iterable) {
        collection.add(LoadOrdersWithConnectionsUseCase.getOrdersLocalRepository(useCase).saveOrder(order)
            .subscribeOn(LoadOrdersWithConnectionsUseCase.getExecutionThread(useCase).provideSingle()));
      }

      Function1 filter = OrderListNonNullFilter.INSTANCE;
      // The zip emits only after every save has emitted, and one failed save fails the whole
      // result.
      single = Single.zip(collection, (s) -> applyZipList(filter, s));
    }

    return single;
  }

  @Override
  public Object invoke(Object o) {
    return fetchTickets((List) o);
  }

  private static final List applyZipList(Function1 function, Object value) {
    Intrinsics.checkNotNullParameter(function, "$tmp0");
    Intrinsics.checkNotNullParameter(value, "p0");
    return (List) function.invoke(value);
  }

  ConnectionTicketsFetcher(List orders, LoadOrdersWithConnectionsUseCase loadUseCase) {
    super(1);
    this.orders = orders;
    this.loadUseCase = loadUseCase;
  }
}
