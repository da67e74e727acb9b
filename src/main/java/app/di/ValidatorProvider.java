/*
 * Dagger factory supplying SingleFactory by passing a MainThreadScheduler, fetched on each get(),
 * to AppModule.provideMainThread.
 */
package app.di;

import app.rx.providers.SingleFactory;
import app.ui.MainThreadScheduler;

public final class ValidatorProvider implements dagger.internal.Factory {
  private final AppModule module;

  private final javax.inject.Provider<MainThreadScheduler> providerProvider;

  public ValidatorProvider(AppModule module,
      javax.inject.Provider<MainThreadScheduler> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SingleFactory get() {
    // Nothing is cached, so each call re-requests the scheduler and reruns the module method.
    return provideValidator(module, providerProvider.get());
  }

  public static ValidatorProvider create(AppModule module,
      javax.inject.Provider<MainThreadScheduler> providerProvider) {
    return new ValidatorProvider(module, providerProvider);
  }

  public static SingleFactory provideValidator(AppModule module,
      MainThreadScheduler provider) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, otherwise
    // returns the value as is.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMainThread(provider));
  }
}
