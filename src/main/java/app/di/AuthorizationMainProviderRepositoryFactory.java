/*
 * Adapts AppModule.provideAuthorizationMainProviderRepository to the Factory interface by pairing
 * the module with a provider of its single input.
 */
package app.di;

import app.data.api.ProviderAuthApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pl.torrevex.data.rest.repositories.LogoutRepositoryImpl;

/**
 * Dagger factory for ProviderAuthApi. The provider yields LogoutRepositoryImpl,
 * fetched anew on each get(), so sharing depends on that provider's scope.
 */
public final class AuthorizationMainProviderRepositoryFactory implements Factory {

    private final AppModule module;

    /**
     * Raw-typed, so get() must cast its result to LogoutRepositoryImpl; a provider of any other
     * type fails there with ClassCastException.
     */
    private final Provider provider;

    public AuthorizationMainProviderRepositoryFactory(AppModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static AuthorizationMainProviderRepositoryFactory create(AppModule module, Provider provider) {
        return new AuthorizationMainProviderRepositoryFactory(module, provider);
    }

    /**
     * Callable without a factory instance; Preconditions.checkNotNull turns a null module result
     * into an exception instead of returning a null ProviderAuthApi.
     */
    public static ProviderAuthApi provideAuthorizationMainProviderRepository(AppModule module, LogoutRepositoryImpl authorizationMainProviderRepository) {
        return (ProviderAuthApi) Preconditions.checkNotNull(module.provideAuthorizationMainProviderRepository(authorizationMainProviderRepository));
    }

    @Override
    public ProviderAuthApi get() {
        return provideAuthorizationMainProviderRepository(this.module, (LogoutRepositoryImpl) this.provider.get());
    }
}
