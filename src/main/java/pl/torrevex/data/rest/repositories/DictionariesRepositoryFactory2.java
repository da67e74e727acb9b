/*
 * Builds ReservationRepository instances for Dagger from two TorrevexService providers and a
 * DictionariesDb provider. create() wraps the providers in a factory, get() pulls one value from
 * each and hands them to newInstance(), and newInstance() calls the constructor directly. The two
 * TorrevexService providers share a type, so only their position tells them apart.
 */
package pl.torrevex.data.rest.repositories;

import dagger.internal.Factory;

import pl.torrevex.data.database.DictionariesDb;

import javax.inject.Provider;

import data.api.TorrevexService;

/**
 * Dagger factory. get() asks each provider again, so every call builds a new
 * ReservationRepository.
 */
public final class DictionariesRepositoryFactory2 implements Factory<ReservationRepository> {
    private final Provider<TorrevexService> apiServiceProvider;
    private final Provider<DictionariesDb> dictionariesDbProvider;
    private final Provider<TorrevexService> logoutApiServiceProvider;

    public DictionariesRepositoryFactory2(Provider<TorrevexService> apiServiceProvider, Provider<TorrevexService> logoutApiServiceProvider, Provider<DictionariesDb> dictionariesDbProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.logoutApiServiceProvider = logoutApiServiceProvider;
        this.dictionariesDbProvider = dictionariesDbProvider;
    }

    @Override
    public ReservationRepository get() {
        // Passes apiService, then logoutApiService, then dictionariesDb, matching newInstance();
        // the fields are declared in a different order, which has no effect here.
        return newInstance(this.apiServiceProvider.get(), this.logoutApiServiceProvider.get(), this.dictionariesDbProvider.get());
    }

    public static DictionariesRepositoryFactory2 create(Provider<TorrevexService> apiServiceProvider, Provider<TorrevexService> logoutApiServiceProvider, Provider<DictionariesDb> dictionariesDbProvider) {
        return new DictionariesRepositoryFactory2(apiServiceProvider, logoutApiServiceProvider, dictionariesDbProvider);
    }

    public static ReservationRepository newInstance(TorrevexService apiService, TorrevexService logoutApiService, DictionariesDb dictionariesDb) {
        return new ReservationRepository(apiService, logoutApiService, dictionariesDb);
    }
}
