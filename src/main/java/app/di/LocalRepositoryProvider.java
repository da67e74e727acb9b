package app.di;

import app.data.api.ShoppingCartApi;
import pl.torrevex.data.local.repositories.UserConnectionsRepositoryImpl;

/**
 * Supplies ShoppingCartApi from module.provideUserConnectionsRepository, given a
 * UserConnectionsRepositoryImpl resolved on each get().
 */
public final class LocalRepositoryProvider implements dagger.internal.Factory {
  private final ApplicationComponent module;

  private final javax.inject.Provider<UserConnectionsRepositoryImpl> providerProvider;

  public LocalRepositoryProvider(ApplicationComponent module,
      javax.inject.Provider<UserConnectionsRepositoryImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ShoppingCartApi get() {
    return provideLocalRepository(module, providerProvider.get());
  }

  public static LocalRepositoryProvider create(ApplicationComponent module,
      javax.inject.Provider<UserConnectionsRepositoryImpl> providerProvider) {
    return new LocalRepositoryProvider(module, providerProvider);
  }

  /**
   * Static form. The module result passes through X3.e_2.d.
   */
  public static ShoppingCartApi provideLocalRepository(ApplicationComponent module,
      UserConnectionsRepositoryImpl provider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideUserConnectionsRepository(provider));
  }
}
