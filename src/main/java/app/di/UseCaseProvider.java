package app.di;

import app.payment.state.PaymentPresenter;
import app.usecase2.UseCaseFactory;
import callbacks.DataCallback;
import callbacks.SuccessCallback;

public abstract class UseCaseProvider implements X3.c_2 {
  /**
   * Passes the factory and both callbacks to module.providePaymentService unchanged.
   */
  public static PaymentPresenter provideUseCase(PaymentModule module, UseCaseFactory p2,
      SuccessCallback p3, DataCallback p4) {
    return X3.e_2.d(module.providePaymentService(p2, p3, p4));
  }
}
