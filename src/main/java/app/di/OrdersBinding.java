/*
 * Static helper that forwards a UseCaseFactory, a SuccessCallback and an EnvironmentProvider to
 * ReportsModule.provideReportsRepository and returns the resulting SeasonOrdersPresenter; it
 * throws NullPointerException if the module gives null.
 */
package app.di;

import app.links.EnvironmentProvider;
import app.usecase2.UseCaseFactory;
import callbacks.SuccessCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import order.presenter.SeasonOrdersPresenter;

public abstract class OrdersBinding implements Factory {
    public static SeasonOrdersPresenter provideOrders(ReportsModule reportsModule, UseCaseFactory useCaseFactory, SuccessCallback successCallback, EnvironmentProvider environmentProvider) {
        return (SeasonOrdersPresenter) Preconditions.checkNotNullFromProvides(reportsModule.provideReportsRepository(useCaseFactory, successCallback, environmentProvider));
    }
}
