package app.di;

import app.data.api.SeasonReservationApi;
import pl.torrevex.data.rest.repositories.ReservationRepository;

/**
 * Maps a ReservationRepository, resolved on every get(), to SeasonReservationApi via
 * module.provideReservationRepository. No instance is held between calls.
 */
public final class ReservationRepositoryProvider implements X3.c_2 {
  private final ApplicationComponent module;

  private final w4.a_2<ReservationRepository> providerProvider;

  public ReservationRepositoryProvider(ApplicationComponent module,
      w4.a_2<ReservationRepository> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SeasonReservationApi get() {
    return provideReservationRepository(module, providerProvider.get());
  }

  public static ReservationRepositoryProvider create(ApplicationComponent module,
      w4.a_2<ReservationRepository> providerProvider) {
    return new ReservationRepositoryProvider(module, providerProvider);
  }

  /**
   * Static variant for callers that already hold the repository.
   */
  public static SeasonReservationApi provideReservationRepository(
      ApplicationComponent module, ReservationRepository provider) {
    return X3.e_2.d(module.provideReservationRepository(provider));
  }
}
