/*
 * Defines the storage operations for recent stations and builds replaceStations on top of them.
 * replaceStations subscribes to deleteAll, and only when it emits its count does flatMap call
 * insertAll with the given list. ignoreElement then drops the inserted ids so the caller gets a
 * Completable. If deleteAll fails, insertAll is never called.
 */
package app.catalog;

import kotlin.jvm.functions.Function1;

import app.model2.PagingParams;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.List;

public abstract class RecentStationStore {
   public abstract Single getAll();

   protected abstract Single insertAll(List stations);

   protected abstract Single deleteAll();

   /**
    * Invokes the function on the deleted count and casts its result to SingleSource so flatMap can
    * subscribe to it.
    */
   private static final SingleSource applyFunction(Function1 function, Object value) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "p0");
      return (SingleSource) function.invoke(value);
   }

   // Deletes all stored stations first, then inserts the given ones.
   public final Completable replaceStations(List<PagingParams> stations) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stations, "stations");
      // Only builds the delete Single; nothing is deleted until the returned Completable is
      // subscribed.
      Single delete = this.deleteAll();
      final class InsertStations extends kotlin.jvm.internal.Lambda implements Function1 {
         InsertStations() {
            super(1);
         }

         /**
          * Ignores the deleted count and returns the insert Single for the captured list.
          */
         public final SingleSource invoke(Integer it) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
            return RecentStationStore.this.insertAll(stations);
         }

         @Override
         public Object invoke(Object value) {
            return invoke((Integer) value);
         }
      }
      Function1 insertFunction = new InsertStations();
      Completable completable = delete.flatMap((o) -> {
         return RecentStationStore.applyFunction(insertFunction, o);
      }).ignoreElement();
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(completable, "ignoreElement(...)");
      return completable;
   }
}
