/*
 * Supplies the NetworkModule client that needs no inputs. Both get() and the static
 * provideApiClient end in provideSimpleHttpClient.
 */
package app.di;

import okhttp3.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  public ApiClientFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideApiClient(module);
  }

  public static ApiClientFactory create(NetworkModule module) {
    return new ApiClientFactory(module);
  }

  /**
   * Asks the module again on every call, and nothing in this class caches the client.
   */
  public static OkHttpClient provideApiClient(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSimpleHttpClient());
  }
}
