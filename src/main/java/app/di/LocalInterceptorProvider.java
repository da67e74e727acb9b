/*
 * Dagger factory for a DataCallback: on each get() it passes a Context from its provider to
 * LocalModule.provideLocalInterceptor, which builds an EcommerceEventLogger.
 */
package app.di;

import android.content.Context;

import callbacks.DataCallback;

public final class LocalInterceptorProvider implements dagger.internal.Factory {
  private final LocalModule module;

  private final javax.inject.Provider<Context> providerProvider;

  public LocalInterceptorProvider(LocalModule module, javax.inject.Provider<Context> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public DataCallback get() {
    // Each call yields a new logger; nothing is kept between calls.
    return provideLocalInterceptor(module, providerProvider.get());
  }

  public static LocalInterceptorProvider create(LocalModule module,
      javax.inject.Provider<Context> providerProvider) {
    return new LocalInterceptorProvider(module, providerProvider);
  }

  public static DataCallback provideLocalInterceptor(LocalModule module, Context provider) {
    // A null result is turned into a NullPointerException before reaching the caller.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideLocalInterceptor(provider));
  }
}
