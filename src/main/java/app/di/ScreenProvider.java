/*
 * Returns the CheckoutPresenter from FeatureModule.provideCheckout, passing the UseCaseFactory and
 * DataCallback through unchanged. The module checks both for null, and this method checks the
 * result.
 */
package app.di;

import app.checkout.CheckoutPresenter;
import app.usecase2.UseCaseFactory;
import callbacks.DataCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ScreenProvider implements Factory<CheckoutPresenter> {
  public static CheckoutPresenter provideScreen(FeatureModule module, UseCaseFactory useCaseFactory,
      DataCallback eCommerceAnalyticsLogger) {
    return Preconditions.checkNotNullFromProvides(module.provideCheckout(useCaseFactory, eCommerceAnalyticsLogger));
  }
}
