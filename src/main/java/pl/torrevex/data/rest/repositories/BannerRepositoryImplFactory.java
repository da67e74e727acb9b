/*
 * Dagger factory that builds BannerRepositoryImpl from a provider of TorrevexService. get asks the
 * provider on every call, so each call builds a new repository, while create and newInstance let
 * generated code build the factory or the repository directly.
 */
package pl.torrevex.data.rest.repositories;

import data.api.TorrevexService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerRepositoryImplFactory implements Factory<BannerRepositoryImpl> {
    private final Provider apiServiceProvider;

    public BannerRepositoryImplFactory(Provider apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public BannerRepositoryImpl get() {
        return newInstance((TorrevexService) this.apiServiceProvider.get());
    }

    public static BannerRepositoryImplFactory create(Provider<TorrevexService> provider) {
        return new BannerRepositoryImplFactory(provider);
    }

    public static BannerRepositoryImpl newInstance(TorrevexService torrevexApiService) {
        return new BannerRepositoryImpl(torrevexApiService);
    }
}
