package app.di;

import app.data.api.PassengerUpdateApi;
import pl.torrevex.data.rest.repositories.PassengerRepositoryImpl;

/**
 * Supplies PassengerUpdateApi from module.providePassengersRepository, given the
 * PassengerRepositoryImpl that providerProvider returns on every get(). Nothing is cached here.
 */
public final class ApiRepositoryProvider implements X3.c_2 {
  private final ApplicationComponent module;

  private final w4.a_2<PassengerRepositoryImpl> providerProvider;

  public ApiRepositoryProvider(ApplicationComponent module,
      w4.a_2<PassengerRepositoryImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PassengerUpdateApi get() {
    return provideApiRepository(module, providerProvider.get());
  }

  public static ApiRepositoryProvider create(ApplicationComponent module,
      w4.a_2<PassengerRepositoryImpl> providerProvider) {
    return new ApiRepositoryProvider(module, providerProvider);
  }

  /**
   * Static form used by get(). It also serves callers that already hold a PassengerRepositoryImpl.
   */
  public static PassengerUpdateApi provideApiRepository(ApplicationComponent module,
      PassengerRepositoryImpl provider) {
    return X3.e_2.d(module.providePassengersRepository(provider));
  }
}
