/*
 * Dagger factory supplying TimetableApi: each get() fetches a TimetableRepositoryImpl from its
 * provider and passes it to AppModule.provideTimetableRepository.
 */
package app.di;

import app.data.api.TimetableApi;
import pl.torrevex.data.rest.repositories.TimetableRepositoryImpl;

public final class OrderRepositoryProvider implements dagger.internal.Factory {
  private final AppModule module;

  private final javax.inject.Provider<TimetableRepositoryImpl> providerProvider;

  public OrderRepositoryProvider(AppModule module,
      javax.inject.Provider<TimetableRepositoryImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public TimetableApi get() {
    // No result is cached, so the provider and module are consulted again on each call.
    return provideOrderRepository(module, providerProvider.get());
  }

  public static OrderRepositoryProvider create(AppModule module,
      javax.inject.Provider<TimetableRepositoryImpl> providerProvider) {
    return new OrderRepositoryProvider(module, providerProvider);
  }

  public static TimetableApi provideOrderRepository(AppModule module,
      TimetableRepositoryImpl provider) {
    // A null from the module method raises NullPointerException here instead of being returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideTimetableRepository(provider));
  }
}
