/*
 * Declares one RxJava Single call that assigns a passenger to a list of items under an id.
 */
package app.data.api;

import io.reactivex.Single;

import java.util.List;

import pl.torrevex.domain.model.Passenger;

public interface PassengerApi {
   Single assignPassenger(long id, List items, Passenger passenger);
}
