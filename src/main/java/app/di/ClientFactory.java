/*
 * Supplies an OkHttpClient that NetworkModule.provideAuthenticatedHttpClient builds from an
 * AuthApi, which is fetched from its provider on each get().
 */
package app.di;

import app.data.api.AuthApi;
import okhttp3.OkHttpClient;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<AuthApi> authApiProvider;

  public ClientFactory(NetworkModule module, Provider<AuthApi> authApiProvider) {
    this.module = module;
    this.authApiProvider = authApiProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideClient(module, authApiProvider.get());
  }

  public static ClientFactory create(NetworkModule module, Provider<AuthApi> authApiProvider) {
    return new ClientFactory(module, authApiProvider);
  }

  /**
   * RepositoryFactory takes the same AuthApi input but calls provideTokenHttpClient, and
   * ApiClientFactory takes no input. Each factory must keep calling its own module method, or
   * callers get a different client.
   */
  public static OkHttpClient provideClient(NetworkModule instance, AuthApi authApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticatedHttpClient(authApi));
  }
}
