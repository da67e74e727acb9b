package app.di;

import app.data.api.PassengerApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pl.torrevex.data.rest.repositories.UserRepositoryImpl;

/**
 * PassengerApi is whatever provideOfferRepository returns for a UserRepositoryImpl.
 */
public final class RemoteUserRepositoryProvider implements Factory<PassengerApi> {
    private final AppModule module;
    private final Provider<UserRepositoryImpl> provider;

    public RemoteUserRepositoryProvider(AppModule module, Provider<UserRepositoryImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static RemoteUserRepositoryProvider create(AppModule module, Provider<UserRepositoryImpl> provider) {
        return new RemoteUserRepositoryProvider(module, provider);
    }

    public static PassengerApi provideRemoteUserRepository(AppModule module, UserRepositoryImpl userRepositoryImpl) {
        return (PassengerApi) Preconditions.checkNotNullFromProvides(module.provideOfferRepository(userRepositoryImpl));
    }

    /**
     * Resolves the repository on each call and reruns the module; nothing is cached, and a null
     * result throws.
     */
    @Override
    public PassengerApi get() {
        return provideRemoteUserRepository(this.module, this.provider.get());
    }
}
