package app.di;

import app.data.api.ShoppingCartApi;
import pl.torrevex.data.local.repositories.UserConnectionsRepositoryImpl;

/**
 * Supplies ShoppingCartApi from module.provideUserConnectionsRepository, given a
 * UserConnectionsRepositoryImpl resolved on each get().
 */
public final class LocalRepositoryProvider implements X3.c_2 {
  private final ApplicationComponent module;

  private final w4.a_2<UserConnectionsRepositoryImpl> providerProvider;

  public LocalRepositoryProvider(ApplicationComponent module,
      w4.a_2<UserConnectionsRepositoryImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ShoppingCartApi get() {
    return provideLocalRepository(module, providerProvider.get());
  }

  public static LocalRepositoryProvider create(ApplicationComponent module,
      w4.a_2<UserConnectionsRepositoryImpl> providerProvider) {
    return new LocalRepositoryProvider(module, providerProvider);
  }

  /**
   * Static form. The module result passes through X3.e_2.d.
   */
  public static ShoppingCartApi provideLocalRepository(ApplicationComponent module,
      UserConnectionsRepositoryImpl provider) {
    return X3.e_2.d(module.provideUserConnectionsRepository(provider));
  }
}
