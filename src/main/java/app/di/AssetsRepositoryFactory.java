/*
 * Wraps AppModule's ReferenceDataApi binding as a Dagger Factory. get() takes an
 * AssetsRepositoryImpl from the stored provider and passes it through the module, which returns it
 * unchanged.
 */
package app.di;

import app.data.api.ReferenceDataApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pl.torrevex.data.local.repositories.AssetsRepositoryImpl;

public final class AssetsRepositoryFactory implements Factory {

    private final AppModule module;

    private final Provider provider;

    public AssetsRepositoryFactory(AppModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static AssetsRepositoryFactory create(AppModule module, Provider provider) {
        return new AssetsRepositoryFactory(module, provider);
    }

    /**
     * Static, so the same step can run without a factory instance; checkNotNull throws if the
     * module ever returns null.
     */
    public static ReferenceDataApi provideAssetsRepository(AppModule module, AssetsRepositoryImpl assetsRepository) {
        return (ReferenceDataApi) Preconditions.checkNotNull(module.provideAssetsRepository(assetsRepository));
    }

    @Override
    public ReferenceDataApi get() {
        return provideAssetsRepository(this.module, (AssetsRepositoryImpl) this.provider.get());
    }
}
