/*
 * Static helper that forwards a UseCaseFactory and a SuccessCallback to
 * ProfileModule.provideProfileService and returns the MainPresenter; it throws
 * NullPointerException if null comes back.
 */
package app.di;

import app.main.presenter.MainPresenter;
import app.usecase2.UseCaseFactory;
import callbacks.SuccessCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProfileBinding implements Factory {
    public static MainPresenter provideProfileUseCases(ProfileModule profileModule, UseCaseFactory useCaseFactory, SuccessCallback successCallback) {
        return (MainPresenter) Preconditions.checkNotNullFromProvides(profileModule.provideProfileService(useCaseFactory, successCallback));
    }
}
