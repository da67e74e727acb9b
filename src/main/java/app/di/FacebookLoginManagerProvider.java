/*
 * Turns a FacebookLoginManagerImpl from the held provider into a FacebookLoginManager on each get
 * call; the constructor and create only keep the module and the provider.
 */
package app.di;

import app.links.FacebookLoginManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.facebook.FacebookLoginManagerImpl;

/**
 * FacebookLoginManager comes from provideFacebookLoginManager given FacebookLoginManagerImpl.
 */
public final class FacebookLoginManagerProvider implements Factory<FacebookLoginManager> {
    private final AppModule module;
    private final Provider<FacebookLoginManagerImpl> provider;

    public FacebookLoginManagerProvider(AppModule module, Provider<FacebookLoginManagerImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static FacebookLoginManagerProvider create(AppModule module, Provider<FacebookLoginManagerImpl> provider) {
        return new FacebookLoginManagerProvider(module, provider);
    }

    /**
     * Called by get and usable on its own; throws NullPointerException if the module returns null,
     * so the result is never null.
     */
    public static FacebookLoginManager provideEnvironment(AppModule module, FacebookLoginManagerImpl facebookLoginDependencies) {
        return (FacebookLoginManager) Preconditions.checkNotNullFromProvides(module.provideFacebookLoginManager(facebookLoginDependencies));
    }

    @Override
    public FacebookLoginManager get() {
        // Requests a fresh argument from the provider each time; reuse, if any, comes from that
        // provider.
        return provideEnvironment(this.module, this.provider.get());
    }
}
