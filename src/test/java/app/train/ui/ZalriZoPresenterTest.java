package app.train.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.search.SearchAppGraph;
import pl.torrevex.domain.model.Train;
import traindetails.ui.TrainDetailsState;

/** Train stops: a train of a found connection shows its first and last station and its stops. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ZalriZoPresenterTest {

    private final SearchAppGraph app = new SearchAppGraph();

    static final class RecordingView implements ZalriZoView {
        String from;
        String to;
        List<?> stops;
        boolean empty;

        public void hideDetails() { }
        public void showEmptyMessage() { empty = true; }
        public void showHeader(String station, String stationTo, String title, String trainNr) { from = station; to = stationTo; }
        public void showStops(List<?> list) { stops = list; }
    }

    @After
    public void close() {
        app.close();
    }

    @Test
    public void trainShowsItsStops() {
        app.syncDictionaries();
        Train train = app.firstConnection().getTrains().get(0);
        RecordingView view = new RecordingView();

        new ZalriZoPresenter().bind(view, new TrainDetailsState(0, train));

        assertFalse(view.empty);
        assertEquals("Zalesie Główne", view.from);
        assertEquals("Lipowo Centralne", view.to);
        assertTrue(view.stops.size() >= 2);
    }
}
