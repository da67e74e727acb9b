/*
 * Builds report and order presenters plus a ReportsFormatter, each with new on every call, so no
 * instance is shared. Three methods take the same UseCaseFactory, SuccessCallback and
 * EnvironmentProvider trio and differ only in which presenter they construct. One method takes
 * just a UseCaseFactory, and one takes nothing.
 */
package app.di;

import app.links.EnvironmentProvider;
import app.orders.presenter.OrdersPresenter;
import app.presenter.Presenter;
import app.usecase2.UseCaseFactory;
import callbacks.SuccessCallback;
import kotlin.jvm.internal.Intrinsics;
import order.presenter.NonSeasonOrdersPresenter;
import order.presenter.SeasonOrdersPresenter;
import reports.ReportsFormatter;

public final class ReportsModule {
    /**
     * Checks the arguments in parameter order; the first null one throws an exception naming it,
     * before any presenter is made.
     */
    public final OrdersPresenter provideReportsUseCase(UseCaseFactory useCaseFactory, SuccessCallback analyticsLogger, EnvironmentProvider environmentProvider) {
        Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
        Intrinsics.checkNotNullParameter(analyticsLogger, "analyticsLogger");
        Intrinsics.checkNotNullParameter(environmentProvider, "environmentProvider");
        return new OrdersPresenter(useCaseFactory, analyticsLogger, environmentProvider);
    }

    /**
     * Needs only the factory, so this presenter gets no callback or environment.
     */
    public final Presenter provideReportsMapper(UseCaseFactory useCaseFactory) {
        Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
        return new Presenter(useCaseFactory);
    }

    /**
     * Performs the same checks as provideReportsUseCase; the result is a SeasonOrdersPresenter
     * instead.
     */
    public final SeasonOrdersPresenter provideReportsRepository(UseCaseFactory useCaseFactory, SuccessCallback analyticsLogger, EnvironmentProvider environmentProvider) {
        Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
        Intrinsics.checkNotNullParameter(analyticsLogger, "analyticsLogger");
        Intrinsics.checkNotNullParameter(environmentProvider, "environmentProvider");
        return new SeasonOrdersPresenter(useCaseFactory, analyticsLogger, environmentProvider);
    }

    /**
     * Performs the same three checks and yields the NonSeasonOrdersPresenter counterpart.
     */
    public final NonSeasonOrdersPresenter provideReportsUseCases(UseCaseFactory useCaseFactory, SuccessCallback analyticsLogger, EnvironmentProvider environmentProvider) {
        Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
        Intrinsics.checkNotNullParameter(analyticsLogger, "analyticsLogger");
        Intrinsics.checkNotNullParameter(environmentProvider, "environmentProvider");
        return new NonSeasonOrdersPresenter(useCaseFactory, analyticsLogger, environmentProvider);
    }

    /**
     * Takes no arguments and performs no checks; each call returns a separate formatter.
     */
    public final ReportsFormatter provideReportsFormatter() {
        return new ReportsFormatter();
    }
}
