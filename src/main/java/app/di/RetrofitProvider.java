package app.di;

import com.google.gson.Gson;
import retrofit2.Retrofit;

/**
 * The client and the Gson are both resolved on every get(), so each call yields a new Retrofit.
 */
public final class RetrofitProvider implements X3.c_2 {
  private final NetworkModule module;

  private final w4.a_2<g5.A_2> providerProvider;

  private final w4.a_2<Gson> gsonProvider;

  public RetrofitProvider(NetworkModule module, w4.a_2<g5.A_2> providerProvider,
      w4.a_2<Gson> gsonProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, providerProvider.get(), gsonProvider.get());
  }

  public static RetrofitProvider create(NetworkModule module,
      w4.a_2<g5.A_2> providerProvider, w4.a_2<Gson> gsonProvider) {
    return new RetrofitProvider(module, providerProvider, gsonProvider);
  }

  /**
   * Always builds through provideEserviceRetrofit. The base address is fixed there, and only the
   * client and Gson vary.
   */
  public static Retrofit provideRetrofit(NetworkModule module, g5.A_2 okHttpClient,
      Gson gson) {
    return X3.e_2.d(module.provideEserviceRetrofit(okHttpClient, gson));
  }
}
