package app.booking2;

import static booking.details.MainLooper.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.di.CheckoutModule;
import app.usecase2.AppGraphFixture;
import booking.details.ConnectionBookingParcel;
import callbacks.DataCallback;
import callbacks.SuccessCallback;
import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.Passenger;
import pl.torrevex.domain.model.Price;
import pl.torrevex.domain.model.Train;

/**
 * Travel options (the connection details screen's booking part): the signed-in user's passengers
 * and the price come from the stand-in, the ticket owner is set, and the next step opens the
 * connection options with the extras the server offers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TravelOptionsJobTest {

    private final AppGraphFixture app = new AppGraphFixture();

    /** What the screen was asked to show. */
    static final class RecordingView implements BookingView {
        List<Passenger> passengers;
        Price price;
        Passenger owner;
        List options;
        Throwable failure;
        String title;

        public void onError(Throwable error) { failure = error; }
        public void hideOverlay() { }
        public void showSecondaryButton() { }
        public void clearForm() { }
        public void hideKeyboard() { }
        public void hideProgress() { }
        public void navigateBack() { }
        public void navigateNext() { }
        public void refresh() { }
        public void resetSearch() { }
        public void setPassengerChecked(boolean checked, Passenger passenger) { }
        public void showCancel() { }
        public void showConnection(Connection connection) { }
        public void showConnectionDetails(Connection connection, String details) { }
        public void showDate(Calendar date) { }
        public void showDepartureStation(String station) { }
        public void showDialog(String title, String message) { }
        public void showEmpty() { }
        public void showLoadError(boolean retryable, Throwable error, Passenger passenger) { failure = error; }
        public void showMessage(String message) { }
        public void showPassenger(Passenger passenger) { owner = passenger; }
        public void showPassengerSelection(List<Passenger> passengers, String label, Passenger passenger, boolean enabled) {
            this.passengers = passengers;
            this.owner = passenger;
        }
        public void showPrice(Price price) { this.price = price; }
        public void showProgress() { }
        public void showSelectedConnection(Connection connection) { }
        public void showSummary(List firstList, Connection connection, List<Passenger> secondList, int firstCount, int secondCount, Passenger passenger) {
            options = firstList;
        }
        public void showTitle(String title) { this.title = title; }
        public void showTrain(Train train) { }
    }

    @After
    public void close() {
        app.close();
    }

    @Test
    public void passengersPriceOwnerThenOptions() {
        app.signIn();
        Connection connection = app.connection();
        SuccessCallback analytics = event -> { };
        DataCallback ecommerce = event -> { };
        ConnectionDetailsPresenter presenter = new CheckoutModule().provideCheckoutUseCases(app.factory, analytics, ecommerce);
        RecordingView view = new RecordingView();

        presenter.bind(view, new ConnectionBookingParcel(connection, null, null, null));
        until(() -> view.price != null && view.passengers != null || view.failure != null);
        assertNull(view.failure);
        assertTrue(view.price.getValidPrice());
        // The user's own passenger is the ticket owner; the listed ones are the others.
        assertNotNull(view.owner);
        assertTrue(view.owner.isMain());

        // The ticket owner dialog returns the owner with a name.
        Passenger owner = view.owner;
        owner.setFirstName("Jan");
        owner.setLastName("Kowalski");
        view.price = null;
        presenter.handleInteraction(new ConnectionEvent.PassengerRemoved(owner));
        until(() -> view.price != null || view.failure != null);

        presenter.handleInteraction(ConnectionEvent.Refresh.INSTANCE);
        until(() -> view.options != null || view.failure != null || view.title != null);
        assertNull(view.failure);
        assertNull(view.title);
        assertTrue(view.options.size() > 0);
        assertEquals(connection.getId(), ((ConnectionBookingParcel) presenterModel(presenter)).getConnection().getId());
    }

    private static Object presenterModel(ConnectionDetailsPresenter presenter) {
        return ConnectionDetailsPresenter.access$getBookingData(presenter);
    }
}
