package app.di;

import app.search.SearchParams;
import app.usecase2.UseCaseFactory;
import timetable.TimetablePresenter;

public final class StationsUseCaseModule {
  /**
   * Returns a new TimetablePresenter per call. The SearchParams argument becomes its second
   * constructor argument.
   */
  public final TimetablePresenter provideStationsUseCase(UseCaseFactory useCaseFactory,
      SearchParams stationsChangesMediator) {
    L4.m_2.g(useCaseFactory, "useCaseFactory");
    L4.m_2.g(stationsChangesMediator, "stationsChangesMediator");
    return new TimetablePresenter(useCaseFactory, stationsChangesMediator);
  }
}
