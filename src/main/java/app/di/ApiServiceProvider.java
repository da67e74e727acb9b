package app.di;

import data.api.CardPaymentService;
import retrofit2.Retrofit;

/**
 * Supplies CardPaymentService from whichever Retrofit providerProvider returns. The base address
 * depends entirely on that Retrofit.
 */
public final class ApiServiceProvider implements X3.c_2 {
  private final NetworkModule module;

  private final w4.a_2<Retrofit> providerProvider;

  public ApiServiceProvider(NetworkModule module, w4.a_2<Retrofit> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public CardPaymentService get() {
    return provideAuthApi(module, providerProvider.get());
  }

  public static ApiServiceProvider create(NetworkModule module,
      w4.a_2<Retrofit> providerProvider) {
    return new ApiServiceProvider(module, providerProvider);
  }

  /**
   * Static form used by get().
   */
  public static CardPaymentService provideAuthApi(NetworkModule module, Retrofit provider) {
    return X3.e_2.d(module.provideAuthApi(provider));
  }
}
