/*
 * Builds an order.presentation.OrderPresenter, which is distinct from FeatureModule's
 * presentation.order type, anew on each call after a null check.
 */
package app.di;

import app.usecase2.UseCaseFactory;
import kotlin.jvm.internal.Intrinsics;
import order.presentation.OrderPresenter;

public final class SearchModule {
   public final OrderPresenter provideSearch(UseCaseFactory useCaseFactory) {
      Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
      return new OrderPresenter(useCaseFactory);
   }
}
