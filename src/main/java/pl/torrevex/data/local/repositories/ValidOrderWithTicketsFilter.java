/*
 * Kotlin one-argument function that converts the Object array from a Single.zip over
 * OrderWithTickets results into a list, shared as a stateless INSTANCE.
 */
package pl.torrevex.data.local.repositories;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.OrderWithTickets;

final class ValidOrderWithTicketsFilter extends Lambda implements Function1 {
   public static final ValidOrderWithTicketsFilter INSTANCE = new ValidOrderWithTicketsFilter();

   // keeps only the orders among the results that have a positive id
   public final List<OrderWithTickets> filterValidOrderWithTickets(Object[] list) {
      List<OrderWithTickets> orders = new ArrayList<>();

      // Items that are null or not OrderWithTickets are skipped before the id check.
      for (Object item : list) {
         OrderWithTickets tickets;
         if (item instanceof OrderWithTickets) {
            tickets = (OrderWithTickets) item;
         } else {
            tickets = null;
         }

         if (tickets != null) {
            orders.add(tickets);
         }
      }

      List<OrderWithTickets> validOrders = new ArrayList<>();

      for (OrderWithTickets tickets : orders) {
         // Ids of zero or below are dropped, so ids 7, 0 and -1 yield only the order with id 7,
         // and surviving items keep their input order.
         if (tickets.getId() > 0L) {
            validOrders.add(tickets);
         }
      }

      return validOrders;
   }

   @Override
   public Object invoke(Object p1) {
      return this.filterValidOrderWithTickets((Object[]) p1);
   }

   ValidOrderWithTicketsFilter() {
      super(1);
   }
}
