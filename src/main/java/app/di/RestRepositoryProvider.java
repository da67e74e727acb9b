/*
 * Dagger factory that turns a PaymentRepository, requested on each get(), into a StationsApi
 * through AppModule.providePaymentRepository.
 */
package app.di;

import app.data.api.StationsApi;
import pl.torrevex.data.rest.repositories.PaymentRepository;

public final class RestRepositoryProvider implements dagger.internal.Factory {
  private final AppModule module;

  private final javax.inject.Provider<PaymentRepository> providerProvider;

  public RestRepositoryProvider(AppModule module,
      javax.inject.Provider<PaymentRepository> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public StationsApi get() {
    // The result is not cached; repeated calls each consult the provider and module.
    return provideRestRepository(module, providerProvider.get());
  }

  public static RestRepositoryProvider create(AppModule module,
      javax.inject.Provider<PaymentRepository> providerProvider) {
    return new RestRepositoryProvider(module, providerProvider);
  }

  public static StationsApi provideRestRepository(AppModule module,
      PaymentRepository provider) {
    // Throws NullPointerException if the module returns null, so get() never yields null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePaymentRepository(provider));
  }
}
