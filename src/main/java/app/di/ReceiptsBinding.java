/*
 * Static helper that forwards a UseCaseFactory, a SuccessCallback and an EnvironmentProvider to
 * ReportsModule.provideReportsUseCases and returns the NonSeasonOrdersPresenter it builds; a null
 * result throws NullPointerException.
 */
package app.di;

import app.links.EnvironmentProvider;
import app.usecase2.UseCaseFactory;
import callbacks.SuccessCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import order.presenter.NonSeasonOrdersPresenter;

public abstract class ReceiptsBinding implements Factory {
    public static NonSeasonOrdersPresenter provideReceipts(ReportsModule reportsModule, UseCaseFactory useCaseFactory, SuccessCallback successCallback, EnvironmentProvider environmentProvider) {
        return (NonSeasonOrdersPresenter) Preconditions.checkNotNullFromProvides(reportsModule.provideReportsUseCases(useCaseFactory, successCallback, environmentProvider));
    }
}
