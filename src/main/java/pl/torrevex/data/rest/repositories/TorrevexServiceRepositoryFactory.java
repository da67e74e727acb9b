/*
 * Dagger factory whose create wraps a single service provider and whose get hands the provided
 * service to newInstance, the direct constructor call.
 */
package pl.torrevex.data.rest.repositories;

import dagger.internal.Factory;

import data.api.TorrevexService;

import javax.inject.Provider;

/**
 * Builds a DiscountCardRepositoryImpl from a provider of TorrevexService.
 */
public final class TorrevexServiceRepositoryFactory implements Factory<DiscountCardRepositoryImpl> {
    private final Provider<TorrevexService> provider;

    public TorrevexServiceRepositoryFactory(Provider<TorrevexService> provider) {
        this.provider = provider;
    }

    public static TorrevexServiceRepositoryFactory create(Provider<TorrevexService> provider) {
        return new TorrevexServiceRepositoryFactory(provider);
    }

    public static DiscountCardRepositoryImpl newInstance(TorrevexService service) {
        return new DiscountCardRepositoryImpl(service);
    }

    @Override
    public DiscountCardRepositoryImpl get() {
        // There is no caching here: every get call fetches the service again and constructs a new
        // repository.
        return newInstance(provider.get());
    }
}
