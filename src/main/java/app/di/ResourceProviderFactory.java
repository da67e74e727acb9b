/*
 * Exposes AppModule's TextResolver binding as a Dagger Factory. get() takes a Context from the
 * provider, and the module wraps it in a new ResourceStringProvider.
 */
package app.di;

import android.content.Context;
import app.locale.TextResolver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResourceProviderFactory implements Factory {

    private final AppModule module;

    private final Provider provider;

    public ResourceProviderFactory(AppModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ResourceProviderFactory create(AppModule module, Provider provider) {
        return new ResourceProviderFactory(module, provider);
    }

    public static TextResolver provideResourceProvider(AppModule module, Context context) {
        return (TextResolver) Preconditions.checkNotNull(module.provideResourceProvider(context));
    }

    /**
     * Because the module builds a new ResourceStringProvider each time, every get() returns a
     * different instance unless a caller keeps one.
     */
    @Override
    public TextResolver get() {
        return provideResourceProvider(this.module, (Context) this.provider.get());
    }
}
