package app.di;

import app.data.api.UserApi;
import pl.torrevex.data.local.repositories.UserLocalRepositoryImpl;

/**
 * Supplies UserApi from module.provideUserLocalRepository, given the UserLocalRepositoryImpl
 * resolved on each get().
 */
public final class LocalStorageProvider implements dagger.internal.Factory {
  private final ApplicationComponent module;

  private final javax.inject.Provider<UserLocalRepositoryImpl> providerProvider;

  public LocalStorageProvider(ApplicationComponent module,
      javax.inject.Provider<UserLocalRepositoryImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public UserApi get() {
    return provideLocalStorage(module, providerProvider.get());
  }

  public static LocalStorageProvider create(ApplicationComponent module,
      javax.inject.Provider<UserLocalRepositoryImpl> providerProvider) {
    return new LocalStorageProvider(module, providerProvider);
  }

  /**
   * Static form used by get(), also usable without an instance.
   */
  public static UserApi provideLocalStorage(ApplicationComponent module,
      UserLocalRepositoryImpl provider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideUserLocalRepository(provider));
  }
}
