/*
 * Obtains a TicketsPresenter from InteractorModule.provideInteractor for the given UseCaseFactory.
 * A null result throws NullPointerException.
 */
package app.di;

import app.usecase2.UseCaseFactory;
import ticket.presentation.TicketsPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CheckoutProvider implements Factory<TicketsPresenter> {
  public static TicketsPresenter provideCheckout(InteractorModule module,
      UseCaseFactory useCaseFactory) {
    return Preconditions.checkNotNullFromProvides(module.provideInteractor(useCaseFactory));
  }
}
