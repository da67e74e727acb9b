/*
 * Static bridge from SearchModule.provideSearch to callers of order.presentation.OrderPresenter,
 * and it throws if the module yields null.
 */
package app.di;

import app.usecase2.UseCaseFactory;
import order.presentation.OrderPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SearchProvider implements Factory<OrderPresenter> {
  public static OrderPresenter provideSearch(SearchModule module, UseCaseFactory useCaseFactory) {
    return Preconditions.checkNotNullFromProvides(module.provideSearch(useCaseFactory));
  }
}
