/*
 * Produces a SavedConnectionsApi by passing a BrandsRepository from the held provider to
 * AppModule.provideBrandRepository and rejecting a null result.
 */
package app.di;

import app.data.api.SavedConnectionsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pl.torrevex.data.local.repositories.BrandsRepository;

public final class CartStoreProvider implements Factory<SavedConnectionsApi> {
    private final AppModule module;
    private final Provider<BrandsRepository> provider;

    public CartStoreProvider(AppModule module, Provider<BrandsRepository> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static CartStoreProvider create(AppModule module, Provider<BrandsRepository> provider) {
        return new CartStoreProvider(module, provider);
    }

    /**
     * Usable without a factory instance when both arguments are already at hand; a null from the
     * module raises NullPointerException.
     */
    public static SavedConnectionsApi provideCartStore(AppModule module, BrandsRepository brandsRepository) {
        return (SavedConnectionsApi) Preconditions.checkNotNullFromProvides(module.provideBrandRepository(brandsRepository));
    }

    @Override
    public SavedConnectionsApi get() {
        // Each call fetches a new argument from the provider; any reuse comes from that provider
        // or the module, not from this class.
        return provideCartStore(this.module, this.provider.get());
    }
}
