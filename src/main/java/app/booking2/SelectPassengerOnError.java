package app.booking2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.Passenger;

/**
 * Error handler for createPassengerDeselection. It marks the passenger selected again, undoing
 * the uncheck, reports the error with true and hides loading.
 */
final class SelectPassengerOnError extends Lambda<Unit> implements Function1<Throwable, Unit> {
   final Passenger passenger;
   final ConnectionDetailsPresenter presenter;

   SelectPassengerOnError(Passenger passenger, ConnectionDetailsPresenter presenter) {
      super(1);
      this.passenger = passenger;
      this.presenter = presenter;
   }

   @Override
   public Unit invoke(Throwable e) {
      this.passenger.setSelected(true);
      BookingView view = ConnectionDetailsPresenter.access$getView(this.presenter);
      if (view != null) {
         view.showLoadError(true, e, this.passenger);
      }

      BookingView loadingView = ConnectionDetailsPresenter.access$getView(this.presenter);
      if (loadingView != null) {
         loadingView.hideLoading();
      }

      return Unit.INSTANCE;
   }
}
