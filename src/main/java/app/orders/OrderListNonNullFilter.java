/*
 * Turns the result array of Single.zip in ConnectionTicketsFetcher into a list of the
 * OrderWithTickets entries it holds, keeping their order.
 */
package app.orders;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.OrderWithTickets;

final class OrderListNonNullFilter extends Lambda implements Function1 {
  public final List filterOrderList(Object[] objects) {
    Intrinsics.checkNotNullParameter(objects, "objects");
    List orders = new ArrayList();

    for (Object o : objects) {
      // An entry that is null or of another type is skipped rather than causing a failure, so an
      // array holding one order and one other object gives a one-item list.
      OrderWithTickets order = o instanceof OrderWithTickets ? (OrderWithTickets) o : null;
      if (order != null) {
        orders.add(order);
      }
    }

    return orders;
  }

  @Override
  public Object invoke(Object o) {
    return filterOrderList((Object[]) o);
  }

  OrderListNonNullFilter() {
    super(1);
  }

  public static final OrderListNonNullFilter INSTANCE = new OrderListNonNullFilter();
}
