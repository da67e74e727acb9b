/*
 * Supplies app.profile.ProfilePresenter from AnalyticsModule.provideWishlist, not the
 * profile.ProfilePresenter that provideSearch builds, and throws on null.
 */
package app.di;

import app.profile.ProfilePresenter;
import app.usecase2.UseCaseFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class WishlistProvider implements Factory<ProfilePresenter> {
  public static ProfilePresenter provideWishlist(AnalyticsModule module,
      UseCaseFactory useCaseFactory) {
    return Preconditions.checkNotNullFromProvides(module.provideWishlist(useCaseFactory));
  }
}
