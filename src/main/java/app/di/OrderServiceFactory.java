/*
 * Converts a Retrofit obtained from its provider into a TorrevexService with
 * NetworkModule.provideAlternateApi, and a null result is rejected. Only the module and the
 * Retrofit provider are held.
 */
package app.di;

import data.api.TorrevexService;
import retrofit2.Retrofit;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A second TorrevexService source, built through provideAlternateApi; AuthServiceFactory builds the
 * same type through provideBookingApi.
 */
public final class OrderServiceFactory implements Factory<TorrevexService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public OrderServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TorrevexService get() {
    // Pulls a Retrofit on every call, so the service is rebuilt each time get() runs.
    return provideOrderService(module, retrofitProvider.get());
  }

  public static OrderServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new OrderServiceFactory(module, retrofitProvider);
  }

  /**
   * Static entry for callers holding a Retrofit already. It throws NullPointerException if the
   * module yields null.
   */
  public static TorrevexService provideOrderService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideAlternateApi(retrofit));
  }
}
