/*
 * Offers a static helper that asks a given AnalyticsModule for its AuditLogger and throws if that
 * comes back null.
 */
package app.di;

import app.audit.AuditLogger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class DeviceProviderFactoryBase implements Factory {

    public static AuditLogger provideAuditLogger(AnalyticsModule analyticsModule) {
        return (AuditLogger) Preconditions.checkNotNull(analyticsModule.provideAuditLogger());
    }
}
