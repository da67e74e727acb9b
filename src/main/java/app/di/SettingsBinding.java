/*
 * Static helper that returns the ReportsFormatter a ReportsModule builds and throws
 * NullPointerException if it is null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import reports.ReportsFormatter;

public abstract class SettingsBinding implements Factory {
    public static ReportsFormatter provideSettings(ReportsModule reportsModule) {
        return (ReportsFormatter) Preconditions.checkNotNullFromProvides(reportsModule.provideReportsFormatter());
    }
}
