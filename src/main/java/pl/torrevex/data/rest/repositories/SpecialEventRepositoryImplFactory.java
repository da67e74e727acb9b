/*
 * Dagger factory that builds SpecialEventRepositoryImpl from two TorrevexService providers. It
 * reads both providers on every get call, so each call builds a new repository.
 */
package pl.torrevex.data.rest.repositories;

import data.api.TorrevexService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Both arguments are TorrevexService, so only the argument order decides which becomes apiService
 * and which becomes logoutApiService.
 */
public final class SpecialEventRepositoryImplFactory implements Factory<SpecialEventRepositoryImpl> {
    private final Provider apiServiceProvider;
    private final Provider logoutApiServiceProvider;

    public SpecialEventRepositoryImplFactory(Provider apiServiceProvider, Provider logoutApiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.logoutApiServiceProvider = logoutApiServiceProvider;
    }

    @Override
    public SpecialEventRepositoryImpl get() {
        // Providers are cast when used, so a provider bound to another type fails here with
        // ClassCastException.
        return newInstance((TorrevexService) this.apiServiceProvider.get(), (TorrevexService) this.logoutApiServiceProvider.get());
    }

    public static SpecialEventRepositoryImplFactory create(Provider<TorrevexService> provider2, Provider<TorrevexService> provider3) {
        // provider2 becomes apiServiceProvider and provider3 becomes logoutApiServiceProvider,
        // matching the constructor's order.
        return new SpecialEventRepositoryImplFactory(provider2, provider3);
    }

    /**
     * Builds the repository without providers, taking the two services in the same order.
     */
    public static SpecialEventRepositoryImpl newInstance(TorrevexService apiService, TorrevexService logoutApiService) {
        return new SpecialEventRepositoryImpl(apiService, logoutApiService);
    }
}
