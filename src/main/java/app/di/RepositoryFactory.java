/*
 * Supplies an OkHttpClient that NetworkModule.provideTokenHttpClient builds from an AuthApi, which
 * is fetched from its provider on each get().
 */
package app.di;

import app.data.api.AuthApi;
import okhttp3.OkHttpClient;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<AuthApi> authApiProvider;

  public RepositoryFactory(NetworkModule module, Provider<AuthApi> authApiProvider) {
    this.module = module;
    this.authApiProvider = authApiProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideRepository(module, authApiProvider.get());
  }

  public static RepositoryFactory create(NetworkModule module, Provider<AuthApi> authApiProvider) {
    return new RepositoryFactory(module, authApiProvider);
  }

  /**
   * ClientFactory takes the same AuthApi but calls provideAuthenticatedHttpClient. The module
   * method, not the input type, tells these two clients apart, and a null result throws.
   */
  public static OkHttpClient provideRepository(NetworkModule instance, AuthApi authApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideTokenHttpClient(authApi));
  }
}
