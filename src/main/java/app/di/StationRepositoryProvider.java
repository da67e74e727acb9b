/*
 * Dagger factory that yields AddressApi by handing a SpecialEventRepositoryImpl, fetched on each
 * get(), to AppModule.provideSpecialEventsRepository.
 */
package app.di;

import app.data.api.AddressApi;
import pl.torrevex.data.rest.repositories.SpecialEventRepositoryImpl;

public final class StationRepositoryProvider implements dagger.internal.Factory {
  private final AppModule module;

  private final javax.inject.Provider<SpecialEventRepositoryImpl> providerProvider;

  public StationRepositoryProvider(AppModule module,
      javax.inject.Provider<SpecialEventRepositoryImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public AddressApi get() {
    // Each call re-fetches the repository and reruns the module method; nothing is stored here.
    return provideStationRepository(module, providerProvider.get());
  }

  public static StationRepositoryProvider create(AppModule module,
      javax.inject.Provider<SpecialEventRepositoryImpl> providerProvider) {
    return new StationRepositoryProvider(module, providerProvider);
  }

  public static AddressApi provideStationRepository(AppModule module,
      SpecialEventRepositoryImpl provider) {
    // The module's result passes through checkNotNullFromProvides, which throws
    // NullPointerException on null and otherwise returns it unchanged.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSpecialEventsRepository(provider));
  }
}
