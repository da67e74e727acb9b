/*
 * Supplies a DiscountApi by handing a DiscountCodeRepositoryImpl from the held provider to
 * AppModule.provideProvidersRepository and rejecting a null result; construction only stores the
 * two references.
 */
package app.di;

import app.data.api.DiscountApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pl.torrevex.data.rest.repositories.DiscountCodeRepositoryImpl;

public final class RemoteStationRepositoryProvider implements Factory<DiscountApi> {
    private final AppModule module;
    private final Provider<DiscountCodeRepositoryImpl> provider;

    public RemoteStationRepositoryProvider(AppModule module, Provider<DiscountCodeRepositoryImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static RemoteStationRepositoryProvider create(AppModule module, Provider<DiscountCodeRepositoryImpl> provider) {
        return new RemoteStationRepositoryProvider(module, provider);
    }

    /**
     * Usable on its own when the implementation is already at hand; throws NullPointerException if
     * the module returns null.
     */
    public static DiscountApi provideRemoteStationRepository(AppModule module, DiscountCodeRepositoryImpl discountCodeRepositoryImpl) {
        return (DiscountApi) Preconditions.checkNotNullFromProvides(module.provideProvidersRepository(discountCodeRepositoryImpl));
    }

    @Override
    public DiscountApi get() {
        // Asks the provider afresh on each call; nothing is cached.
        return provideRemoteStationRepository(this.module, this.provider.get());
    }
}
