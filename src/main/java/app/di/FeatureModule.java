/*
 * Creates two presenters, each new per call, after Kotlin null checks on every argument.
 * UseCaseProvider2 and ScreenProvider are the callers shown.
 */
package app.di;

import app.checkout.CheckoutPresenter;
import app.usecase2.UseCaseFactory;
import callbacks.DataCallback;
import kotlin.jvm.internal.Intrinsics;
import presentation.order.OrderPresenter;

public final class FeatureModule {
   public final OrderPresenter provideDashboard(UseCaseFactory useCaseFactory) {
      Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
      return new OrderPresenter(useCaseFactory);
   }

   /**
    * The checks run in order, so a null UseCaseFactory is reported before a null logger.
    */
   public final CheckoutPresenter provideCheckout(UseCaseFactory useCaseFactory, DataCallback eCommerceAnalyticsLogger) {
      Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
      Intrinsics.checkNotNullParameter(eCommerceAnalyticsLogger, "eCommerceAnalyticsLogger");
      return new CheckoutPresenter(useCaseFactory, eCommerceAnalyticsLogger);
   }
}
