/*
 * Resolves the start and end stations of one connection into a ConnectionRelation by requesting
 * both timetables by station id and pairing the results. The two requests run on the io scheduler
 * and are joined with zip, which passes them to the shared RelationMapper in start, end order.
 */
package app.connections;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.data.api.TimetableSettingsApi;

import app.rx.providers.SingleFactory;

import app.rx.providers.SingleProvider;

import app.usecase2.SingleUseCase;

import io.reactivex.Single;

import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.ConnectionRelation;

import io.reactivex.schedulers.Schedulers;

public final class ConnectionRelationUseCase extends SingleUseCase {
   private final Connection connection;
   private final TimetableSettingsApi stationsRepository;

   public ConnectionRelationUseCase(Connection connection, TimetableSettingsApi stationsRepository, SingleProvider executionThread, SingleFactory postExecutionThread) {
      Intrinsics.checkNotNullParameter(connection, "connection");
      Intrinsics.checkNotNullParameter(stationsRepository, "stationsRepository");
      Intrinsics.checkNotNullParameter(executionThread, "executionThread");
      Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
      super(executionThread, postExecutionThread);
      this.connection = connection;
      this.stationsRepository = stationsRepository;
   }

   /**
    * Adapter for zip: it null-checks the mapper and both values before casting the result to
    * ConnectionRelation.
    */
   private static final ConnectionRelation createRelation(Function2 tmp0, Object p0, Object p1) {
      Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
      Intrinsics.checkNotNullParameter(p0, "p0");
      Intrinsics.checkNotNullParameter(p1, "p1");
      return (ConnectionRelation)tmp0.invoke(p0, p1);
   }

   @Override
   protected Single createSingle() {
      // Both station ids come from the connection given to the constructor; neither request starts
      // until the returned Single is subscribed.
      Single startStationSingle = this.stationsRepository.getTimetable(this.connection.getStartStationId()).subscribeOn(Schedulers.io());
      Single endStationSingle = this.stationsRepository.getTimetable(this.connection.getEndStationId()).subscribeOn(Schedulers.io());
      Function2 mapper = RelationMapper.INSTANCE;
      // If either timetable request fails, the zipped Single fails and no relation is produced.
      Single relationSingle = Single.zip(startStationSingle, endStationSingle, (o, o1) -> createRelation(mapper, o, o1));
      Intrinsics.checkNotNullExpressionValue(relationSingle, "zip(...)");
      return relationSingle;
   }
}
