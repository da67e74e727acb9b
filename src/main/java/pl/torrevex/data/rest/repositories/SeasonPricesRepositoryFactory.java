/*
 * Dagger factory for SeasonPricesRepositoryImpl: get resolves the service and text resolver
 * providers each time and passes them to newInstance, so each call yields a fresh repository.
 */
package pl.torrevex.data.rest.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import data.api.TorrevexService;

import app.locale.TextResolver;

public final class SeasonPricesRepositoryFactory implements Factory {

    private final Provider apiServiceProvider;
    private final Provider textResolverProvider;

    public SeasonPricesRepositoryFactory(Provider $apiServiceProvider, Provider $textResolverProvider) {
        this.apiServiceProvider = $apiServiceProvider;
        this.textResolverProvider = $textResolverProvider;
    }

    /**
     * The second argument is stored as the text resolver provider, whatever it is called here.
     */
    public static SeasonPricesRepositoryFactory create(Provider $apiServiceProvider, Provider $resourcesProvider) {
        return new SeasonPricesRepositoryFactory($apiServiceProvider, $resourcesProvider);
    }

    public static SeasonPricesRepositoryImpl newInstance(TorrevexService logoutApiService, TextResolver resourcesProvider) {
        return new SeasonPricesRepositoryImpl(logoutApiService, resourcesProvider);
    }

    @Override
    public SeasonPricesRepositoryImpl get() {
        // The service provider is resolved before the text resolver provider.
        return newInstance((TorrevexService) apiServiceProvider.get(), (TextResolver) textResolverProvider.get());
    }
}
