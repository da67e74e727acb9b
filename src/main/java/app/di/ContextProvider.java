/*
 * Supplies a Context by passing the Application from the held provider to
 * AppModule.provideApplicationContext; the result is checked for null.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextProvider implements Factory<Context> {
    private final AppModule module;
    private final Provider<Application> provider;

    public ContextProvider(AppModule module, Provider<Application> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ContextProvider create(AppModule module, Provider<Application> provider) {
        return new ContextProvider(module, provider);
    }

    /**
     * Throws NullPointerException if the module yields null.
     */
    public static Context provideContext(AppModule module, Application application) {
        return (Context) Preconditions.checkNotNullFromProvides(module.provideApplicationContext(application));
    }

    @Override
    public Context get() {
        // Fetches the Application from the provider on every call; the class stores nothing
        // besides its two constructor arguments.
        return provideContext(this.module, this.provider.get());
    }
}
