/*
 * Dagger factory that supplies a PassengerUpdateApi by passing a PassengerRepositoryImpl, fetched
 * from its provider on every get(), to AppModule.providePassengersRepository.
 */
package app.di;

import app.data.api.PassengerUpdateApi;
import pl.torrevex.data.rest.repositories.PassengerRepositoryImpl;

public final class ApiRepositoryProvider implements dagger.internal.Factory {
  private final AppModule module;

  private final javax.inject.Provider<PassengerRepositoryImpl> providerProvider;

  public ApiRepositoryProvider(AppModule module,
      javax.inject.Provider<PassengerRepositoryImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PassengerUpdateApi get() {
    // Nothing is cached here, so each call asks the provider again and reruns the module method.
    return provideApiRepository(module, providerProvider.get());
  }

  public static ApiRepositoryProvider create(AppModule module,
      javax.inject.Provider<PassengerRepositoryImpl> providerProvider) {
    return new ApiRepositoryProvider(module, providerProvider);
  }

  public static PassengerUpdateApi provideApiRepository(AppModule module,
      PassengerRepositoryImpl provider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePassengersRepository(provider));
  }
}
