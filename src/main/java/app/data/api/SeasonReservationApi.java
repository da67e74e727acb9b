/*
 * Declares season reservation calls that return RxJava Single: get by id or find by code and id,
 * save or update a SeasonReservation, and create or update from a ReservationRequest keyed by id.
 */
package app.data.api;

import io.reactivex.Single;

import pl.torrevex.domain.model.ReservationRequest;
import pl.torrevex.domain.model.SeasonReservation;

public interface SeasonReservationApi {
   Single getSeasonReservation(long id);

   Single saveSeasonReservation(SeasonReservation reservation);

   Single findSeasonReservation(String code, long id);

   Single createSeasonReservation(long id, ReservationRequest request);

   Single updateSeasonReservation(SeasonReservation reservation);

   Single updateSeasonRequest(long id, ReservationRequest request);
}
