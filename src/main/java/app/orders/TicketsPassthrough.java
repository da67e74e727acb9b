/*
 * Maps the Boolean from a connection step to the order captured at construction, so
 * loadOrderTickets gets that order back once its step succeeds.
 */
package app.orders;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.OrderWithTickets;

final class TicketsPassthrough extends Lambda implements Function1 {
  final OrderWithTickets tickets;

  public final OrderWithTickets passTickets(Boolean it) {
    Intrinsics.checkNotNullParameter(it, "it");
    // The Boolean's value is ignored: true and false both yield the same order.
    return tickets;
  }

  @Override
  public Object invoke(Object o) {
    return passTickets((Boolean) o);
  }

  TicketsPassthrough(OrderWithTickets tickets) {
    super(1);
    this.tickets = tickets;
  }
}
