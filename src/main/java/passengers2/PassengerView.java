/*
 * Screen surface the passenger presenter drives: list display, name error toggles, progress, save
 * completion and errors.
 */
package passengers2;

import java.util.List;

import pl.torrevex.domain.model.Passenger;

public interface PassengerView {
    void clearNameErrors();

    void onSaveCompleted();

    void showError(Throwable throwable);

    void showNameErrors();

    void showPassengers(List<Passenger> passengers, boolean documentRequired, int documentTypeId);

    void showProgress();
}
