/*
 * Supplies a ConnectionApi by passing a ConnectionRepository from the held provider to
 * AppModule.provideConnectionsLocalRepository and refusing a null result; construction only stores
 * both references.
 */
package app.di;

import app.data.api.ConnectionApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pl.torrevex.data.local.repositories.ConnectionRepository;

public final class LocalCouponRepositoryProvider implements Factory<ConnectionApi> {
    private final AppModule module;
    private final Provider<ConnectionRepository> provider;

    public LocalCouponRepositoryProvider(AppModule module, Provider<ConnectionRepository> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static LocalCouponRepositoryProvider create(AppModule module, Provider<ConnectionRepository> provider) {
        return new LocalCouponRepositoryProvider(module, provider);
    }

    /**
     * Usable without a factory instance; a NullPointerException signals a null return from the
     * module.
     */
    public static ConnectionApi provideLocalCouponRepository(AppModule module, ConnectionRepository connectionRepository) {
        return (ConnectionApi) Preconditions.checkNotNullFromProvides(module.provideConnectionsLocalRepository(connectionRepository));
    }

    @Override
    public ConnectionApi get() {
        // No caching: the provider and the module are consulted on every call.
        return provideLocalCouponRepository(this.module, this.provider.get());
    }
}
