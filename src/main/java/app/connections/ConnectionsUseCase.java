/*
 * Loads connections between two stations, reading the local store first and loading from the
 * reservations API only when needed. createSingle searches the local repository and keeps the
 * result if it has trains and every train has stops. If there are no trains, a train has no stops,
 * or any step fails, it runs loadConnections instead. loadConnections fetches reservations, passes
 * the emitted connection through getConnectionPrice with the end station id, then searches the
 * local store again, so the emitted value always comes from a local search.
 */
package app.connections;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import app.data.api.ConnectionApi;

import app.data.api.ReservationApi;

import app.rx.providers.SingleFactory;

import app.rx.providers.SingleProvider;

import app.usecase2.SingleUseCase;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.Collection;
import java.util.Iterator;

import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.Train;

public final class ConnectionsUseCase extends SingleUseCase {
   /**
    * Both station ids are used for the API request and for every local search; the end id is also
    * passed to getConnectionPrice.
    */
   private final long startStationId;
   private final long endStationId;
   private final ReservationApi connectionsRepository;
   private final ConnectionApi connectionsLocalRepository;

   public ConnectionsUseCase(long startStationId, long endStationId, ReservationApi connectionsRepository, ConnectionApi connectionsLocalRepository, SingleProvider executionThread, SingleFactory postExecutionThread) {
      Intrinsics.checkNotNullParameter(connectionsRepository, "connectionsRepository");
      Intrinsics.checkNotNullParameter(connectionsLocalRepository, "connectionsLocalRepository");
      Intrinsics.checkNotNullParameter(executionThread, "executionThread");
      Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
      super(executionThread, postExecutionThread);
      this.startStationId = startStationId;
      this.endStationId = endStationId;
      this.connectionsRepository = connectionsRepository;
      this.connectionsLocalRepository = connectionsLocalRepository;
   }

   /**
    * These static accessors let the local mapper classes call the private methods and read the
    * private fields.
    */
   public static final Single loadConnectionsFallback(ConnectionsUseCase $this) {
      return $this.loadConnections();
   }

   public static final long getStartStationId(ConnectionsUseCase $this) {
      return $this.startStationId;
   }

   public static final ConnectionApi getLocalRepository(ConnectionsUseCase $this) {
      return $this.connectionsLocalRepository;
   }

   public static final long getEndStationId(ConnectionsUseCase $this) {
      return $this.endStationId;
   }

   public static final Single persistConnection(ConnectionsUseCase $this, Connection connection) {
      return $this.cacheConnection(connection);
   }

   private static final SingleSource flatMapTrains(Function1 tmp0, Object p0) {
      Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
      Intrinsics.checkNotNullParameter(p0, "p0");
      return (SingleSource)tmp0.invoke(p0);
   }

   private static final SingleSource recoverConnection(Function1 tmp0, Object p0) {
      Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
      Intrinsics.checkNotNullParameter(p0, "p0");
      return (SingleSource)tmp0.invoke(p0);
   }

   /**
    * Runs three steps in order: fetch from the API, run the price call through the local
    * repository, then search locally. The search starts only after the price step succeeds, and it
    * ignores the connection it receives.
    */
   private final Single loadConnections() {
      Single reservationsSingle = this.connectionsRepository.getReservations(this.startStationId, this.endStationId);
      final class PersistMapper extends Lambda implements Function1 {
         PersistMapper() {
            super(1);
         }

         public final SingleSource persist(Connection it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return ConnectionsUseCase.persistConnection(ConnectionsUseCase.this, it);
         }

         @Override
         public Object invoke(Object p1) {
            return this.persist((Connection)p1);
         }
      }
      Function1 persistMapper = new PersistMapper();
      // flatMap waits for the price Single to finish, so the local search below starts only after
      // it completes.
      Single persistedSingle = reservationsSingle.flatMap(o -> flatMapConnection(persistMapper, o));
      final class SearchMapper extends Lambda implements Function1 {
         SearchMapper() {
            super(1);
         }

         public final SingleSource search(Connection it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // The connection passed in is ignored; the result is a new local search with the same
            // two station ids.
            return ConnectionsUseCase.getLocalRepository(ConnectionsUseCase.this).searchConnections(ConnectionsUseCase.getStartStationId(ConnectionsUseCase.this), ConnectionsUseCase.getEndStationId(ConnectionsUseCase.this));
         }

         @Override
         public Object invoke(Object p1) {
            return this.search((Connection)p1);
         }
      }
      Function1 searchMapper = new SearchMapper();
      Single searchedSingle = persistedSingle.flatMap(o -> flatMapRelations(searchMapper, o));
      Intrinsics.checkNotNullExpressionValue(searchedSingle, "flatMap(...)");
      return searchedSingle;
   }

