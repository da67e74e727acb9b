/*
 * Supplies a ClientApi by passing an OrderRepositoryImpl from the held provider to
 * AppModule.provideOrdersRemoteRepository and rejecting a null result.
 */
package app.di;

import app.data.api.ClientApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pl.torrevex.data.rest.repositories.OrderRepositoryImpl;

public final class RemoteTokenRepositoryProvider implements Factory<ClientApi> {
    private final AppModule module;
    private final Provider<OrderRepositoryImpl> provider;

    public RemoteTokenRepositoryProvider(AppModule module, Provider<OrderRepositoryImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static RemoteTokenRepositoryProvider create(AppModule module, Provider<OrderRepositoryImpl> provider) {
        return new RemoteTokenRepositoryProvider(module, provider);
    }

    /**
     * Static form of get; a null from the module raises NullPointerException rather than being
     * returned.
     */
    public static ClientApi provideRemoteTokenRepository(AppModule module, OrderRepositoryImpl orderRepositoryImpl) {
        return (ClientApi) Preconditions.checkNotNullFromProvides(module.provideOrdersRemoteRepository(orderRepositoryImpl));
    }

    @Override
    public ClientApi get() {
        // Runs the provider first and then the module on every call; a provider failure stops the
        // call before the module runs.
        return provideRemoteTokenRepository(this.module, this.provider.get());
    }
}
