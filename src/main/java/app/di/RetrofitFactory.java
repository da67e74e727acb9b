/*
 * Builds a Retrofit from an OkHttpClient and a Gson through NetworkModule.provideBiletyRetrofit.
 * ApiRetrofitFactory takes the same inputs but calls provideBiletyRetrofitWithAuth instead.
 */
package app.di;

import com.google.gson.Gson;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * The field name says simple client, but whatever OkHttpClient this provider returns is what the
   * module receives.
   */
  private final Provider<OkHttpClient> simpleHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public RetrofitFactory(NetworkModule module, Provider<OkHttpClient> simpleHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.simpleHttpClientProvider = simpleHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are queried on every call, the client first, then Gson.
    return provideRetrofit(module, simpleHttpClientProvider.get(), gsonProvider.get());
  }

  public static RetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> simpleHttpClientProvider, Provider<Gson> gsonProvider) {
    return new RetrofitFactory(module, simpleHttpClientProvider, gsonProvider);
  }

  /**
   * Static route for callers holding both values, and a null from the module throws
   * NullPointerException.
   */
  public static Retrofit provideRetrofit(NetworkModule instance, OkHttpClient simpleHttpClient,
      Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideBiletyRetrofit(simpleHttpClient, gson));
  }
}
