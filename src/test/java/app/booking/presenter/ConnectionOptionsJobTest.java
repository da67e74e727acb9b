package app.booking.presenter;

import static app.usecase2.AppGraphFixture.value;
import static booking.details.MainLooper.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.checkout2.ConnectionOptionsPresentationModel;
import app.di.AnalyticsModule2;
import app.usecase2.AppGraphFixture;
import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.ConnectionOptions;
import pl.torrevex.domain.model.Passenger;
import pl.torrevex.domain.model.ReservationSummaryDto;
import pl.torrevex.domain.model.TariffExtra;

/**
 * Connection options: the prices and extras of the connection are shown with their total, a
 * price is chosen, and confirming reserves it on the stand-in and opens the checkout summary.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConnectionOptionsJobTest {

    private final AppGraphFixture app = new AppGraphFixture();

    static final class RecordingView implements ConnectionOptionsView {
        String stations;
        List prices;
        Double total;
        ReservationSummaryDto summary;
        Throwable error;
        boolean ticketNumberAsked;

        public void showProgress() { }
        public void hideProgress() { }
        public void showTicketNumber(String number, boolean enabled) { }
        public void showSection() { }
        public void hideSection() { }
        public void showTariffExtras(List extras) { }
        public void hideExtrasNote() { }
        public void showError(Throwable error) { this.error = error; }
        public void navigateBack() { }
        public void showWarnings(boolean showFirst, boolean showSecond, boolean showThird) { }
        public void showSummary(ReservationSummaryDto dto) { summary = dto; }
        public void showDate(String date) { }
        public void showStations(String startStation, String endStation) { stations = startStation + " - " + endStation; }
        public void showPrice(double price) { total = price; }
        public void showPrices(List prices) { this.prices = prices; }
        public void openTravelOptions() { ticketNumberAsked = true; }
    }

    @After
    public void close() {
        app.close();
    }

    @Test
    public void priceChosenThenReservedToTheSummary() {
        app.signIn();
        Connection connection = app.connection();
        List<Passenger> passengers = value(app.factory.createPassengersList().execute());
        Passenger owner = passengers.get(0);
        owner.setFirstName("Jan");
        // The travel options screen hands over the connection with the prices it fetched.
        connection.setPrices(value(app.factory.updatePassengerDetails(connection.getId(), new ArrayList<>(), owner).execute()));
        List<TariffExtra> extras = value(app.factory.updatePassengerData(connection.getId(), new ArrayList<>(), owner).execute());
        ReservationPresenter presenter = new AnalyticsModule2().provideReservationPresenter(app.factory, event -> { }, event -> { });
        RecordingView view = new RecordingView();
        ConnectionOptionsPresentationModel model = new ConnectionOptionsPresentationModel(new ConnectionOptions(extras), connection,
                connection.getPrices(), owner, new ArrayList<>(), 0, "", null, false, false, false);

        presenter.bind(view, model);
        assertEquals(connection.getStartStation().getName() + " - " + connection.getEndStation().getName(), view.stations);
        assertFalse(view.prices.isEmpty());
        assertNotNull(view.total);

        presenter.onInteraction(new ConnectionOptionsAction.SelectPrice(0));
        presenter.onInteraction(ConnectionOptionsAction.Reserve.INSTANCE);
        until(() -> view.summary != null || view.error != null || view.ticketNumberAsked);
        assertNull(view.error);
        assertFalse(view.ticketNumberAsked);
        assertEquals(1, view.summary.getReservationResponses().size());
        assertTrue(view.summary.getReservationResponses().get(0).getPaymentId() > 0);
    }
}
