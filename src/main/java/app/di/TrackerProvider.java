/*
 * Gets a UserCreatorBirthdayPresenter from AnalyticsModule.provideTracker, which needs no inputs,
 * and throws instead of returning null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import birthday.presentation.UserCreatorBirthdayPresenter;

public abstract class TrackerProvider implements Factory<UserCreatorBirthdayPresenter> {
  public static UserCreatorBirthdayPresenter provideTracker(AnalyticsModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideTracker());
  }
}
