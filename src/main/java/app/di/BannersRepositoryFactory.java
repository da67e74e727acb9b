/*
 * Exposes AppModule's AnnouncementsApi binding as a Dagger Factory. get() draws a
 * BannerRepositoryImpl from the provider and routes it through the module, which returns the same
 * object.
 */
package app.di;

import app.data.api.AnnouncementsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pl.torrevex.data.rest.repositories.BannerRepositoryImpl;

public final class BannersRepositoryFactory implements Factory {

    private final AppModule module;

    private final Provider provider;

    public BannersRepositoryFactory(AppModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static BannersRepositoryFactory create(AppModule module, Provider provider) {
        return new BannersRepositoryFactory(module, provider);
    }

    /**
     * Usable without a factory instance; checkNotNull turns a null module result into an
     * exception.
     */
    public static AnnouncementsApi provideBannersRepository(AppModule module, BannerRepositoryImpl bannersRepository) {
        return (AnnouncementsApi) Preconditions.checkNotNull(module.provideBannersRepository(bannersRepository));
    }

    /**
     * Fetches a new input on each call, so reuse depends on the provider's own scope.
     */
    @Override
    public AnnouncementsApi get() {
        return provideBannersRepository(this.module, (BannerRepositoryImpl) this.provider.get());
    }
}
