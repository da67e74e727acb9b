/*
 * Dagger factory for LogoutRepositoryImpl: get resolves the service and user database providers on
 * each call and hands them to newInstance, so every call yields a new repository.
 */
package pl.torrevex.data.rest.repositories;

import dagger.internal.Factory;

import pl.torrevex.data.database.UserDb;

import javax.inject.Provider;

import data.api.TorrevexService;

public final class LogoutRepositoryFactory implements Factory {

    private final Provider apiServiceProvider;
    private final Provider userDbProvider;

    public LogoutRepositoryFactory(Provider $apiServiceProvider, Provider $userDbProvider) {
        this.apiServiceProvider = $apiServiceProvider;
        this.userDbProvider = $userDbProvider;
    }


    /**
     * Only stores the providers; their get() runs later, inside this factory's get().
     */
    public static LogoutRepositoryFactory create(Provider $apiServiceProvider, Provider $userDbProvider) {
        return new LogoutRepositoryFactory($apiServiceProvider, $userDbProvider);
    }

    public static LogoutRepositoryImpl newInstance(TorrevexService logoutTorrevexApiService, UserDb userDb) {
        return new LogoutRepositoryImpl(logoutTorrevexApiService, userDb);
    }
    @Override
    public LogoutRepositoryImpl get() {
        // The service provider is resolved before the database provider.
        return newInstance((TorrevexService) this.apiServiceProvider.get(), (UserDb) this.userDbProvider.get());
    }
}
