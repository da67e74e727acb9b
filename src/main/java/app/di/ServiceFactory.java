/*
 * Supplies a P24CardService built by NetworkModule.provideBiletyApi from a Retrofit taken from its
 * provider, and it rejects a null result.
 */
package app.di;

import data.api.P24CardService;
import retrofit2.Retrofit;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceFactory implements Factory<P24CardService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public P24CardService get() {
    // A new Retrofit fetch and module call happen on every get().
    return provideService(module, retrofitProvider.get());
  }

  public static ServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceFactory(module, retrofitProvider);
  }

  /**
   * Static path for a Retrofit already in hand, and it throws NullPointerException if the module
   * returns null.
   */
  public static P24CardService provideService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideBiletyApi(retrofit));
  }
}
