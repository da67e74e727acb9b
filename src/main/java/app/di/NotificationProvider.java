/*
 * Hands out the discounts.DiscountPresenter from AnalyticsModule.provideNotifications, not the
 * app.discount.presenter type of the same name, and checks the result for null.
 */
package app.di;

import app.usecase2.UseCaseFactory;
import discounts.DiscountPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NotificationProvider implements Factory<DiscountPresenter> {
  public static DiscountPresenter provideNotifications(AnalyticsModule module,
      UseCaseFactory useCaseFactory) {
    return Preconditions.checkNotNullFromProvides(module.provideNotifications(useCaseFactory));
  }
}
