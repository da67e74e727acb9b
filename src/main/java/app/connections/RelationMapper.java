/*
 * Stateless two-argument function that turns a start Station and an end Station, in that order,
 * into a ConnectionRelation. One shared INSTANCE is created in the static initializer and reused
 * by ConnectionRelationUseCase for every zip.
 */
package app.connections;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.ConnectionRelation;
import pl.torrevex.domain.model.Station;

final class RelationMapper extends Lambda implements Function2 {
   public static final RelationMapper INSTANCE;

   RelationMapper() {
      super(2);
   }

   public final ConnectionRelation createRelation(Station startStation, Station enStation) {
      Intrinsics.checkNotNullParameter(startStation, "startStation");
      Intrinsics.checkNotNullParameter(enStation, "enStation");
      return new ConnectionRelation(startStation, enStation);
   }

   @Override
   public Object invoke(Object first, Object second) {
      // Both arguments are cast to Station, so a value of any other type fails with
      // ClassCastException before the null checks run.
      return this.createRelation((Station)first, (Station)second);
   }

   static {
      INSTANCE = new RelationMapper();
   }
}
