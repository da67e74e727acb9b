/*
 * Keeps an AppModule and a SeasonPricesRepositoryImpl provider and turns the provided value into a
 * PassengerApi on each get call; creating the factory does no other work.
 */
package app.di;

import app.data.api.PassengerApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pl.torrevex.data.rest.repositories.SeasonPricesRepositoryImpl;

/**
 * PassengerApi is whatever provideOfferRepository returns for a SeasonPricesRepositoryImpl.
 */
public final class RemoteUserRepositoryProvider implements Factory<PassengerApi> {
    private final AppModule module;
    private final Provider<SeasonPricesRepositoryImpl> provider;

    public RemoteUserRepositoryProvider(AppModule module, Provider<SeasonPricesRepositoryImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static RemoteUserRepositoryProvider create(AppModule module, Provider<SeasonPricesRepositoryImpl> provider) {
        return new RemoteUserRepositoryProvider(module, provider);
    }

    /**
     * Can be called directly with an implementation in hand; NullPointerException is thrown when
     * the module returns null, so a PassengerApi from here is never null.
     */
    public static PassengerApi provideRemoteUserRepository(AppModule module, SeasonPricesRepositoryImpl userRepositoryImpl) {
        return (PassengerApi) Preconditions.checkNotNullFromProvides(module.provideOfferRepository(userRepositoryImpl));
    }

    @Override
    public PassengerApi get() {
        // Requests a fresh argument from the provider every time.
        return provideRemoteUserRepository(this.module, this.provider.get());
    }
}
