/*
 * Builds a Retrofit by passing an OkHttpClient and a Gson, both pulled from providers, to
 * NetworkModule.provideP24Retrofit. The factory holds only the module and those two providers.
 */
package app.di;

import com.google.gson.Gson;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProxyRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public ProxyRetrofitFactory(NetworkModule module, Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Fetches the client, then Gson, on every call, so each get() yields the module's result for
    // the current provider values.
    return provideProxyRetrofit(module, clientProvider.get(), gsonProvider.get());
  }

  public static ProxyRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    return new ProxyRetrofitFactory(module, clientProvider, gsonProvider);
  }

  /**
   * Static path that takes the client and Gson directly, and it throws NullPointerException
   * instead of returning null.
   */
  public static Retrofit provideProxyRetrofit(NetworkModule instance, OkHttpClient client, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideP24Retrofit(client, gson));
  }
}
