/*
 * Builds a new DeepLinkPresenter from the given UseCaseFactory on each call, rejecting a null
 * factory with NullPointerException.
 */
package app.di;

import app.usecase2.UseCaseFactory;
import deeplink.presentation.DeepLinkPresenter;

public final class StationUseCaseModule {
  public final DeepLinkPresenter provideStationUseCase(UseCaseFactory useCaseFactory) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
    return new DeepLinkPresenter(useCaseFactory);
  }
}
