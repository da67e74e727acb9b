/*
 * Only a static helper: it builds a SpecialEventsPresenter via
 * SearchUseCaseModule.provideSearchUseCase and throws NullPointerException if that returns null.
 */
package app.di;

import app.specialevents.presentation.SpecialEventsPresenter;
import app.usecase2.UseCaseFactory;

public abstract class SearchUseCaseProvider implements dagger.internal.Factory {
  public static SpecialEventsPresenter provideSearchUseCase(SearchUseCaseModule module,
      UseCaseFactory p2) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSearchUseCase(p2));
  }
}
