/*
 * Static helper that passes a UseCaseFactory and a SuccessCallback to
 * CheckoutModule.provideCheckoutService and returns the ConnectionListPresenter it builds; it
 * throws NullPointerException on a null result.
 */
package app.di;

import app.connections2.ConnectionListPresenter;
import app.usecase2.UseCaseFactory;
import callbacks.SuccessCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PaymentServiceBinding implements Factory {
    public static ConnectionListPresenter providePaymentService(CheckoutModule checkoutModule, UseCaseFactory useCaseFactory, SuccessCallback successCallback) {
        return (ConnectionListPresenter) Preconditions.checkNotNullFromProvides(checkoutModule.provideCheckoutService(useCaseFactory, successCallback));
    }
}
