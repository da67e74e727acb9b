package app.di;

import app.usecase2.UseCaseFactory;
import deeplink.presentation.DeepLinkPresenter;

public final class StationUseCaseModule {
  /**
   * Returns a new DeepLinkPresenter per call, built from the given UseCaseFactory.
   */
  public final DeepLinkPresenter provideStationUseCase(UseCaseFactory useCaseFactory) {
    L4.m_2.g(useCaseFactory, "useCaseFactory");
    return new DeepLinkPresenter(useCaseFactory);
  }
}
