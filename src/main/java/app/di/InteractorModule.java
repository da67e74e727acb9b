/*
 * Builds a TicketsPresenter or a ConnectionPresenter from a UseCaseFactory, rejecting null first.
 * CheckoutProvider calls the first method and CartProvider the second.
 */
package app.di;

import app.usecase2.UseCaseFactory;
import app.connections.presentation.ConnectionPresenter;
import kotlin.jvm.internal.Intrinsics;
import ticket.presentation.TicketsPresenter;

public final class InteractorModule {
   public final TicketsPresenter provideInteractor(UseCaseFactory useCaseFactory) {
      Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
      return new TicketsPresenter(useCaseFactory);
   }

   public final ConnectionPresenter provideRecommendations(UseCaseFactory useCaseFactory) {
      Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
      return new ConnectionPresenter(useCaseFactory);
   }
}
