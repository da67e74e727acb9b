package app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.model.search.StationItem;
import app.search2.SearchNormalConnectionParams;
import pl.torrevex.domain.model.ConnectionListDTO;
import pl.torrevex.domain.model.Location;
import pl.torrevex.domain.model.OrderWithTickets;
import pl.torrevex.domain.model.SearchNormalConnectionLaunchContext;
import pl.torrevex.domain.model.exceptions.StationsAreTheSameException;

/**
 * Search form: a search between two stations reaches the results with both stations; the nearest
 * station to the device fills the start; a request the form refused is reported, not sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SearchPresenterTest {

    private final SearchAppGraph app = new SearchAppGraph();

    static final class RecordingView implements SearchView {
        ConnectionListDTO results;
        Throwable error;
        StationItem start;

        public void showReadyToSearch() { }
        public void showSearchForm() { }
        public void showSearchViaStation(int index) { }
        public void showDefaultView() { }
        public void hideProgress() { }
        public void showTickets(OrderWithTickets orderWithTickets) { }
        public void showError(Throwable throwable) { error = throwable; }
        public void showRecentStations(List recentStations) { }
        public void showStartStation(StationItem station) { start = station; }
        public void showEndStation(StationItem station) { }
        public void showViaStation(StationItem station, int index) { }
        public void showDateTime(Calendar calendar) { }
        public void showDateTimePicker(long timeInMillis) { }
        public void showNoConnections() { }
        public void showConnectionList(ConnectionListDTO connectionList) { results = connectionList; }
        public void showUser() { }
    }

    private RecordingView boundView(SearchPresenter presenter) {
        RecordingView view = new RecordingView();
        presenter.bind(view, new SearchNormalConnectionParams(SearchNormalConnectionLaunchContext.Normal.INSTANCE, false, false));
        return view;
    }

    @After
    public void close() {
        app.close();
    }

    @Test
    public void searchReachesTheResults() {
        app.syncDictionaries();
        SearchPresenter presenter = new SearchPresenter(app.factory, new SearchParams());
        RecordingView view = boundView(presenter);

        String tomorrow = LocalDate.now().plusDays(1) + "T06:00:00";
        presenter.handleInteraction(new ViewInteraction.StartSearchInteraction(new SearchState.Query(tomorrow,
                new StationBase(1, "zalesie-glowne"), new StationBase(5, "lipowo-centralne"), new ArrayList<>(), false, null)));

        SearchAppGraph.until(() -> view.results != null || view.error != null);
        assertNull(view.error);
        assertEquals("Zalesie Główne", view.results.getStartStation().getName());
        assertEquals("Lipowo Centralne", view.results.getEndStation().getName());
        assertEquals(tomorrow, view.results.getSearchDate());
    }

    @Test
    public void nearestStationFillsTheStart() {
        app.syncDictionaries();
        SearchPresenter presenter = new SearchPresenter(app.factory, new SearchParams());
        RecordingView view = boundView(presenter);

        presenter.handleInteraction(new ViewInteraction.SearchStationByLocation(new Location(51.62, 20.68)));

        SearchAppGraph.until(() -> view.start != null || view.error != null);
        assertEquals("Dębnica", view.start.getName());
    }

    @Test
    public void refusedRequestIsReportedNotSent() {
        SearchPresenter presenter = new SearchPresenter(app.factory, new SearchParams());
        RecordingView view = boundView(presenter);

        presenter.handleInteraction(new ViewInteraction.StartSearchInteraction(new SearchState.Failure(new StationsAreTheSameException())));

        assertTrue(view.error instanceof StationsAreTheSameException);
        assertNull(view.results);
    }
}
