/*
 * Builds two presenters from a UseCaseFactory: a SpecialEventsPresenter and a
 * SpecialEventPresenter, each new per call.
 */
package app.di;

import app.specialevent.SpecialEventPresenter;
import app.specialevents.presentation.SpecialEventsPresenter;
import app.usecase2.UseCaseFactory;

public final class SearchUseCaseModule {
  public final SpecialEventsPresenter provideSearchUseCase(UseCaseFactory useCaseFactory) {
    // A null factory fails at once with a NullPointerException naming the parameter, before any
    // presenter is built.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
    return new SpecialEventsPresenter(useCaseFactory);
  }

  public final SpecialEventPresenter provideFilterUseCase(UseCaseFactory useCaseFactory) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
    return new SpecialEventPresenter(useCaseFactory);
  }
}
