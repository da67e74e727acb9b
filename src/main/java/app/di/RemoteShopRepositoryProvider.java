/*
 * Supplies a PasswordApi by passing a DiscountCardRepositoryImpl from the held provider to
 * AppModule.provideDiscountCardsRepository and refusing a null result.
 */
package app.di;

import app.data.api.PasswordApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pl.torrevex.data.rest.repositories.DiscountCardRepositoryImpl;

public final class RemoteShopRepositoryProvider implements Factory<PasswordApi> {
    private final AppModule module;
    private final Provider<DiscountCardRepositoryImpl> provider;

    public RemoteShopRepositoryProvider(AppModule module, Provider<DiscountCardRepositoryImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static RemoteShopRepositoryProvider create(AppModule module, Provider<DiscountCardRepositoryImpl> provider) {
        return new RemoteShopRepositoryProvider(module, provider);
    }

    /**
     * Static counterpart of get for callers that already hold the implementation; a
     * NullPointerException signals a null return from the module.
     */
    public static PasswordApi provideRemoteShopRepository(AppModule module, DiscountCardRepositoryImpl discountCardRepositoryImpl) {
        return (PasswordApi) Preconditions.checkNotNullFromProvides(module.provideDiscountCardsRepository(discountCardRepositoryImpl));
    }

    @Override
    public PasswordApi get() {
        // Queries the provider on every call and does not store the result.
        return provideRemoteShopRepository(this.module, this.provider.get());
    }
}
