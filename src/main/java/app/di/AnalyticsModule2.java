/*
 * Builds a fresh ReservationPresenter for each Dagger request from the injected use-case factory
 * and the two callbacks, which arrive typed as SuccessCallback and DataCallback. Each argument is
 * null-checked first, so a missing dependency fails at this call and names the parameter.
 */
package app.di;

import app.booking.presenter.ReservationPresenter;
import app.usecase2.UseCaseFactory;
import callbacks.DataCallback;
import callbacks.SuccessCallback;
import dagger.Module;
import dagger.Provides;
import kotlin.jvm.internal.Intrinsics;

@Module
public final class AnalyticsModule2 {

    @Provides
    public final ReservationPresenter provideReservationPresenter(UseCaseFactory useCaseFactory, SuccessCallback analyticsLogger, DataCallback eCommerceAnalyticsLogger) {
        Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
        Intrinsics.checkNotNullParameter(analyticsLogger, "analyticsLogger");
        Intrinsics.checkNotNullParameter(eCommerceAnalyticsLogger, "eCommerceAnalyticsLogger");

        return new ReservationPresenter(useCaseFactory, analyticsLogger, eCommerceAnalyticsLogger);
    }
}
