/*
 * Hands out a new OneDayPeriod as the Period on every call.
 */
package app.di;

import app.period.OneDayPeriod;
import app.period.Period;

public final class ClientFactory2 {

    public final Period createClient() {
        return new OneDayPeriod();
    }
}
