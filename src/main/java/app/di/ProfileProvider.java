/*
 * Forwards four dependencies to AnalyticsModule.provideProfile and returns the
 * app.model.LoginPresenter it builds. The import selects that type, not the login.presentation one
 * that AnalyticsProvider returns.
 */
package app.di;

import app.usecase2.UseCaseFactory;
import app.links.EnvironmentProvider;
import app.links.SingleDataSource;
import app.model.LoginPresenter;
import callbacks.SuccessCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProfileProvider implements Factory<LoginPresenter> {
  public static LoginPresenter provideProfile(AnalyticsModule module, UseCaseFactory useCaseFactory,
      EnvironmentProvider environmentProvider, SingleDataSource pushTokenProvider,
      SuccessCallback analyticsLoggerDefinition) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideProfile(useCaseFactory, environmentProvider, pushTokenProvider, analyticsLoggerDefinition));
  }
}
