/*
 * Defines the events a connection screen can emit, as subclasses of one Serializable base. Events
 * without data (cancel, confirm, loading, refresh, retry) are single shared INSTANCE objects, so a
 * receiver can match them by identity or by type. Events with data (item selected, passenger
 * checked, unchecked or removed, search requested) are new immutable objects for each occurrence.
 * Every subclass reaches the base through the marker constructor, which only delegates to the
 * private one.
 */
package app.booking2;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import pl.torrevex.domain.model.ConnectionDetailsListItem;
import pl.torrevex.domain.model.Passenger;

public abstract class ConnectionEvent implements Serializable {
   private ConnectionEvent() {
   }

   /**
    * Nested subclasses call this with a null marker. The marker carries no value and only serves
    * to reach the private constructor.
    */
   public ConnectionEvent(DefaultConstructorMarker marker) {
      this();
   }

   public static final class CancelClicked extends ConnectionEvent {
      public static final ConnectionEvent.CancelClicked INSTANCE = new ConnectionEvent.CancelClicked();

      private CancelClicked() {
         super((DefaultConstructorMarker)null);
      }
   }

   public static final class ConfirmClicked extends ConnectionEvent {
      public static final ConnectionEvent.ConfirmClicked INSTANCE = new ConnectionEvent.ConfirmClicked();

      private ConfirmClicked() {
         super((DefaultConstructorMarker)null);
      }
   }

   /**
    * Carries the list item the user picked, stored as given with no null check.
    */
   public static final class ItemSelected extends ConnectionEvent {
      private final ConnectionDetailsListItem item;

      public ItemSelected(ConnectionDetailsListItem item) {
         super((DefaultConstructorMarker)null);
         this.item = item;
      }

      public final ConnectionDetailsListItem getItem() {
         return this.item;
      }
   }

   /**
    * Like the other events without data, it has a private constructor, so INSTANCE is the only
    * object this class creates.
    */
   public static final class Loading extends ConnectionEvent {
      public static final ConnectionEvent.Loading INSTANCE = new ConnectionEvent.Loading();

      private Loading() {
         super((DefaultConstructorMarker)null);
      }
   }

   /**
    * Passenger toggled on, with a flag. isSelected and getDiscountChange read the same field, so
    * the two names always return the same value.
    */
   public static final class PassengerChecked extends ConnectionEvent {
      private final Passenger passenger;
      private final boolean selected;

      public PassengerChecked(Passenger passenger, boolean selected) {
         super((DefaultConstructorMarker)null);
         this.passenger = passenger;
         this.selected = selected;
      }

      public final Passenger getPassenger() {
         return this.passenger;
      }

      public final boolean isSelected() {
         return this.selected;
      }

      /** The presenter's name for the flag: re-add the passenger on the server first. */
      public final boolean getDiscountChange() {
         return this.selected;
      }
   }

   /**
    * Names only the passenger to drop and carries no flag, unlike the checked and unchecked
    * events.
    */
   public static final class PassengerRemoved extends ConnectionEvent {
      private final Passenger passenger;

      public PassengerRemoved(Passenger passenger) {
         super((DefaultConstructorMarker)null);
         this.passenger = passenger;
      }

      public final Passenger getPassenger() {
         return this.passenger;
      }
   }

   /**
    * Has the same shape as PassengerChecked. isSelected and getChangeSelection both return the one
    * stored flag.
    */
   public static final class PassengerUnchecked extends ConnectionEvent {
      private final Passenger passenger;
      private final boolean selected;

      public PassengerUnchecked(Passenger passenger, boolean selected) {
         super((DefaultConstructorMarker)null);
         this.passenger = passenger;
         this.selected = selected;
      }

      public final Passenger getPassenger() {
         return this.passenger;
      }

      public final boolean isSelected() {
         return this.selected;
      }

      /** The presenter's name for the flag: remove the passenger on the server first. */
      public final boolean getChangeSelection() {
         return this.selected;
      }
   }

   public static final class Refresh extends ConnectionEvent {
      public static final ConnectionEvent.Refresh INSTANCE = new ConnectionEvent.Refresh();

      private Refresh() {
         super((DefaultConstructorMarker)null);
      }
   }

   public static final class Retry extends ConnectionEvent {
      public static final ConnectionEvent.Retry INSTANCE = new ConnectionEvent.Retry();

      private Retry() {
         super((DefaultConstructorMarker)null);
      }
   }

   /**
    * Search input: a passenger list plus four strings, each held exactly as passed, with no
    * parsing of the date or time.
    */
   public static final class SearchRequested extends ConnectionEvent {
      private final List passengers;
      private final String departureStation;
      private final String arrivalStation;
      private final String date;
      private final String time;

      public SearchRequested(List passengers, String departureStation, String arrivalStation, String date, String time) {
         super((DefaultConstructorMarker)null);
         this.passengers = passengers;
         this.departureStation = departureStation;
         this.arrivalStation = arrivalStation;
         this.date = date;
         this.time = time;
      }

      // default-arguments form: each set bit in the mask replaces that argument with null
      public SearchRequested(List passengers, String departureStation, String arrivalStation, String date, String time, int mask, DefaultConstructorMarker marker) {
         // Example: mask 0x18 sets the 8 and 16 bits, so date and time become null while the
         // passenger list and both stations pass through. Mask 0 keeps every argument, and the
         // marker itself is ignored.
         this((mask & 1) != 0 ? null : passengers, (mask & 2) != 0 ? null : departureStation, (mask & 4) != 0 ? null : arrivalStation,
                 (mask & 8) != 0 ? null : date, (mask & 0x10) != 0 ? null : time);
      }

      public final String getArrivalStation() {
         return this.arrivalStation;
      }

      public final String getDate() {
         return this.date;
      }

      public final String getDepartureStation() {
         return this.departureStation;
      }

      public final List getPassengers() {
         return this.passengers;
      }

      public final String getTime() {
         return this.time;
      }

      // The presenter reads the four strings as the discount removed and the discount added
      // (name and short text each), the order PassengersView fills them in.
      public final String getRemovedDiscountName() {
         // Returns the departureStation field, the same value as getDepartureStation, because no
         // separate discount data is stored.
         return this.departureStation;
      }

      public final String getRemovedDiscountShortName() {
         // Same field and value as getArrivalStation.
         return this.arrivalStation;
      }

      public final String getAddedDiscountName() {
         // Same field and value as getDate.
         return this.date;
      }

      public final String getAddedDiscountShortName() {
         // Same field and value as getTime.
         return this.time;
      }
   }
}
