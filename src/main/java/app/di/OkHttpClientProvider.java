/*
 * Dagger factory whose get() returns NetworkModule.provideDefaultHttpClient(), a new client with
 * 60-second timeouts and only ServerSettingInterceptor, on every call.
 */
package app.di;

public final class OkHttpClientProvider implements dagger.internal.Factory {
  private final NetworkModule module;

  public OkHttpClientProvider(NetworkModule module) {
    this.module = module;
  }

  @Override
  public okhttp3.OkHttpClient get() {
    return provideHttpClient(module);
  }

  public static OkHttpClientProvider create(NetworkModule module) {
    return new OkHttpClientProvider(module);
  }

  public static okhttp3.OkHttpClient provideHttpClient(NetworkModule module) {
    // It wires the default client, not the token, authenticated or simple ones.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDefaultHttpClient());
  }
}
