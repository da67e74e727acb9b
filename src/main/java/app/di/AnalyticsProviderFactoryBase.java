/*
 * Offers a static entry point that asks a given AnalyticsModule2 for a ReservationPresenter built
 * from the three supplied dependencies.
 */
package app.di;

import app.booking.presenter.ReservationPresenter;
import app.usecase2.UseCaseFactory;
import callbacks.DataCallback;
import callbacks.SuccessCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AnalyticsProviderFactoryBase implements Factory {

    public static ReservationPresenter provideReservationPresenter(AnalyticsModule2 analyticsModule2, UseCaseFactory useCaseFactory, SuccessCallback analyticsLogger, DataCallback eCommerceAnalyticsLogger) {
        // Preconditions.checkNotNull throws if the module returns null, so callers never receive a
        // null presenter.
        return (ReservationPresenter) Preconditions.checkNotNull(analyticsModule2.provideReservationPresenter(useCaseFactory, analyticsLogger, eCommerceAnalyticsLogger));
    }
}
