/*
 * Exposes AnalyticsModule.provideSync as a static call that forwards all four dependencies
 * unchanged and refuses to hand back a null presenter.
 */
package app.di;

import app.links.EnvironmentProvider;
import app.links.SingleDataSource;
import app.usecase2.UseCaseFactory;
import callbacks.SuccessCallback;
import login.presentation.LoginPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AnalyticsProvider implements Factory<LoginPresenter> {
  public static LoginPresenter provideSync(AnalyticsModule module, UseCaseFactory useCaseFactory,
      EnvironmentProvider environmentProvider, SingleDataSource pushTokenProvider,
      SuccessCallback analyticsLoggerDefinition) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive null from this method.
    return Preconditions.checkNotNullFromProvides(module.provideSync(useCaseFactory, environmentProvider, pushTokenProvider, analyticsLoggerDefinition));
  }
}
