/*
 * Kotlin one-argument function mapping an Integer to whether it is greater than zero, shared as a
 * stateless INSTANCE.
 */
package pl.torrevex.data.local.repositories;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class StationCountPositiveMapper extends Lambda implements Function1 {
   public static final StationCountPositiveMapper INSTANCE = new StationCountPositiveMapper();

   public final Boolean isPositive(Integer it) {
      // A null Integer throws on unboxing.
      return it > 0;
   }

   @Override
   public Object invoke(Object p1) {
      return this.isPositive((Integer) p1);
   }

   StationCountPositiveMapper() {
      super(1);
   }
}
