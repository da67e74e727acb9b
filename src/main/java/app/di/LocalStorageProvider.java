package app.di;

import app.data.api.UserApi;
import pl.torrevex.data.local.repositories.UserLocalRepositoryImpl;

/**
 * Supplies UserApi from module.provideUserLocalRepository, given the UserLocalRepositoryImpl
 * resolved on each get().
 */
public final class LocalStorageProvider implements X3.c_2 {
  private final ApplicationComponent module;

  private final w4.a_2<UserLocalRepositoryImpl> providerProvider;

  public LocalStorageProvider(ApplicationComponent module,
      w4.a_2<UserLocalRepositoryImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public UserApi get() {
    return provideLocalStorage(module, providerProvider.get());
  }

  public static LocalStorageProvider create(ApplicationComponent module,
      w4.a_2<UserLocalRepositoryImpl> providerProvider) {
    return new LocalStorageProvider(module, providerProvider);
  }

  /**
   * Static form used by get(), also usable without an instance.
   */
  public static UserApi provideLocalStorage(ApplicationComponent module,
      UserLocalRepositoryImpl provider) {
    return X3.e_2.d(module.provideUserLocalRepository(provider));
  }
}
