/*
 * Holds a static helper that gets a ProfilePresenter by calling provideSearch on a given
 * AnalyticsModule with the use-case factory, and rejects a null result.
 */
package app.di;

import app.usecase2.UseCaseFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import profile.ProfilePresenter;

public abstract class TicketProviderFactoryBase implements Factory {

    public static ProfilePresenter provideProfilePresenter(AnalyticsModule analyticsModule, UseCaseFactory useCaseFactory) {
        return (ProfilePresenter) Preconditions.checkNotNull(analyticsModule.provideSearch(useCaseFactory));
    }
}
