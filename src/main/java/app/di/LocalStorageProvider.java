/*
 * Holds an AppModule and a provider of the local UserRepositoryImpl, both fixed at construction;
 * get() is the only place they are used.
 */
package app.di;

import app.data.api.UserApi;
import pl.torrevex.data.local.repositories.UserRepositoryImpl;

/**
 * Supplies UserApi from module.provideUserLocalRepository, given the UserRepositoryImpl
 * resolved on each get().
 */
public final class LocalStorageProvider implements dagger.internal.Factory {
  private final AppModule module;

  private final javax.inject.Provider<UserRepositoryImpl> providerProvider;

  public LocalStorageProvider(AppModule module,
      javax.inject.Provider<UserRepositoryImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public UserApi get() {
    // The repository is fetched anew on each call and the result is not stored, so repeated calls
    // rerun the module method.
    return provideLocalStorage(module, providerProvider.get());
  }

  public static LocalStorageProvider create(AppModule module,
      javax.inject.Provider<UserRepositoryImpl> providerProvider) {
    return new LocalStorageProvider(module, providerProvider);
  }

  public static UserApi provideLocalStorage(AppModule module,
      UserRepositoryImpl provider) {
    // checkNotNullFromProvides throws NullPointerException on a null module result, so get() never
    // returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideUserLocalRepository(provider));
  }
}
