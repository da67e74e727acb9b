/*
 * Builds a list from the zip array in loadOrderTickets of LoadOrdersWithConnectionsUseCase,
 * keeping each OrderWithTickets entry in array order.
 */
package app.orders;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.OrderWithTickets;

final class OrderNonNullFilter extends Lambda implements Function1 {
  public final List filterOrders(Object[] objects) {
    Intrinsics.checkNotNullParameter(objects, "objects");
    List orders = new ArrayList();

    for (Object o : objects) {
      // Entries that are null or of another type are dropped, so the result can be shorter than
      // the array but never longer.
      OrderWithTickets order = o instanceof OrderWithTickets ? (OrderWithTickets) o : null;
      if (order != null) {
        orders.add(order);
      }
    }

    return orders;
  }

  @Override
  public Object invoke(Object o) {
    return filterOrders((Object[]) o);
  }

  OrderNonNullFilter() {
    super(1);
  }

  public static final OrderNonNullFilter INSTANCE = new OrderNonNullFilter();
}
