package app.di;

import android.content.Context;

import callbacks.DataCallback;

/**
 * Each get() returns a new EcommerceEventLogger from LocalModule.provideLocalInterceptor, built
 * with the Context resolved at that moment.
 */
public final class LocalInterceptorProvider implements X3.c_2 {
  private final LocalModule module;

  private final w4.a_2<Context> providerProvider;

  public LocalInterceptorProvider(LocalModule module, w4.a_2<Context> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public DataCallback get() {
    return provideLocalInterceptor(module, providerProvider.get());
  }

  public static LocalInterceptorProvider create(LocalModule module,
      w4.a_2<Context> providerProvider) {
    return new LocalInterceptorProvider(module, providerProvider);
  }

  /**
   * Static form used by get().
   */
  public static DataCallback provideLocalInterceptor(LocalModule module, Context provider) {
    return X3.e_2.d(module.provideLocalInterceptor(provider));
  }
}
