/*
 * Builds a new TimetablePresenter from a UseCaseFactory and SearchParams on each call.
 */
package app.di;

import app.search.SearchParams;
import app.usecase2.UseCaseFactory;
import timetable.TimetablePresenter;

public final class StationsUseCaseModule {
  public final TimetablePresenter provideStationsUseCase(UseCaseFactory useCaseFactory,
      SearchParams stationsChangesMediator) {
    // Both arguments are checked in order, so a null factory is reported before a null
    // SearchParams.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stationsChangesMediator, "stationsChangesMediator");
    return new TimetablePresenter(useCaseFactory, stationsChangesMediator);
  }
}
