/*
 * Builds a TimetablePresenter through StationsUseCaseModule.provideStationsUseCase, forwarding the
 * UseCaseFactory and SearchParams as given and rejecting a null result.
 */
package app.di;

import app.search.SearchParams;
import app.usecase2.UseCaseFactory;
import timetable.TimetablePresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ViewModelProvider implements Factory<TimetablePresenter> {
  public static TimetablePresenter provideViewModel(StationsUseCaseModule module,
      UseCaseFactory useCaseFactory, SearchParams searchParams) {
    return Preconditions.checkNotNullFromProvides(module.provideStationsUseCase(useCaseFactory, searchParams));
  }
}
