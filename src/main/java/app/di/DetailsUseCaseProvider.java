package app.di;

import app.specialevent.SpecialEventPresenter;
import app.usecase2.UseCaseFactory;

/**
 * Abstract holder. The static method goes to provideFilterUseCase, not provideSearchUseCase.
 */
public abstract class DetailsUseCaseProvider implements X3.c_2 {
  public static SpecialEventPresenter provideDetailsUseCase(SearchUseCaseModule module,
      UseCaseFactory p2) {
    return X3.e_2.d(module.provideFilterUseCase(p2));
  }
}
