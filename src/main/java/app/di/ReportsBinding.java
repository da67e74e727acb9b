/*
 * Static helper that forwards a UseCaseFactory, a SuccessCallback and an EnvironmentProvider to
 * ReportsModule.provideReportsUseCase and returns the app.orders OrdersPresenter it builds; it
 * throws NullPointerException if the module gives null.
 */
package app.di;

import app.links.EnvironmentProvider;
import app.orders.presenter.OrdersPresenter;
import app.usecase2.UseCaseFactory;
import callbacks.SuccessCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ReportsBinding implements Factory {
    public static OrdersPresenter provideReportsUseCase(ReportsModule reportsModule, UseCaseFactory useCaseFactory, SuccessCallback successCallback, EnvironmentProvider environmentProvider) {
        return (OrdersPresenter) Preconditions.checkNotNullFromProvides(reportsModule.provideReportsUseCase(useCaseFactory, successCallback, environmentProvider));
    }
}
