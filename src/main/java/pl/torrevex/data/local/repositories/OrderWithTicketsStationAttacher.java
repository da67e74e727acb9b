/*
 * Two-argument Kotlin function that sets start and end stations, converted by toStation, on the
 * captured OrderWithTickets and returns that same instance, so the caller sees the change on the
 * object it passed in.
 */
package pl.torrevex.data.local.repositories;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.OrderWithTickets;

import app.model2.EditableStation;

final class OrderWithTicketsStationAttacher extends Lambda implements Function2 {
   final OrderWithTickets tickets;

   public final OrderWithTickets attachStations(EditableStation startStation, EditableStation endStation) {
      this.tickets.setStartStation(startStation.toStation());
      this.tickets.setEndStation(endStation.toStation());
      return this.tickets;
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      return this.attachStations((EditableStation) p1, (EditableStation) p2);
   }

   OrderWithTicketsStationAttacher(OrderWithTickets tickets) {
      super(2);
      this.tickets = tickets;
   }
}
