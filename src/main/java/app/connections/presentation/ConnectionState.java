/*
 * Serializable state for the connection screen. It holds one Connection, a header sub-model with a
 * LoadState and the loaded ConnectionRelation, a map sub-model with a LoadState and a list of
 * loaded trains, and one error shared by both loads. The class is abstract: subclasses supply the
 * connection and both sub-models through the abstract getters, which are what the presenter reads.
 * getError and setError work on the field kept here. Both sub-models are mutable, and the
 * presenter and its callbacks update them in place.
 */
package app.connections.presentation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.ConnectionRelation;

public abstract class ConnectionState implements Serializable {
   private Throwable error;
   private final Connection connection;
   private final ConnectionState.HeaderContentPresentationModel headerContent;
   private final ConnectionState.MapContentPresentationModel mapContent;

   /**
    * Stores the arguments as given, with no null checks on any of them.
    */
   public ConnectionState(Connection connection,
      ConnectionState.HeaderContentPresentationModel headerContentPresentationModel,
      ConnectionState.MapContentPresentationModel mapContentPresentationModel,
      Throwable error) {
      this.connection = connection;
      this.headerContent = headerContentPresentationModel;
      this.mapContent = mapContentPresentationModel;
      this.error = error;
   }

   public Throwable getError() {
      return this.error;
   }

   public void setError(Throwable error) {
      this.error = error;
   }

   public abstract Connection getConnection();

   public abstract ConnectionState.HeaderContentPresentationModel getHeaderContent();

   public abstract ConnectionState.MapContentPresentationModel getMapContent();

   /**
    * Defaults-mask form. Bit 2 replaces headerContent with a new model at Initial with no
    * relation, bit 4 replaces mapContent with a new model at Initial with an empty ArrayList, and
    * bit 8 sets error to null. The connection argument is always used as passed. For example, a
    * mask of 6 keeps the given connection and error but builds both sub-models fresh.
    */
   public ConnectionState(Connection connection, ConnectionState.HeaderContentPresentationModel headerContent, ConnectionState.MapContentPresentationModel mapContent, Throwable error, int defaultsMask, DefaultConstructorMarker marker) {
      if ((defaultsMask & 2) != 0) {
         headerContent = new ConnectionState.HeaderContentPresentationModel((ConnectionState.LoadState)null, (ConnectionRelation)null, 3, (DefaultConstructorMarker)null);
      }

      if ((defaultsMask & 4) != 0) {
         mapContent = new ConnectionState.MapContentPresentationModel((ConnectionState.LoadState)null, (List)null, 3, (DefaultConstructorMarker)null);
      }

      if ((defaultsMask & 8) != 0) {
         error = null;
      }

      this(connection, headerContent, mapContent, error);
   }

   /**
    * Holds the header load's state and, once loaded, the relation. OnRelationLoaded sets the
    * relation before Content is applied, because the Content branch reads it from here.
    */
   public static final class HeaderContentPresentationModel implements Serializable {
      private ConnectionRelation connectionRelation;
      private ConnectionState.LoadState state;

      public HeaderContentPresentationModel(ConnectionState.LoadState state, ConnectionRelation connectionRelation) {
         super();
         Intrinsics.checkNotNullParameter(state, "state");
         this.state = state;
         this.connectionRelation = connectionRelation;
      }

      /**
       * Bit 1 defaults state to Initial, and bit 2 defaults the relation to null. Mask 3, as
       * ConnectionState passes it, gives Initial with no relation.
       */
      public HeaderContentPresentationModel(ConnectionState.LoadState state, ConnectionRelation connectionRelation, int defaultsMask, DefaultConstructorMarker marker) {
         if ((defaultsMask & 1) != 0) {
            state = ConnectionState.LoadState.Initial;
         }

         if ((defaultsMask & 2) != 0) {
            connectionRelation = null;
         }

         this(state, connectionRelation);
      }

      public final ConnectionRelation getConnectionRelation() {
         return this.connectionRelation;
      }

      public final ConnectionState.LoadState getState() {
         return this.state;
      }

      public final void setConnectionRelation(ConnectionRelation connectionRelation) {
         this.connectionRelation = connectionRelation;
      }