   /**
    * flatMapConnection, flatMapRelations, flatMapTrains and recoverConnection share one shape:
    * null-check the function and the value, invoke the function, then cast the result to
    * SingleSource.
    */
   private static final SingleSource flatMapConnection(Function1 tmp0, Object p0) {
      Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
      Intrinsics.checkNotNullParameter(p0, "p0");
      return (SingleSource)tmp0.invoke(p0);
   }

   private static final SingleSource flatMapRelations(Function1 tmp0, Object p0) {
      Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
      Intrinsics.checkNotNullParameter(p0, "p0");
      return (SingleSource)tmp0.invoke(p0);
   }

   /**
    * getConnectionPrice emits a Boolean, which ConnectionReturner drops so the chain carries on
    * with the original connection; an error from that call fails the chain.
    */
   private final Single cacheConnection(Connection connection) {
      Single priceSingle = this.connectionsLocalRepository.getConnectionPrice(connection, this.endStationId);
      Function1 mapper = new ConnectionReturner(connection);
      Single connectionSingle = priceSingle.map(o -> mapConnection(mapper, o));
      Intrinsics.checkNotNullExpressionValue(connectionSingle, "map(...)");
      return connectionSingle;
   }

   private static final Connection mapConnection(Function1 tmp0, Object p0) {
      Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
      Intrinsics.checkNotNullParameter(p0, "p0");
      return (Connection)tmp0.invoke(p0);
   }

   @Override
   protected Single createSingle() {
      Single connectionsSingle = this.connectionsLocalRepository.searchConnections(this.startStationId, this.endStationId);
      // Loads the connections again when there are no trains or a train has no stops
      final class TrainsValidator extends Lambda implements Function1 {
         TrainsValidator() {
            super(1);
         }

         public final SingleSource validate(Connection it) {
            Intrinsics.checkNotNullParameter(it, "it");
            Single result;
            // A connection with no trains at all triggers the remote load.
            if (it.getTrains().isEmpty()) {
               result = ConnectionsUseCase.loadConnectionsFallback(ConnectionsUseCase.this);
            } else {
               Iterable trains = (Iterable)it.getTrains();
               if (!(trains instanceof Collection) || !((Collection)trains).isEmpty()) {
                  Iterator iterator = trains.iterator();

                  // Walks the trains and returns the stored connection at once if every train has
                  // at least one stop; the first train with no stops ends the loop and falls
                  // through to the remote load. For example, trains with 3, 0 and 5 stops stop at
                  // the second train and reload.
                  do {
                     if (!iterator.hasNext()) {
                        result = Single.just(it);
                        Intrinsics.checkNotNullExpressionValue(result, "just(...)");
                        return result;
                     }
                  } while(!((Train)iterator.next()).getStops().isEmpty());

                  return ConnectionsUseCase.loadConnectionsFallback(ConnectionsUseCase.this);
               }

               result = Single.just(it);
               Intrinsics.checkNotNullExpressionValue(result, "just(...)");
            }

            return result;
         }

         @Override
         public Object invoke(Object p1) {
            return this.validate((Connection)p1);
         }
      }
      Function1 validator = new TrainsValidator();
      Single withTrains = connectionsSingle.flatMap(o -> flatMapTrains(validator, o));
      final class ErrorFallback extends Lambda implements Function1 {
         ErrorFallback() {
            super(1);
         }

         public final SingleSource fallback(Throwable it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return ConnectionsUseCase.loadConnectionsFallback(ConnectionsUseCase.this);
         }

         @Override
         public Object invoke(Object p1) {
            return this.fallback((Throwable)p1);
         }
      }
      Function1 errorFallback = new ErrorFallback();
      // Any error above, including one from a loadConnections started by the validator, leads to
      // one more loadConnections. An error from that run reaches the subscriber, so each
      // subscription makes at most two remote loads.
      Single recovered = withTrains.onErrorResumeNext(o -> recoverConnection(errorFallback, o));
      Intrinsics.checkNotNullExpressionValue(recovered, "onErrorResumeNext(...)");
      return recovered;
   }
}
