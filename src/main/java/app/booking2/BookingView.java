package app.booking2;

import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.Train;

/**
 * The booking screen as ConnectionDetailsPresenter drives it: the Tab operations plus the names
 * the presenter calls for the same jobs. BookingFragment implements the Tab side.
 */
public interface BookingView extends Tab {

   /** The fragment's error report (Tab.showFailure). */
   void onError(Throwable error);

   /** Hides the progress overlay. */
   void hideOverlay();

   /** Shows the retry button under the passengers. */
   void showSecondaryButton();

   @Override
   default void showFailure(Throwable error) {
      onError(error);
   }

   /** Shows the overlay with the progress message while prices are checked. */
   @Override
   default void showLoading() {
      hideProgress();
   }

   @Override
   default void showRetry() {
      showSecondaryButton();
   }

   default void hideLoading() {
      hideOverlay();
   }

   /** Shows the small progress bar again; showCancel hides it. */
   default void hideCancel() {
      resetSearch();
   }

   /** The passengers could not be loaded: the retry button is offered. */
   default void onPriceLoadFailed() {
      showRetry();
   }

   /** Calendar entry for the connection, with the text the use case built. */
   default void showConnectionText(Connection connection, String text) {
      showConnectionDetails(connection, text);
   }

   /** The connection's route screen. */
   default void showConnectionInfo(Connection connection) {
      showSelectedConnection(connection);
   }

   default void showTrainDetails(Train train) {
      showTrain(train);
   }
}
