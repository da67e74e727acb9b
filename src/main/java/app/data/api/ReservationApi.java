/*
 * Declares reservation calls that return RxJava Single: listing between two ids, a single lookup,
 * creation from a ConnectionPayload, adding or updating a passenger with items, setting the paid
 * status, and cancelling seats.
 */
package app.data.api;

import io.reactivex.Single;

import java.util.List;

import pl.torrevex.domain.model.ConnectionPayload;
import pl.torrevex.domain.model.Passenger;

public interface ReservationApi {
   Single getReservations(long startId, long endId);

   Single getReservation(long id);

   Single cancelSeats(List<Long> seats);

   Single addPassenger(long reservationId, Passenger passenger, List items);

   Single updatePassenger(long reservationId, Passenger passenger, List items);

   Single setReservationPaid(long reservationId, boolean paid);

   Single createReservation(ConnectionPayload payload);
}
