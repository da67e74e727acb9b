/*
 * One-argument Kotlin function that ignores its array input and returns the order captured at
 * construction, so a zip over per-ticket results can yield the parent order.
 */
package pl.torrevex.data.local.repositories;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.OrderWithTickets;

final class ConstantOrderWithTicketsMapper extends Lambda implements Function1 {
   final OrderWithTickets tickets;

   public final OrderWithTickets returnOrderWithTickets(Object[] it) {
      return this.tickets;
   }

   @Override
   public Object invoke(Object p1) {
      return this.returnOrderWithTickets((Object[]) p1);
   }

   ConstantOrderWithTicketsMapper(OrderWithTickets tickets) {
      super(1);
      this.tickets = tickets;
   }
}
