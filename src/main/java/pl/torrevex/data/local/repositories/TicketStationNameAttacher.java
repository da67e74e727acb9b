/*
 * Two-argument Kotlin function that copies the names of a start and an end EditableStation onto
 * the captured Ticket and returns that ticket, changed in place.
 */
package pl.torrevex.data.local.repositories;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.Ticket;

import app.model2.EditableStation;

final class TicketStationNameAttacher extends Lambda implements Function2 {
   final Ticket ticket;

   public final Ticket attachStationNames(EditableStation startStation, EditableStation endStation) {
      this.ticket.setStartStationName(startStation.getName());
      this.ticket.setEndStationName(endStation.getName());
      return this.ticket;
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      // Argument order matters: the first becomes the start name, the second the end name.
      return this.attachStationNames((EditableStation) p1, (EditableStation) p2);
   }

   TicketStationNameAttacher(Ticket ticket) {
      super(2);
      this.ticket = ticket;
   }
}
