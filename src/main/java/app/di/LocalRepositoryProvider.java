/*
 * Holds the module and a provider, both fixed at construction, and does no work until get();
 * create() and the constructor build the same object.
 */
package app.di;

import app.data.api.ShoppingCartApi;
import pl.torrevex.data.local.repositories.StationRepositoryImpl;

/**
 * Supplies ShoppingCartApi from module.provideUserConnectionsRepository, given a
 * StationRepositoryImpl resolved on each get().
 */
public final class LocalRepositoryProvider implements dagger.internal.Factory {
  private final AppModule module;

  private final javax.inject.Provider<StationRepositoryImpl> providerProvider;

  public LocalRepositoryProvider(AppModule module,
      javax.inject.Provider<StationRepositoryImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ShoppingCartApi get() {
    // The provider is asked on every call and nothing is cached, so two calls may return different
    // objects unless the module or provider reuses one.
    return provideLocalRepository(module, providerProvider.get());
  }

  public static LocalRepositoryProvider create(AppModule module,
      javax.inject.Provider<StationRepositoryImpl> providerProvider) {
    return new LocalRepositoryProvider(module, providerProvider);
  }

  public static ShoppingCartApi provideLocalRepository(AppModule module,
      StationRepositoryImpl provider) {
    // Fails with NullPointerException if the module method returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideUserConnectionsRepository(provider));
  }
}
