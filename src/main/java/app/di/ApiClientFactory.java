package app.di;

import http.HttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The only HttpClient factory here with no inputs. It calls provideSimpleHttpClient, which takes
 * no AuthApi.
 */
public final class ApiClientFactory implements Factory<HttpClient> {
  private final NetworkModule module;

  public ApiClientFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public HttpClient get() {
    return provideApiClient(module);
  }

  public static ApiClientFactory create(NetworkModule module) {
    return new ApiClientFactory(module);
  }

  public static HttpClient provideApiClient(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSimpleHttpClient());
  }
}
