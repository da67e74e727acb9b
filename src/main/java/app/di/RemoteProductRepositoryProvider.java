/*
 * Produces a ReservationApi from a TorrevexConnectionRepository on each get call. The held
 * provider supplies the repository lazily, and the module does the conversion.
 */
package app.di;

import app.data.api.ReservationApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pl.torrevex.data.rest.repositories.TorrevexConnectionRepository;

/**
 * Binds ReservationApi to whatever provideConnectionsRepository returns for a
 * TorrevexConnectionRepository from the provider.
 */
public final class RemoteProductRepositoryProvider implements Factory<ReservationApi> {
    private final AppModule module;
    private final Provider<TorrevexConnectionRepository> provider;

    public RemoteProductRepositoryProvider(AppModule module, Provider<TorrevexConnectionRepository> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static RemoteProductRepositoryProvider create(AppModule module, Provider<TorrevexConnectionRepository> provider) {
        return new RemoteProductRepositoryProvider(module, provider);
    }

    /**
     * Callable without a factory instance; a null module result throws NullPointerException, so
     * callers can rely on getting a non-null ReservationApi.
     */
    public static ReservationApi provideRemoteProductRepository(AppModule module, TorrevexConnectionRepository remoteConnectionRepository) {
        return (ReservationApi) Preconditions.checkNotNullFromProvides(module.provideConnectionsRepository(remoteConnectionRepository));
    }

    @Override
    public ReservationApi get() {
        // Nothing is cached here: each call asks the provider and then the module, so instance
        // reuse depends on them.
        return provideRemoteProductRepository(this.module, this.provider.get());
    }
}
