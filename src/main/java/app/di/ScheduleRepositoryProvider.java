/*
 * Dagger factory supplying UserUpdateApi: each get() requests a UserRepositoryImpl and passes it
 * to AppModule.provideUserRepository.
 */
package app.di;

import app.data.api.UserUpdateApi;
import pl.torrevex.data.rest.repositories.UserRepositoryImpl;

public final class ScheduleRepositoryProvider implements dagger.internal.Factory {
  private final AppModule module;

  private final javax.inject.Provider<UserRepositoryImpl> providerProvider;

  public ScheduleRepositoryProvider(AppModule module,
      javax.inject.Provider<UserRepositoryImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public UserUpdateApi get() {
    // This UserRepositoryImpl is from the rest repositories package, unlike the local one used by
    // LocalStorageProvider.
    return provideScheduleRepository(module, providerProvider.get());
  }

  public static ScheduleRepositoryProvider create(AppModule module,
      javax.inject.Provider<UserRepositoryImpl> providerProvider) {
    return new ScheduleRepositoryProvider(module, providerProvider);
  }

  public static UserUpdateApi provideScheduleRepository(AppModule module,
      UserRepositoryImpl provider) {
    // Throws NullPointerException on a null module result instead of returning it; nothing is
    // cached between calls.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideUserRepository(provider));
  }
}
