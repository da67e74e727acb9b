/*
 * Dagger factory for Retrofit that combines an OkHttpClient and a Gson, each fetched from its own
 * provider on every get(), through NetworkModule.provideEserviceRetrofit.
 */
package app.di;

import com.google.gson.Gson;
import retrofit2.Retrofit;

public final class RetrofitProvider implements dagger.internal.Factory {
  private final NetworkModule module;

  private final javax.inject.Provider<okhttp3.OkHttpClient> providerProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  public RetrofitProvider(NetworkModule module, javax.inject.Provider<okhttp3.OkHttpClient> providerProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // The client is fetched before the Gson; each call builds a new Retrofit with a fixed base
    // address, so the client provider decides which interceptors apply.
    return provideRetrofit(module, providerProvider.get(), gsonProvider.get());
  }

  public static RetrofitProvider create(NetworkModule module,
      javax.inject.Provider<okhttp3.OkHttpClient> providerProvider, javax.inject.Provider<Gson> gsonProvider) {
    return new RetrofitProvider(module, providerProvider, gsonProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule module, okhttp3.OkHttpClient okHttpClient,
      Gson gson) {
    // A null Retrofit from the module becomes a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideEserviceRetrofit(okHttpClient, gson));
  }
}
