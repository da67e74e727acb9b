/*
 * Receives the passenger with its discount's name and short name through one of three ways the
 * passenger dialog finishes.
 */
package passenger.parcel;

import pl.torrevex.domain.model.Passenger;

public interface PassengerCallback {
   void onPassengerUpdated(Passenger passenger, String discountName, String discountShortName);

   void onPassengerConfirmed(Passenger passenger, String discountName, String discountShortName);

   void onDiscountConfirmed(Passenger passenger, String discountName, String discountShortName);
}
