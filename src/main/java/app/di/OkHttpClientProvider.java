package app.di;

/**
 * Each get() builds a new default client from NetworkModule, with no interceptors and no caching.
 */
public final class OkHttpClientProvider implements X3.c_2 {
  private final NetworkModule module;

  public OkHttpClientProvider(NetworkModule module) {
    this.module = module;
  }

  @Override
  public g5.A_2 get() {
    return provideHttpClient(module);
  }

  public static OkHttpClientProvider create(NetworkModule module) {
    return new OkHttpClientProvider(module);
  }

  public static g5.A_2 provideHttpClient(NetworkModule module) {
    return X3.e_2.d(module.provideDefaultHttpClient());
  }
}
