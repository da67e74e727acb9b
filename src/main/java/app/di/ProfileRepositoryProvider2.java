/*
 * Dagger factory that yields a TimetableSettingsApi by passing the StationRepositoryImpl from its
 * provider to AppModule.provideStationsRepository on each get().
 */
package app.di;

import app.data.api.TimetableSettingsApi;
import pl.torrevex.data.rest.repositories.StationRepositoryImpl;

public final class ProfileRepositoryProvider2 implements dagger.internal.Factory {
  private final AppModule module;

  private final javax.inject.Provider<StationRepositoryImpl> providerProvider;

  public ProfileRepositoryProvider2(AppModule module,
      javax.inject.Provider<StationRepositoryImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public TimetableSettingsApi get() {
    // This StationRepositoryImpl comes from the rest repositories package, not the local one used
    // by LocalRepositoryProvider; it is fetched anew on every call.
    return provideProfileRepository(this.module, (StationRepositoryImpl)this.providerProvider.get());
  }

  public static ProfileRepositoryProvider2 create(AppModule module,
      javax.inject.Provider<StationRepositoryImpl> providerProvider) {
    return new ProfileRepositoryProvider2(module, providerProvider);
  }

  public static TimetableSettingsApi provideProfileRepository(AppModule module,
      StationRepositoryImpl provider) {
    // checkNotNullFromProvides rejects a null module result with NullPointerException; the cast
    // restates the return type.
    return (TimetableSettingsApi)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideStationsRepository(provider));
  }
}
