/*
 * Dagger factory for the discount-code repository. create stores the service provider, newInstance
 * calls the constructor directly, and get combines the two.
 */
package pl.torrevex.data.rest.repositories;

import dagger.internal.Factory;

import data.api.TorrevexService;

import javax.inject.Provider;

/**
 * Builds a DiscountCodeRepositoryImpl from a provider of TorrevexService.
 */
public final class DiscountCodeRepositoryImpl_Factory implements Factory<DiscountCodeRepositoryImpl> {
    private final Provider<TorrevexService> provider;

    public DiscountCodeRepositoryImpl_Factory(Provider<TorrevexService> provider) {
        this.provider = provider;
    }

    public static DiscountCodeRepositoryImpl_Factory create(Provider<TorrevexService> provider) {
        return new DiscountCodeRepositoryImpl_Factory(provider);
    }

    public static DiscountCodeRepositoryImpl newInstance(TorrevexService service) {
        return new DiscountCodeRepositoryImpl(service);
    }

    @Override
    public DiscountCodeRepositoryImpl get() {
        // Each get asks the provider for a service and builds a new repository, so this factory
        // does not reuse instances.
        return newInstance(provider.get());
    }
}
