/*
 * Supplies OrderRepositoryImpl instances to Dagger: create() wraps the TorrevexService provider,
 * and get() asks it for a service and passes it to newInstance(), which calls the constructor.
 */
package pl.torrevex.data.rest.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import data.api.TorrevexService;

public final class OrderRepositoryFactory implements Factory<OrderRepositoryImpl> {
    private final Provider<TorrevexService> apiServiceProvider;

    public OrderRepositoryFactory(Provider<TorrevexService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public OrderRepositoryImpl get() {
        // Each call queries the provider anew and returns a new repository.
        return newInstance(this.apiServiceProvider.get());
    }

    public static OrderRepositoryFactory create(Provider<TorrevexService> apiServiceProvider) {
        return new OrderRepositoryFactory(apiServiceProvider);
    }

    public static OrderRepositoryImpl newInstance(TorrevexService apiService) {
        return new OrderRepositoryImpl(apiService);
    }
}
