package app.connections;

import K4.p_2;

import L4.m_2;

import L4.n_2;

import pl.torrevex.domain.model.ConnectionRelation;
import pl.torrevex.domain.model.Station;

/**
 * Stateless, so one shared INSTANCE is enough. The first argument becomes the start station and
 * the second the end station.
 */
final class RelationMapper extends n_2 implements p_2 {
   public static final RelationMapper INSTANCE;

   RelationMapper() {
      super(2);
   }

   public final ConnectionRelation createRelation(Station startStation, Station enStation) {
      m_2.g(startStation, "startStation");
      m_2.g(enStation, "enStation");
      return new ConnectionRelation(startStation, enStation);
   }

   @Override
   public Object j(Object first, Object second) {
      return this.createRelation((Station)first, (Station)second);
   }

   static {
      INSTANCE = new RelationMapper();
   }
}
