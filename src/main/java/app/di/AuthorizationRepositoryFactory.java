/*
 * Exposes AppModule's LoginApi binding as a Dagger Factory. Each get() draws an
 * AuthorizationRepositoryImpl from the provider and returns it as LoginApi through the module.
 */
package app.di;

import app.data.api.LoginApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pl.torrevex.data.rest.repositories.AuthorizationRepositoryImpl;

public final class AuthorizationRepositoryFactory implements Factory {

    private final AppModule module;

    private final Provider provider;

    public AuthorizationRepositoryFactory(AppModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static AuthorizationRepositoryFactory create(AppModule module, Provider provider) {
        return new AuthorizationRepositoryFactory(module, provider);
    }

    /**
     * Static form of the same step; the non-null check means a module that returns null throws
     * here rather than handing null to the classes that inject it.
     */
    public static LoginApi provideAuthorizationRepository(AppModule module, AuthorizationRepositoryImpl authorizationRepository) {
        return (LoginApi) Preconditions.checkNotNull(module.provideAuthorizationRepository(authorizationRepository));
    }

    @Override
    public LoginApi get() {
        return provideAuthorizationRepository(this.module, (AuthorizationRepositoryImpl) this.provider.get());
    }
}
