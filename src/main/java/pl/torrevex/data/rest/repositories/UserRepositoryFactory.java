/*
 * Dagger factory for UserRepositoryImpl that needs only the service provider; create stores it and
 * get resolves it afresh before each construction.
 */
package pl.torrevex.data.rest.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import data.api.TorrevexService;

/**
 * Creates a new UserRepositoryImpl on every get() from the TorrevexService currently provided.
 */
public final class UserRepositoryFactory implements Factory {

    private final Provider apiServiceProvider;

    public UserRepositoryFactory(Provider $apiServiceProvider) {
        this.apiServiceProvider = $apiServiceProvider;
    }

    public static UserRepositoryFactory create(Provider $apiServiceProvider) {
        return new UserRepositoryFactory($apiServiceProvider);
    }

    /**
     * Direct construction path for callers that already hold a TorrevexService; the constructor
     * rejects null.
     */
    public static UserRepositoryImpl newInstance(TorrevexService torrevexApiService) {
        return new UserRepositoryImpl(torrevexApiService);
    }

    @Override
    public UserRepositoryImpl get() {
        return newInstance((TorrevexService) apiServiceProvider.get());
    }
}
