/*
 * Abstract holder for one booking that is both Serializable and Parcelable. The constructor stores
 * a connection, a passenger list, a single passenger and a reference string as given. Reading and
 * replacing the connection and passengers is left to subclasses through the abstract accessors.
 */
package app.booking2;

import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.Passenger;

public abstract class BookingData implements Serializable, Parcelable {
   private Connection connection;
   private List passengers;
   private Passenger passenger;
   private String reference;

   public BookingData(Connection connection, List passengers, Passenger passenger, String reference) {
      this.connection = connection;
      this.passengers = passengers;
      this.passenger = passenger;
      this.reference = reference;
   }

   public abstract Connection getConnection();

   public abstract Passenger getPassenger();

   public abstract List getPassengers();

   public abstract void setPassenger(Passenger passenger);

   public abstract void setPassengers(List passengers);
}
