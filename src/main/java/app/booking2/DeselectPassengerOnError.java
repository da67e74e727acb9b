/*
 * Error handler that changePassengerDiscount attaches to createPassengerSelection: it clears the
 * passenger's selected flag, undoing the check, reports the error to the view with false and the
 * passenger, and hides loading. The view is read through access$getView each time and may be null.
 */
package app.booking2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.Passenger;

final class DeselectPassengerOnError extends Lambda<Unit> implements Function1<Throwable, Unit> {
   final Passenger passenger;
   final ConnectionDetailsPresenter presenter;

   DeselectPassengerOnError(Passenger passenger, ConnectionDetailsPresenter presenter) {
      super(1);
      this.passenger = passenger;
      this.presenter = presenter;
   }

   @Override
   public Unit invoke(Throwable e) {
      this.passenger.setSelected(false);
      BookingView view = ConnectionDetailsPresenter.access$getView(this.presenter);
      if (view != null) {
         view.showLoadError(false, e, this.passenger);
      }

      BookingView loadingView = ConnectionDetailsPresenter.access$getView(this.presenter);
      if (loadingView != null) {
         loadingView.hideLoading();
      }

      return Unit.INSTANCE;
   }
}
