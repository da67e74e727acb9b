/*
 * Assembles the data for a connection list. It fetches the timetables of the start and end
 * stations in parallel and, once both arrive, wraps them together with the stored connections,
 * search date, filter and direct-only flag into one ConnectionListDTO. The constructor only stores
 * its arguments, and nothing is fetched until the Single from createSingle is subscribed. The
 * connections and filter may be null; the local mapper replaces them and reads all fields through
 * the static accessors.
 */
package app.connections;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import app.data.api.TimetableSettingsApi;

import app.rx.providers.SingleFactory;

import app.rx.providers.SingleProvider;

import app.usecase2.SingleUseCase;

import io.reactivex.Single;

import java.util.List;

import pl.torrevex.domain.model.ConnectionFilter;
import pl.torrevex.domain.model.ConnectionListDTO;
import pl.torrevex.domain.model.Station;

import io.reactivex.schedulers.Schedulers;

import kotlin.collections.CollectionsKt;

public final class ConnectionListUseCase extends SingleUseCase {
   private final long startStationId;
   private final long endStationId;
   private final String searchDate;
   /**
    * Not null-checked in the constructor; when null, the mapper uses an empty list instead.
    */
   private final List connections;
   private final boolean directOnly;
   /**
    * Not null-checked in the constructor; when null, the mapper creates a new ConnectionFilter
    * instead.
    */
   private final ConnectionFilter filter;
   private final TimetableSettingsApi stationsRepository;

   public ConnectionListUseCase(long startStationId, long endStationId, String searchDate, List connections, boolean directOnly, ConnectionFilter filter, TimetableSettingsApi stationsRepository, SingleProvider executionThread, SingleFactory postExecutionThread) {
      Intrinsics.checkNotNullParameter(searchDate, "searchDate");
      Intrinsics.checkNotNullParameter(stationsRepository, "stationsRepository");
      Intrinsics.checkNotNullParameter(executionThread, "executionThread");
      Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
      super(executionThread, postExecutionThread);
      this.startStationId = startStationId;
      this.endStationId = endStationId;
      this.searchDate = searchDate;
      this.connections = connections;
      this.directOnly = directOnly;
      this.filter = filter;
      this.stationsRepository = stationsRepository;
   }

   /**
    * These static accessors let the local mapper class in createSingle read the private fields.
    */
   public static final ConnectionFilter getFilter(ConnectionListUseCase $this) {
      return $this.filter;
   }

   public static final String getSearchDate(ConnectionListUseCase $this) {
      return $this.searchDate;
   }

   public static final List getConnections(ConnectionListUseCase $this) {
      return $this.connections;
   }

   public static final boolean isDirectOnly(ConnectionListUseCase $this) {
      return $this.directOnly;
   }

   /**
    * Adapter for zip: it checks that the mapper and both stations are non-null, then casts the
    * result to ConnectionListDTO.
    */
   private static final ConnectionListDTO invokeDtoMapper(Function2 tmp0, Object p0, Object p1) {
      Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
      Intrinsics.checkNotNullParameter(p0, "p0");
      Intrinsics.checkNotNullParameter(p1, "p1");
      return (ConnectionListDTO)tmp0.invoke(p0, p1);
   }

   @Override
   protected Single createSingle() {
      // Each request is subscribed on the io scheduler, so the two requests zip subscribes to can
      // run at the same time instead of one after the other.
      Single startStationSingle = this.stationsRepository.getTimetable(this.startStationId).subscribeOn(Schedulers.io());
      Single endStationSingle = this.stationsRepository.getTimetable(this.endStationId).subscribeOn(Schedulers.io());
      final class DtoMapper extends Lambda implements Function2 {
         DtoMapper() {
            super(2);
         }

         public final ConnectionListDTO map(Station startStation, Station endStation) {
            Intrinsics.checkNotNullParameter(startStation, "startStation");
            Intrinsics.checkNotNullParameter(endStation, "endStation");
            List connections = ConnectionListUseCase.getConnections(ConnectionListUseCase.this);
            if (connections == null) {
               connections = CollectionsKt.emptyList();
            }

            // With no filter given, a default one with no brands is used instead.
            ConnectionFilter filter = ConnectionListUseCase.getFilter(ConnectionListUseCase.this);
            // Argument order matters: the start station comes first and the end station second,
            // matching the order in which zip hands them over.
            return new ConnectionListDTO(startStation, endStation, connections, ConnectionListUseCase.getSearchDate(ConnectionListUseCase.this), filter != null ? filter : new ConnectionFilter(), ConnectionListUseCase.isDirectOnly(ConnectionListUseCase.this));
         }

         @Override
         public Object invoke(Object p1, Object p2) {
            return this.map((Station)p1, (Station)p2);
         }
      }
      Function2 mapper = new DtoMapper();
      // Emits only when both timetables succeed; if either request fails, the zip fails with that
      // error and the DTO is never built.
      Single dtoSingle = Single.zip(startStationSingle, endStationSingle, (o, o1) -> invokeDtoMapper(mapper, o, o1));
      Intrinsics.checkNotNullExpressionValue(dtoSingle, "zip(...)");
      return dtoSingle;
   }
}
