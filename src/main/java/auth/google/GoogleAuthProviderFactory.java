/*
 * A Dagger factory for GoogleAuthProvider, holding two javax Providers. Each get call pulls the
 * environment provider and the context from them. It builds a new instance every time and caches
 * nothing.
 */
package auth.google;

import dagger.internal.Factory;

import android.content.Context;

import app.links.EnvironmentProvider;

import javax.inject.Provider;

public final class GoogleAuthProviderFactory implements Factory {
    private final Provider contextSource;
    private final Provider environmentProviderSource;

    public GoogleAuthProviderFactory(Provider environmentProviderSource, Provider contextSource) {
        this.environmentProviderSource = environmentProviderSource;
        this.contextSource = contextSource;
    }

    public static GoogleAuthProviderFactory create(Provider environmentProviderSource, Provider contextSource) {
        return new GoogleAuthProviderFactory(environmentProviderSource, contextSource);
    }

    /**
     * The arguments come in the same order as GoogleAuthProvider's constructor, environment
     * provider first and context second.
     */
    public static GoogleAuthProvider newInstance(EnvironmentProvider environmentProvider, Context context) {
        return new GoogleAuthProvider(environmentProvider, context);
    }

    @Override
    public GoogleAuthProvider get() {
        return newInstance((EnvironmentProvider) this.environmentProviderSource.get(), (Context) this.contextSource.get());
    }
}
