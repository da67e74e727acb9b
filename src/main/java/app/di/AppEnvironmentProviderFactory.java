/*
 * Adapts AppModule's EnvironmentProvider binding to Dagger's Factory interface. get() pulls a
 * ClientConfig from the stored provider and hands it to the module, which returns that same object
 * typed as EnvironmentProvider.
 */
package app.di;

import app.links.EnvironmentProvider;
import app.resources3.ClientConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppEnvironmentProviderFactory implements Factory {

    private final AppModule module;

    /**
     * Supplies the ClientConfig; it is raw-typed, so get() casts its result and would throw
     * ClassCastException if it yielded anything else.
     */
    private final Provider provider;

    public AppEnvironmentProviderFactory(AppModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static EnvironmentProvider provideAppEnvironmentProvider(AppModule module, ClientConfig clientConfig) {
        return (EnvironmentProvider) Preconditions.checkNotNull(module.provideAppEnvironmentProvider(clientConfig));
    }

    public static AppEnvironmentProviderFactory create(AppModule module, Provider provider) {
        return new AppEnvironmentProviderFactory(module, provider);
    }

    @Override
    public EnvironmentProvider get() {
        return provideAppEnvironmentProvider(this.module, (ClientConfig) this.provider.get());
    }
}
