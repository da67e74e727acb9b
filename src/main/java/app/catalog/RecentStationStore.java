package app.catalog;

import K4.l_2;

import app.model2.PagingParams;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.List;

/**
 * The delete-then-insert order is fixed here. Subclasses supply only the three queries.
 */
public abstract class RecentStationStore {
   public abstract Single getAll();

   protected abstract Single insertAll(List stations);

   protected abstract Single deleteAll();

   private static final SingleSource applyFunction(l_2 function, Object value) {
      L4.m_2.g(function, "$tmp0");
      L4.m_2.g(value, "p0");
      return (SingleSource) function.m(value);
   }

   // Deletes all stored stations first, then inserts the given ones.
   public final Completable replaceStations(List<PagingParams> stations) {
      L4.m_2.g(stations, "stations");
      Single delete = this.deleteAll();
      final class InsertStations extends L4.n_2 implements l_2 {
         InsertStations() {
            super(1);
         }

         public final SingleSource invoke(Integer it) {
            L4.m_2.g(it, "it");
            return RecentStationStore.this.insertAll(stations);
         }

         @Override
         public Object m(Object value) {
            return invoke((Integer) value);
         }
      }
      l_2 insertFunction = new InsertStations();
      // flatMap subscribes to insertAll only after deleteAll succeeds, so a failed delete skips
      // the insert. The deleted count passed in is never used, and ignoreElement drops the
      // inserted ids.
      Completable completable = delete.flatMap((o) -> {
         return RecentStationStore.applyFunction(insertFunction, o);
      }).ignoreElement();
      L4.m_2.f(completable, "ignoreElement(...)");
      return completable;
   }
}
