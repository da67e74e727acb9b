/*
 * Returns the presentation.order.OrderPresenter that FeatureModule.provideDashboard builds, and it
 * fails with an exception on a null result.
 */
package app.di;

import app.usecase2.UseCaseFactory;
import presentation.order.OrderPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class UseCaseProvider2 implements Factory<OrderPresenter> {
  public static OrderPresenter provideDashboard(FeatureModule module, UseCaseFactory useCaseFactory) {
    return Preconditions.checkNotNullFromProvides(module.provideDashboard(useCaseFactory));
  }
}
