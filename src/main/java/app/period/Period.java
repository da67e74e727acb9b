/*
 * A length of time given as an amount of a TimeUnit.
 */
package app.period;

import java.util.concurrent.TimeUnit;

public interface Period {
   long getAmount();

   TimeUnit getUnit();
}
