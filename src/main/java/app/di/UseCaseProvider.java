/*
 * Static helper only: passes a UseCaseFactory, a SuccessCallback and a DataCallback to
 * PaymentModule.providePaymentService and returns the PaymentPresenter, throwing
 * NullPointerException if it is null.
 */
package app.di;

import app.payment.state.PaymentPresenter;
import app.usecase2.UseCaseFactory;
import callbacks.DataCallback;
import callbacks.SuccessCallback;

public abstract class UseCaseProvider implements dagger.internal.Factory {
  public static PaymentPresenter provideUseCase(PaymentModule module, UseCaseFactory p2,
      SuccessCallback p3, DataCallback p4) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePaymentService(p2, p3, p4));
  }
}