      public final void setState(ConnectionState.LoadState state) {
         Intrinsics.checkNotNullParameter(state, "<set-?>");
         this.state = state;
      }

      /**
       * Equal when both hold the same LoadState constant and relations that areEqual matches,
       * which treats two nulls as equal.
       */
      public boolean equals(Object other) {
         if (this != other) {
            if (!(other instanceof ConnectionState.HeaderContentPresentationModel)) {
               return false;
            }

            ConnectionState.HeaderContentPresentationModel that = (ConnectionState.HeaderContentPresentationModel)other;
            if (this.state != that.state) {
               return false;
            }

            if (!Intrinsics.areEqual(this.connectionRelation, that.connectionRelation)) {
               return false;
            }
         }

         return true;
      }

      /**
       * state hash times 31 plus the relation hash, with 0 for a null relation. Enum hashCode is
       * the identity hash, so the result can differ from one run of the program to the next.
       */
      public int hashCode() {
         int stateHash = this.state.hashCode();
         ConnectionRelation relation = this.connectionRelation;
         int relationHash;
         if (relation == null) {
            relationHash = 0;
         } else {
            relationHash = relation.hashCode();
         }

         return stateHash * 31 + relationHash;
      }

      public String toString() {
         return "HeaderContentPresentationModel(state=" + this.state + ", connectionRelation=" + this.connectionRelation + ")";
      }
   }

   /**
    * Holds the map load's state and the list OnTrainsLoaded fills. The presenter passes this list
    * itself to showTrains.
    */
   public static final class MapContentPresentationModel implements Serializable {
      private ConnectionState.LoadState state;
      private List trainsStationsMarker;

      /**
       * Both arguments must be non-null. The list must also support addAll, since OnTrainsLoaded
       * appends to it in place.
       */
      public MapContentPresentationModel(ConnectionState.LoadState state, List trainsStationsMarker) {
         super();
         Intrinsics.checkNotNullParameter(state, "state");
         Intrinsics.checkNotNullParameter(trainsStationsMarker, "trainsStationsMarker");
         this.state = state;
         this.trainsStationsMarker = trainsStationsMarker;
      }

      public MapContentPresentationModel(ConnectionState.LoadState state, List trainsStationsMarker, int defaultsMask, DefaultConstructorMarker marker) {
         if ((defaultsMask & 1) != 0) {
            state = ConnectionState.LoadState.Initial;
         }

         if ((defaultsMask & 2) != 0) {
            // A new ArrayList for each instance, so every default map model gets its own growable
            // list.
            trainsStationsMarker = new ArrayList();
         }

         this(state, trainsStationsMarker);
      }

      public final ConnectionState.LoadState getState() {
         return this.state;
      }

      public final List getTrainsStationsMarker() {
         return this.trainsStationsMarker;
      }

      public final void setState(ConnectionState.LoadState state) {
         Intrinsics.checkNotNullParameter(state, "<set-?>");
         this.state = state;
      }

      public boolean equals(Object other) {
         if (this != other) {
            if (!(other instanceof ConnectionState.MapContentPresentationModel)) {
               return false;
            }

            ConnectionState.MapContentPresentationModel that = (ConnectionState.MapContentPresentationModel)other;
            if (this.state != that.state) {
               return false;
            }

            // Compares the lists element by element, so two models at the same state holding equal
            // trains in the same order are equal.
            if (!Intrinsics.areEqual(this.trainsStationsMarker, that.trainsStationsMarker)) {
               return false;
            }
         }

         return true;
      }

      /**
       * Depends on the list contents, so the hash changes as trains are appended. Do not keep a
       * model in a hash-based collection while its list can still change.
       */
      public int hashCode() {
         return this.state.hashCode() * 31 + this.trainsStationsMarker.hashCode();
      }

      public String toString() {
         return "MapContentPresentationModel(state=" + this.state + ", trainsStationsMarker=" + this.trainsStationsMarker + ")";
      }
   }

   /**
    * The presenter treats the four values this way: Initial starts a load, InProgress only records
    * itself, Content renders the loaded data, and Error shows the shared error.
    */
   public static enum LoadState {
      Initial,
      Content,
      InProgress,
      Error;

      private static final EnumEntries<ConnectionState.LoadState> ENTRIES = EnumEntriesKt.enumEntries(values());
   }
}
