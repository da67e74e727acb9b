/*
 * Creates a new UserProfilePresenter on each call from a UseCaseFactory, and Kotlin's check
 * rejects a null factory before construction.
 */
package app.di;

import app.payment.session.UserProfilePresenter;
import app.usecase2.UseCaseFactory;
import kotlin.jvm.internal.Intrinsics;

public final class ProductModule {
   public final UserProfilePresenter provideProduct(UseCaseFactory useCaseFactory) {
      Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
      return new UserProfilePresenter(useCaseFactory);
   }
}
