/*
 * Supplies an OrdersApi by handing an OrderRepository from the held provider to
 * AppModule.provideOrdersLocalRepository; null results are rejected.
 */
package app.di;

import app.data.api.OrdersApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pl.torrevex.data.local.repositories.OrderRepository;

public final class LocalBasketRepositoryProvider implements Factory<OrdersApi> {
    private final AppModule module;
    private final Provider<OrderRepository> provider;

    public LocalBasketRepositoryProvider(AppModule module, Provider<OrderRepository> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static LocalBasketRepositoryProvider create(AppModule module, Provider<OrderRepository> provider) {
        return new LocalBasketRepositoryProvider(module, provider);
    }

    /**
     * Throws NullPointerException if the module returns null, so injection sites never see null.
     */
    public static OrdersApi provideLocalBasketRepository(AppModule module, OrderRepository orderRepository) {
        return (OrdersApi) Preconditions.checkNotNullFromProvides(module.provideOrdersLocalRepository(orderRepository));
    }

    @Override
    public OrdersApi get() {
        // Each call draws a new argument from the provider and keeps no result.
        return provideLocalBasketRepository(this.module, this.provider.get());
    }
}
