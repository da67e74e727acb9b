/*
 * Declares RxJava Single calls for a given number of seats and for the seat map.
 */
package app.data.api;

import io.reactivex.Single;

public interface SeatsApi {
   Single getSeatsByCount(int count);

   Single getSeatMap();
}
