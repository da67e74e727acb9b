package app.connections;

import K4.p_2;

import L4.m_2;

import app.data.api.TimetableSettingsApi;

import app.rx.providers.SingleFactory;

import app.rx.providers.SingleProvider;

import app.usecase2.SingleUseCase;

import io.reactivex.Single;

import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.ConnectionRelation;

import u4.a_2;

/**
 * Emits the start and end stations of one connection as a ConnectionRelation.
 */
public final class ConnectionRelationUseCase extends SingleUseCase {
   private final Connection connection;
   private final TimetableSettingsApi stationsRepository;

   public ConnectionRelationUseCase(Connection connection, TimetableSettingsApi stationsRepository, SingleProvider executionThread, SingleFactory postExecutionThread) {
      m_2.g(connection, "connection");
      m_2.g(stationsRepository, "stationsRepository");
      m_2.g(executionThread, "executionThread");
      m_2.g(postExecutionThread, "postExecutionThread");
      super(executionThread, postExecutionThread);
      this.connection = connection;
      this.stationsRepository = stationsRepository;
   }

   private static final ConnectionRelation createRelation(p_2 tmp0, Object p0, Object p1) {
      m_2.g(tmp0, "$tmp0");
      m_2.g(p0, "p0");
      m_2.g(p1, "p1");
      return (ConnectionRelation)tmp0.j(p0, p1);
   }

   @Override
   protected Single createSingle() {
      Single startStationSingle = this.stationsRepository.getTimetable(this.connection.getStartStationId()).subscribeOn(a_2.b());
      Single endStationSingle = this.stationsRepository.getTimetable(this.connection.getEndStationId()).subscribeOn(a_2.b());
      // RelationMapper keeps no state, so the shared instance serves every call.
      p_2 mapper = RelationMapper.INSTANCE;
      // zip waits for both timetables, and a failure of either ends the Single with that error.
      // The argument order decides which station becomes the start of the relation.
      Single relationSingle = Single.zip(startStationSingle, endStationSingle, (o, o1) -> createRelation(mapper, o, o1));
      m_2.f(relationSingle, "zip(...)");
      return relationSingle;
   }
}
