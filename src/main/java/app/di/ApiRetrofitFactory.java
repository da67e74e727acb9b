/*
 * Builds a Retrofit by handing an OkHttpClient and a Gson to
 * NetworkModule.provideBiletyRetrofitWithAuth. Both are pulled from their providers, and the
 * factory holds only the module and those two providers.
 */
package app.di;

import com.google.gson.Gson;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public ApiRetrofitFactory(NetworkModule module, Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // The client is fetched before Gson. Each get() fetches both again and makes a fresh module
    // call, so any reuse depends on how the providers are bound.
    return provideApiRetrofit(module, clientProvider.get(), gsonProvider.get());
  }

  public static ApiRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    return new ApiRetrofitFactory(module, clientProvider, gsonProvider);
  }

  /**
   * Static path for callers that already hold the client and Gson, and it throws instead of
   * returning null.
   */
  public static Retrofit provideApiRetrofit(NetworkModule instance, OkHttpClient client, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideBiletyRetrofitWithAuth(client, gson));
  }
}
