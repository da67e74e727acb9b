package app.di;

import app.specialevents.presentation.SpecialEventsPresenter;
import app.usecase2.UseCaseFactory;

/**
 * Abstract, so only the static method is reachable without a subclass.
 */
public abstract class SearchUseCaseProvider implements X3.c_2 {
  public static SpecialEventsPresenter provideSearchUseCase(SearchUseCaseModule module,
      UseCaseFactory p2) {
    return X3.e_2.d(module.provideSearchUseCase(p2));
  }
}
