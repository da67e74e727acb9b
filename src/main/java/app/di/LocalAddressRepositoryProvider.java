/*
 * Supplies an OrderApi by passing an OrderRoutesRepository from the held provider to
 * AppModule.provideJourneyPlanBuilder and rejecting a null result.
 */
package app.di;

import app.data.api.OrderApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pl.torrevex.data.local.repositories.OrderRoutesRepository;

public final class LocalAddressRepositoryProvider implements Factory<OrderApi> {
    private final AppModule module;
    private final Provider<OrderRoutesRepository> provider;

    public LocalAddressRepositoryProvider(AppModule module, Provider<OrderRoutesRepository> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static LocalAddressRepositoryProvider create(AppModule module, Provider<OrderRoutesRepository> provider) {
        return new LocalAddressRepositoryProvider(module, provider);
    }

    /**
     * Static form of get for callers that already hold the repository; a null from the module
     * throws NullPointerException.
     */
    public static OrderApi provideLocalAddressRepository(AppModule module, OrderRoutesRepository orderRoutesRepository) {
        return (OrderApi) Preconditions.checkNotNullFromProvides(module.provideJourneyPlanBuilder(orderRoutesRepository));
    }

    @Override
    public OrderApi get() {
        // The provider is asked before the module, so a provider failure surfaces first; nothing
        // is cached.
        return provideLocalAddressRepository(this.module, this.provider.get());
    }
}
