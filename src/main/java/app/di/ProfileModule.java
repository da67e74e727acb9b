/*
 * Builds a new MainPresenter from a UseCaseFactory and a SuccessCallback on each call.
 */
package app.di;

import app.main.presenter.MainPresenter;
import app.usecase2.UseCaseFactory;
import callbacks.SuccessCallback;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileModule {
    public final MainPresenter provideProfileService(UseCaseFactory useCaseFactory, SuccessCallback analyticsLoggerDefinition) {
        // Either argument being null throws an exception naming it; the checks run in parameter
        // order, before construction.
        Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
        Intrinsics.checkNotNullParameter(analyticsLoggerDefinition, "analyticsLoggerDefinition");
        return new MainPresenter(useCaseFactory, analyticsLoggerDefinition);
    }
}
