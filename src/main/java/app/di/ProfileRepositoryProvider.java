/*
 * Supplies a SeatsApi by passing a DiscountRepository from the held provider to
 * AppModule.provideDiscountRepository and refusing a null result.
 */
package app.di;

import app.data.api.SeatsApi;
import app.discount.DiscountRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfileRepositoryProvider implements Factory<SeatsApi> {
    private final AppModule module;
    private final Provider<DiscountRepository> provider;

    public ProfileRepositoryProvider(AppModule module, Provider<DiscountRepository> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProfileRepositoryProvider create(AppModule module, Provider<DiscountRepository> provider) {
        return new ProfileRepositoryProvider(module, provider);
    }

    /**
     * Static form for callers that already have a repository; a null module result is replaced by
     * a thrown NullPointerException.
     */
    public static SeatsApi provideProfileRepository(AppModule module, DiscountRepository discountRepository) {
        return (SeatsApi) Preconditions.checkNotNullFromProvides(module.provideDiscountRepository(discountRepository));
    }

    @Override
    public SeatsApi get() {
        // Consults the provider on every call and keeps nothing.
        return provideProfileRepository(this.module, this.provider.get());
    }
}
