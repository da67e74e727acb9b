/*
 * Two-argument Kotlin function that converts two EditableStation values with toStation and stores
 * them as the start and end stations of the captured Order, returning that same mutated instance.
 */
package pl.torrevex.data.local.repositories;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.Order;

import app.model2.EditableStation;

final class OrderStationAttacher extends Lambda implements Function2 {
   final Order order;

   public final Order attachStations(EditableStation startStation, EditableStation endStation) {
      Order order = this.order;
      order.setStartStation(startStation.toStation());
      order.setEndStation(endStation.toStation());
      return order;
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      // Arguments must both be EditableStation, given in start, end order.
      return this.attachStations((EditableStation) p1, (EditableStation) p2);
   }

   OrderStationAttacher(Order order) {
      super(2);
      this.order = order;
   }
}
