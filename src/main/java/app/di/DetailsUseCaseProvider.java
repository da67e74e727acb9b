/*
 * Holds only a static method that builds a SpecialEventPresenter via
 * SearchUseCaseModule.provideFilterUseCase and rejects a null result.
 */
package app.di;

import app.specialevent.SpecialEventPresenter;
import app.usecase2.UseCaseFactory;

public abstract class DetailsUseCaseProvider implements dagger.internal.Factory {
  public static SpecialEventPresenter provideDetailsUseCase(SearchUseCaseModule module,
      UseCaseFactory p2) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideFilterUseCase(p2));
  }
}
