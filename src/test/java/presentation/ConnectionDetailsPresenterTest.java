/*
 * Tests ConnectionDetailsPresenter against a hand-written view that records each call. After the
 * dictionaries are synced, binding a connection must push its end station names, a non-empty date
 * and the connection itself to the view. A train id that no train of the connection has must open
 * nothing, while a real train's id must pass that train to showTrain.
 */
package presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import fixture.AppFixture;
import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.Train;
import ui.connectiondetails.ConnectionDetailsState;

/**
 * Connection details: a connection from the results shows its end stations, date and trains; a
 * tapped train opens its stops, an id of no train of the connection opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConnectionDetailsPresenterTest {

    @Rule
    public final AppFixture app = new AppFixture();

    /**
     * Keeps the last value from each view callback. Every field is null until its callback runs,
     * which is how the test checks that nothing was opened.
     */
    static final class RecordingView implements ConnectionDetailsMvpView {
        String start;
        String end;
        String date;
        Connection shown;
        Train opened;

        public void showStations(String startStationName, String endStationName) { start = startStationName; end = endStationName; }
        public void showDate(String formattedDate) { date = formattedDate; }
        public void showConnection(Connection connection) { shown = connection; }
        public void showTrain(Train train) { opened = train; }
    }

    @Test
    public void detailsShowTheRouteAndOpenATrain() {
        app.syncDictionaries();
        Connection connection = app.connection();
        ConnectionDetailsPresenter presenter = new ConnectionDetailsPresenter();
        RecordingView view = new RecordingView();

        // Binding pushes the stations, date and connection to the view at once, so the assertions
        // follow without waiting.
        presenter.bind(view, new ConnectionDetailsState(connection));
        assertEquals("Zalesie Główne", view.start);
        assertEquals("Lipowo Centralne", view.end);
        assertFalse(view.date.isEmpty());
        assertEquals(connection.getId(), view.shown.getId());

        // -1 matches no train of the connection, so showTrain is not called.
        presenter.onTrainSelected(-1L);
        assertNull(view.opened);
        Train train = connection.getTrains().get(0);
        presenter.onTrainSelected(train.getId());
        // The opened train is matched by its train number.
        assertEquals(train.getTrainNr(), view.opened.getTrainNr());
    }
}
