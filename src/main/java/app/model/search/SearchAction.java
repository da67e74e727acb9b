/*
 * Models the actions passed to SearchViewModel.onInteraction as a fixed set of Serializable value
 * types: two stateless singletons, ClearSearch and Reset, and three carriers that hold a station,
 * a phrase or a start, end and via route. The no-argument constructor is private, so subclasses go
 * through the public overload, which ignores its Kotlin DefaultConstructorMarker argument; the
 * nested classes pass null to it. The carriers compare by content, so two actions built from equal
 * data are equal and hash alike.
 */
package app.model.search;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

public abstract class SearchAction implements Serializable {
   private SearchAction() {
   }

   /**
    * The marker is never read; it only gives this overload a signature distinct from the private
    * one.
    */
   public SearchAction(DefaultConstructorMarker marker) {
      this();
   }

   public static final class ClearSearch extends SearchAction {
      /**
       * The only instance, since the constructor is private; there is no equals override, so
       * comparisons are by identity.
       */
      public static final ClearSearch INSTANCE = new ClearSearch();

      private ClearSearch() {
         super((DefaultConstructorMarker)null);
      }
   }

   public static final class Reset extends SearchAction {
      /**
       * Same singleton pattern as ClearSearch: one shared instance, compared by identity.
       */
      public static final Reset INSTANCE = new Reset();

      private Reset() {
         super((DefaultConstructorMarker)null);
      }
   }

   public static final class CloseStation extends SearchAction {
      private final StationItem station;

      public CloseStation(StationItem station) {
         // Rejects a null station with an exception naming the parameter, before any field is set.
         Intrinsics.checkNotNullParameter(station, "station");
         super((DefaultConstructorMarker)null);
         this.station = station;
      }

      public final StationItem getStation() {
         return this.station;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CloseStation)) {
            return false;
         } else {
            CloseStation that = (CloseStation)other;
            // Two CloseStation actions are equal exactly when their stations are equal under
            // StationItem.equals.
            return Intrinsics.areEqual(this.station, that.station);
         }
      }

      @Override
      public int hashCode() {
         // Consistent with equals because it hashes only the station, which the constructor
         // guarantees is non-null.
         return this.station.hashCode();
      }

      @Override
      public String toString() {
         return "Close(station=" + this.station + ")";
      }
   }

   public static final class SearchPhrase extends SearchAction {
      private final String searchPhrase;

      public SearchPhrase(String searchPhrase) {
         Intrinsics.checkNotNullParameter(searchPhrase, "searchPhrase");
         super((DefaultConstructorMarker)null);
         this.searchPhrase = searchPhrase;
      }

      public final String getSearchPhrase() {
         return this.searchPhrase;
      }

      /**
       * An alias of getSearchPhrase; both return the same field.
       */
      public final String getPhrase() {
         return this.getSearchPhrase();
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof SearchPhrase)) {
            return false;
         } else {
            SearchPhrase that = (SearchPhrase)other;
            return Intrinsics.areEqual(this.searchPhrase, that.searchPhrase);
         }
      }

      @Override
      public int hashCode() {
         return this.searchPhrase.hashCode();
      }

      @Override
      public String toString() {
         return "Search(searchPhrase=" + this.searchPhrase + ")";
      }
   }

   public static final class ShowConnection extends SearchAction {
      private final StationItem startStation;
      private final StationItem endStation;
      private final List viaStations;

      public ShowConnection(StationItem startStation, StationItem endStation, List viaStations) {
         Intrinsics.checkNotNullParameter(startStation, "startStation");
         Intrinsics.checkNotNullParameter(endStation, "endStation");
         Intrinsics.checkNotNullParameter(viaStations, "viaStations");
         super((DefaultConstructorMarker)null);
         this.startStation = startStation;
         this.endStation = endStation;
         this.viaStations = viaStations;
      }

      public final StationItem getEndStation() {
         return this.endStation;
      }

      public final StationItem getStartStation() {
         return this.startStation;
      }

      public final List getViaStations() {
         return this.viaStations;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof ShowConnection)) {
            return false;
         } else {
            ShowConnection that = (ShowConnection)other;
            // Compares start, end and the via list in that order; List equality depends on order,
            // so the same via stops in a different order give a different action.
            if (!Intrinsics.areEqual(this.startStation, that.startStation)) {
               return false;
            } else if (!Intrinsics.areEqual(this.endStation, that.endStation)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.viaStations, that.viaStations);
            }
         }
      }

      @Override
      public int hashCode() {
         // The usual multiply-by-31 combine. With hashes 1, 2 and 3 for start, end and via, the
         // result is (1*31+2)*31+3 = 1026.
         return (this.startStation.hashCode() * 31 + this.endStation.hashCode()) * 31 + this.viaStations.hashCode();
      }

      @Override
      public String toString() {
         return "ShowConnection(startStation=" + this.startStation + ", endStation=" + this.endStation + ", viaStations=" + this.viaStations + ")";
      }
   }
}
