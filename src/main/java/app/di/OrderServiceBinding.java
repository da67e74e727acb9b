/*
 * Static helper that passes a UseCaseFactory, a SuccessCallback and a DataCallback, in that order,
 * to CheckoutModule.provideCheckoutUseCases and returns the ConnectionDetailsPresenter it builds;
 * a null result throws NullPointerException.
 */
package app.di;

import app.booking2.ConnectionDetailsPresenter;
import app.usecase2.UseCaseFactory;
import callbacks.DataCallback;
import callbacks.SuccessCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class OrderServiceBinding implements Factory {
    public static ConnectionDetailsPresenter provideOrderService(CheckoutModule checkoutModule, UseCaseFactory useCaseFactory, SuccessCallback successCallback, DataCallback dataCallback) {
        return (ConnectionDetailsPresenter) Preconditions.checkNotNullFromProvides(checkoutModule.provideCheckoutUseCases(useCaseFactory, successCallback, dataCallback));
    }
}
