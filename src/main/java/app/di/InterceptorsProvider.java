/*
 * Dagger factory for a SuccessCallback: each get() takes a Context from its provider and returns
 * LocalModule.provideInterceptors, which wraps two event loggers in a CompositeEventLogger.
 */
package app.di;

import android.content.Context;

import callbacks.SuccessCallback;

public final class InterceptorsProvider implements dagger.internal.Factory {
  private final LocalModule module;

  private final javax.inject.Provider<Context> providerProvider;

  public InterceptorsProvider(LocalModule module, javax.inject.Provider<Context> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SuccessCallback get() {
    // Not cached, so every call constructs a new logger list and composite; a null result throws
    // NullPointerException.
    return provideInterceptors(module, providerProvider.get());
  }

  public static InterceptorsProvider create(LocalModule module,
      javax.inject.Provider<Context> providerProvider) {
    return new InterceptorsProvider(module, providerProvider);
  }

  public static SuccessCallback provideInterceptors(LocalModule module, Context provider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideInterceptors(provider));
  }
}
