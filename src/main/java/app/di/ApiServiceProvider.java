/*
 * Dagger factory that turns the Retrofit from its provider into a CardPaymentService through
 * NetworkModule.provideAuthApi on every get().
 */
package app.di;

import data.api.CardPaymentService;
import retrofit2.Retrofit;

public final class ApiServiceProvider implements dagger.internal.Factory {
  private final NetworkModule module;

  private final javax.inject.Provider<Retrofit> providerProvider;

  public ApiServiceProvider(NetworkModule module, javax.inject.Provider<Retrofit> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public CardPaymentService get() {
    // Each call fetches a Retrofit and has it create a new service proxy; this class keeps no
    // result, and a null proxy becomes a NullPointerException.
    return provideAuthApi(module, providerProvider.get());
  }

  public static ApiServiceProvider create(NetworkModule module,
      javax.inject.Provider<Retrofit> providerProvider) {
    return new ApiServiceProvider(module, providerProvider);
  }

  public static CardPaymentService provideAuthApi(NetworkModule module, Retrofit provider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAuthApi(provider));
  }
}
