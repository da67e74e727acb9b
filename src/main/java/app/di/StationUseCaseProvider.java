/*
 * Static helper only: returns the DeepLinkPresenter built by
 * StationUseCaseModule.provideStationUseCase, throwing NullPointerException if it is null.
 */
package app.di;

import app.usecase2.UseCaseFactory;
import deeplink.presentation.DeepLinkPresenter;

public abstract class StationUseCaseProvider implements dagger.internal.Factory {
  public static DeepLinkPresenter provideStationUseCase(StationUseCaseModule module,
      UseCaseFactory p2) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideStationUseCase(p2));
  }
}
