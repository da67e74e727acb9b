package app.di;

import app.rx.providers.SingleFactory;
import app.ui.MainThreadScheduler;

/**
 * Yields a SingleFactory from module.provideMainThread, fed with the MainThreadScheduler that
 * providerProvider returns at call time.
 */
public final class ValidatorProvider implements X3.c_2 {
  private final ApplicationComponent module;

  private final w4.a_2<MainThreadScheduler> providerProvider;

  public ValidatorProvider(ApplicationComponent module,
      w4.a_2<MainThreadScheduler> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SingleFactory get() {
    return provideValidator(module, providerProvider.get());
  }

  public static ValidatorProvider create(ApplicationComponent module,
      w4.a_2<MainThreadScheduler> providerProvider) {
    return new ValidatorProvider(module, providerProvider);
  }

  /**
   * Static form used by get(). Callers may also invoke it with their own scheduler.
   */
  public static SingleFactory provideValidator(ApplicationComponent module,
      MainThreadScheduler provider) {
    return X3.e_2.d(module.provideMainThread(provider));
  }
}
