package app.di;

import app.data.api.AddressApi;
import pl.torrevex.data.rest.repositories.SpecialEventRepositoryImpl;

/**
 * Supplies AddressApi from module.provideSpecialEventsRepository, fed with a
 * SpecialEventRepositoryImpl resolved on each get().
 */
public final class StationRepositoryProvider implements X3.c_2 {
  private final ApplicationComponent module;

  private final w4.a_2<SpecialEventRepositoryImpl> providerProvider;

  public StationRepositoryProvider(ApplicationComponent module,
      w4.a_2<SpecialEventRepositoryImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public AddressApi get() {
    return provideStationRepository(module, providerProvider.get());
  }

  public static StationRepositoryProvider create(ApplicationComponent module,
      w4.a_2<SpecialEventRepositoryImpl> providerProvider) {
    return new StationRepositoryProvider(module, providerProvider);
  }

  /**
   * Static form. The module result is returned through X3.e_2.d.
   */
  public static AddressApi provideStationRepository(ApplicationComponent module,
      SpecialEventRepositoryImpl provider) {
    return X3.e_2.d(module.provideSpecialEventsRepository(provider));
  }
}
