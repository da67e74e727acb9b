package app.search.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.model.search.SearchAction;
import app.model.search.SearchView;
import app.model.search.SearchViewState;
import app.model.search.StationItem;
import app.search.SearchAppGraph;
import app.search.SearchParams;
import search.station.NormalSearchStationPresentationModelParcelable;

/**
 * Station picker: a typed phrase lists the matching stations from the stand-in, and the station
 * chosen goes back to the search form in the slot the picker was opened for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StationsPresenterTest {

    private final SearchAppGraph app = new SearchAppGraph();

    static final class RecordingView implements SearchView {
        List<StationItem> results;
        boolean dismissed;

        public void hideLoading() { }
        public void showProgress() { }
        public void showNoResults(boolean showHint) { }
        public void hideNoResults() { }
        public void showSearchResults(List stations, boolean visible) { results = stations; }
        public void showSearchConnections(List stations) { }
        public void showFavourites(List stations) { }
        public void showRecentStations(List stations, boolean visible) { }
        public void clearStations() { }
        public void hideKeyboard() { }
        public void setShowGroups(boolean enabled) { }
        public void dismissStations() { dismissed = true; }
        public void showLoading() { }
        public void showEmptySearch() { }
        public void showRecentSearches(List stations, boolean visible) { }
        public void showAllStations(List stations, boolean visible) { }
        public void showSearchLayout() { }
        public void focusSearch() { }
        public void showEmptyState() { }
        public void hideProgress() { }
        public void showPopularStations(List stations, boolean visible) { }
        public void close() { }
        public void hideEmptyState() { }
    }

    @After
    public void close() {
        app.close();
    }

    @Test
    public void phraseFindsStationsAndTheChoiceFillsTheEndStation() {
        app.syncDictionaries();
        SearchParams searchForm = new SearchParams();
        StationsPresenter presenter = new StationsPresenter(app.factory, searchForm);
        RecordingView view = new RecordingView();
        presenter.bind(view, new NormalSearchStationPresentationModelParcelable(SearchViewState.Default.INSTANCE, null, null, null, null, 0, 62, null));

        presenter.onInteraction(new SearchAction.SearchPhrase("Lipowo"));
        SearchAppGraph.until(() -> view.results != null);
        StationItem lipowo = null;
        for (StationItem item : view.results) {
            assertTrue(item.getName(), item.getName().contains("Lipowo"));
            if (item.getNameSlug().equals("lipowo-centralne")) {
                lipowo = item;
            }
        }

        presenter.onInteraction(new SearchAction.CloseStation(lipowo));
        assertTrue(view.dismissed);
        assertTrue(searchForm.hasEndStation());
        assertEquals("lipowo-centralne", searchForm.consumeEndStation().getNameSlug());
    }
}
