/*
 * Declares the callbacks a booking screen implements so that the code controlling it can drive it.
 * These cover form and search resets, keyboard and progress handling, back and forward navigation,
 * and the loading, empty, retry and failure states. They also cover the display of connections,
 * passengers, prices, trains, dates and summaries.
 */
package app.booking2;

import java.util.Calendar;
import java.util.List;

import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.Passenger;
import pl.torrevex.domain.model.Price;
import pl.torrevex.domain.model.Train;

public interface Tab {
   void clearForm();

   void hideKeyboard();

   void hideProgress();

   void navigateBack();

   void navigateNext();

   void refresh();

   void resetSearch();

   void setPassengerChecked(boolean checked, Passenger passenger);

   void showCancel();

   void showConnection(Connection connection);

   void showConnectionDetails(Connection connection, String details);

   void showDate(Calendar date);

   void showDepartureStation(String station);

   void showDialog(String title, String message);

   void showEmpty();

   void showFailure(Throwable error);

   void showLoadError(boolean retryable, Throwable error, Passenger passenger);

   void showLoading();

   void showMessage(String message);

   void showPassenger(Passenger passenger);

   /**
    * Receives the candidate passengers, a label, one passenger and an enabled flag in a single
    * call, so the list and its state arrive together.
    */
   void showPassengerSelection(List<Passenger> passengers, String label, Passenger passenger, boolean enabled);

   void showPrice(Price price);

   void showProgress();

   void showRetry();

   void showSelectedConnection(Connection connection);

   void showSummary(List firstList, Connection connection, List<Passenger> secondList, int firstCount, int secondCount, Passenger passenger);

   void showTitle(String title);

   void showTrain(Train train);
}
