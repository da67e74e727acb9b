/*
 * Yields an ErrorCallback by passing an ErrorLogger from the held provider to
 * AppModule.provideCrashLogger and refusing a null result; construction only stores both
 * references.
 */
package app.di;

import callbacks.ErrorCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import i7.ErrorLogger;

public final class AnalyticsLoggerProvider implements Factory<ErrorCallback> {
    private final AppModule module;
    private final Provider<ErrorLogger> provider;

    public AnalyticsLoggerProvider(AppModule module, Provider<ErrorLogger> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static AnalyticsLoggerProvider create(AppModule module, Provider<ErrorLogger> provider) {
        return new AnalyticsLoggerProvider(module, provider);
    }

    /**
     * Static so code that already holds both values can skip the factory; throws
     * NullPointerException if the module returns null.
     */
    public static ErrorCallback provideAnalyticsLogger(AppModule module, ErrorLogger errorLogger) {
        return (ErrorCallback) Preconditions.checkNotNullFromProvides(module.provideCrashLogger(errorLogger));
    }

    @Override
    public ErrorCallback get() {
        // Calls the provider on every invocation and caches nothing.
        return provideAnalyticsLogger(this.module, this.provider.get());
    }
}
