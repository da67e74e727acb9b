/*
 * Builds AuthorizationRepositoryImpl instances for Dagger from two TorrevexService providers and a
 * UserDb provider. create() wraps the providers, and get() draws one value from each and passes
 * them to newInstance(), which calls the constructor. Because the two services share a type, only
 * argument position separates the regular service from the logout one.
 */
package pl.torrevex.data.rest.repositories;

import dagger.internal.Factory;

import pl.torrevex.data.database.UserDb;

import javax.inject.Provider;

import data.api.TorrevexService;

/**
 * Dagger factory. get() asks each provider again, so every call builds a new AuthorizationRepositoryImpl.
 */
public final class UserRepositoryImplFactory implements Factory<AuthorizationRepositoryImpl> {
    private final Provider<TorrevexService> apiServiceProvider;
    private final Provider<TorrevexService> logoutApiServiceProvider;
    /**
     * Stored in the order the constructor receives them; each is read on every get() call.
     */
    private final Provider<UserDb> userDbProvider;

    public UserRepositoryImplFactory(Provider<TorrevexService> apiServiceProvider, Provider<TorrevexService> logoutApiServiceProvider, Provider<UserDb> userDbProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.logoutApiServiceProvider = logoutApiServiceProvider;
        this.userDbProvider = userDbProvider;
    }

    @Override
    public AuthorizationRepositoryImpl get() {
        // Argument order must match the constructor: apiService, then logoutApiService. Both are
        // TorrevexService, so a swap still compiles.
        return newInstance(this.apiServiceProvider.get(), this.logoutApiServiceProvider.get(), this.userDbProvider.get());
    }

    public static UserRepositoryImplFactory create(Provider<TorrevexService> apiServiceProvider, Provider<TorrevexService> logoutApiServiceProvider, Provider<UserDb> userDbProvider) {
        return new UserRepositoryImplFactory(apiServiceProvider, logoutApiServiceProvider, userDbProvider);
    }

    /**
     * Callable without providers, for example to build a repository by hand with explicit
     * dependencies.
     */
    public static AuthorizationRepositoryImpl newInstance(TorrevexService apiService, TorrevexService logoutApiService, UserDb userDb) {
        return new AuthorizationRepositoryImpl(apiService, logoutApiService, userDb);
    }
}
