/*
 * Turns a Retrofit taken from its provider into a TorrevexService through
 * NetworkModule.provideBookingApi and rejects a null result. Only the module and the Retrofit
 * provider are stored.
 */
package app.di;

import data.api.TorrevexService;
import retrofit2.Retrofit;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Produces a TorrevexService through provideBookingApi. OrderServiceFactory produces the same type
 * through provideAlternateApi, so the two bindings must stay distinct.
 */
public final class AuthServiceFactory implements Factory<TorrevexService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AuthServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TorrevexService get() {
    // Uses whatever Retrofit the provider returns. Several Retrofit factories exist here, and this
    // class does not choose among them.
    return provideAuthService(module, retrofitProvider.get());
  }

  public static AuthServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AuthServiceFactory(module, retrofitProvider);
  }

  /**
   * Usable without a factory instance when the Retrofit is already at hand.
   */
  public static TorrevexService provideAuthService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideBookingApi(retrofit));
  }
}
