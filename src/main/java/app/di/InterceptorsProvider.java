package app.di;

import android.content.Context;

import callbacks.SuccessCallback;

/**
 * Each get() returns a new CompositeEventLogger from LocalModule.provideInterceptors, so loggers
 * are not shared between calls.
 */
public final class InterceptorsProvider implements X3.c_2 {
  private final LocalModule module;

  private final w4.a_2<Context> providerProvider;

  public InterceptorsProvider(LocalModule module, w4.a_2<Context> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SuccessCallback get() {
    return provideInterceptors(module, providerProvider.get());
  }

  public static InterceptorsProvider create(LocalModule module,
      w4.a_2<Context> providerProvider) {
    return new InterceptorsProvider(module, providerProvider);
  }

  /**
   * Static form used by get().
   */
  public static SuccessCallback provideInterceptors(LocalModule module, Context provider) {
    return X3.e_2.d(module.provideInterceptors(provider));
  }
}
