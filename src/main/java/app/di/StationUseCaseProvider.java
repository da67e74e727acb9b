package app.di;

import app.usecase2.UseCaseFactory;
import deeplink.presentation.DeepLinkPresenter;

/**
 * Abstract holder. Only its static method, which delegates to StationUseCaseModule, is reachable.
 */
public abstract class StationUseCaseProvider implements X3.c_2 {
  public static DeepLinkPresenter provideStationUseCase(StationUseCaseModule module,
      UseCaseFactory p2) {
    return X3.e_2.d(module.provideStationUseCase(p2));
  }
}
