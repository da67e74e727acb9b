/*
 * Kotlin one-argument function that turns the Object array produced by a Single.zip into a list of
 * Orders with positive ids, shared through a stateless INSTANCE.
 */
package pl.torrevex.data.local.repositories;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.Order;

final class ValidOrderFilter extends Lambda implements Function1 {
   public static final ValidOrderFilter INSTANCE = new ValidOrderFilter();

   // keeps only the orders among the results that have a positive id
   public final List<Order> filterValidOrders(Object[] list) {
      List<Order> orders = new ArrayList<>();

      // The first pass drops nulls and anything that is not an Order, and the second applies the
      // id test, so [id 4, id 0, null] gives [id 4].
      for (Object item : list) {
         Order order;
         if (item instanceof Order) {
            order = (Order) item;
         } else {
            order = null;
         }

         if (order != null) {
            orders.add(order);
         }
      }

      List<Order> validOrders = new ArrayList<>();

      for (Order order : orders) {
         if (order.getId() > 0L) {
            validOrders.add(order);
         }
      }

      return validOrders;
   }

   @Override
   public Object invoke(Object p1) {
      return this.filterValidOrders((Object[]) p1);
   }

   ValidOrderFilter() {
      super(1);
   }
}
