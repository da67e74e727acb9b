/*
 * Exposes AppModule's FavouritesApi binding as a Dagger Factory. get() fetches a BannersRepository
 * from the provider on every call and routes it through the module unchanged.
 */
package app.di;

import app.data.api.FavouritesApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pl.torrevex.data.local.repositories.BannersRepository;

public final class BannersLocalRepositoryFactory implements Factory {

    private final AppModule module;

    /**
     * Provider of the BannersRepository input; it is raw-typed, so get() casts what it returns.
     */
    private final Provider provider;

    public BannersLocalRepositoryFactory(AppModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static BannersLocalRepositoryFactory create(AppModule module, Provider provider) {
        return new BannersLocalRepositoryFactory(module, provider);
    }

    /**
     * Throws if the module yields null, so classes that inject FavouritesApi never see null.
     */
    public static FavouritesApi provideBannersLocalRepository(AppModule module, BannersRepository bannersRepository) {
        return (FavouritesApi) Preconditions.checkNotNull(module.provideBannersLocalRepository(bannersRepository));
    }

    @Override
    public FavouritesApi get() {
        return provideBannersLocalRepository(this.module, (BannersRepository) this.provider.get());
    }
}
