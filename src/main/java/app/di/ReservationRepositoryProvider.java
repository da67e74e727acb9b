/*
 * Dagger factory producing SeasonReservationApi from a ReservationRepository fetched on each get()
 * and passed to AppModule.provideReservationRepository.
 */
package app.di;

import app.data.api.SeasonReservationApi;
import pl.torrevex.data.rest.repositories.ReservationRepository;

public final class ReservationRepositoryProvider implements dagger.internal.Factory {
  private final AppModule module;

  private final javax.inject.Provider<ReservationRepository> providerProvider;

  public ReservationRepositoryProvider(AppModule module,
      javax.inject.Provider<ReservationRepository> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SeasonReservationApi get() {
    // Nothing is stored between calls, so each get() reruns the module method with a freshly
    // requested repository.
    return provideReservationRepository(module, providerProvider.get());
  }

  public static ReservationRepositoryProvider create(AppModule module,
      javax.inject.Provider<ReservationRepository> providerProvider) {
    return new ReservationRepositoryProvider(module, providerProvider);
  }

  public static SeasonReservationApi provideReservationRepository(
      AppModule module, ReservationRepository provider) {
    // The static form lets callers build the value without an instance; a null module result
    // throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideReservationRepository(provider));
  }
}
