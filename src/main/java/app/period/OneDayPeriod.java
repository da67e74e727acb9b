/*
 * A fixed period of one day: the amount is always 1 and the unit is DAYS.
 */
package app.period;

import java.util.concurrent.TimeUnit;

public final class OneDayPeriod implements Period {
   @Override
   public long getAmount() {
      return 1L;
   }

   @Override
   public TimeUnit getUnit() {
      return TimeUnit.DAYS;
   }
}
