/*
 * Declares passenger maintenance; only getPassengers yields a value, and every other call, the
 * name lookups included, returns a Completable with no result.
 */
package app.data.api;

import io.reactivex.Completable;
import io.reactivex.Single;

import pl.torrevex.domain.model.Passenger;

public interface PassengerUpdateApi {
   Completable updatePassenger(Passenger passenger);

   Single getPassengers();

   Completable deletePassenger(long id);

   Completable savePassenger(Passenger passenger);

   Completable findPassengerByName(String name);

   Completable removePassengerByName(String name);
}
