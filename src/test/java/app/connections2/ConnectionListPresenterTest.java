/*
 * Builds the results screen's input the way the search form does, binds a presenter to a view that
 * records what it is shown, and then polls those records with await. Each interaction is sent
 * through onInteraction. The wait that follows compares the update counter or a flag against its
 * value from before the call, so only a new update ends the wait. The second test signs in before
 * binding, toggles the favourite, and then reads the signed-in favourites use case to see that the
 * route was stored.
 */
package app.connections2;

import static fixture.AppFixture.await;
import static fixture.AppFixture.tomorrowMorning;
import static fixture.AppFixture.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.connections.ui.ConnectionSearch;
import fixture.AppFixture;
import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.ConnectionFilter;
import pl.torrevex.domain.model.ConnectionListDTO;
import pl.torrevex.domain.model.ConnectionListItem;
import pl.torrevex.domain.model.SpecialEvent;

/**
 * Connection results: the search the form hands over lists connections under a day header, their
 * prices load afterwards with the cheapest marked, later and earlier ones page in without repeats,
 * and a tapped connection opens its details; a signed-in user's route toggled to favourite reaches
 * the station picker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConnectionListPresenterTest {

    @Rule
    public final AppFixture app = new AppFixture();

    /**
     * Keeps only what the assertions read, and every other callback does nothing. items holds the
     * last list passed in. listUpdates counts setListItems calls only, so an initial list alone
     * does not end a wait. Every error callback lands in error, with string codes and messages
     * wrapped in an Exception.
     */
    static final class RecordingView implements ConnectionListView {
        List items;
        int listUpdates;
        Connection opened;
        Throwable error;
        boolean noConnections;
        boolean favouriteAdded;
        /**
         * A boxed Boolean, so null means setFavorite has not been called yet; the favourite test
         * waits on that.
         */
        Boolean favourite;

        public void setStationNames(String originName, String destinationName) { }
        public void setInitialListItems(List items) { this.items = items; }
        public void setListItems(List items) { this.items = items; listUpdates++; }
        public void clearConnections() { }
        public void showList() { }
        public void hideContent() { }
        public void showProgress() { }
        public void hideProgress() { }
        public void hideErrorViews() { }
        public void showEmptyResults() { }
        public void showNoConnections() { noConnections = true; }
        public void showErrorMessage(String message) { error = new Exception(message); }
        public void showApiError(String code) { error = new Exception(code); }
        public void showError(Throwable error) { this.error = error; }
        public void hideLoadMore() { }
        public void showLoadEarlierError(Throwable error) { this.error = error; }
        public void showLoadLaterError(Throwable error) { this.error = error; }
        public void scrollToTop() { }
        public void updateFilters() { }
        public void openFilter(ConnectionFilter filter) { }
        public void showResetFilterButton() { }
        public void hideResetFilterButton() { }
        public void setPurchasable(boolean purchasable) { }
        public void setFavorite(boolean favorite) { this.favourite = favorite; }
        public void showFavoriteAdded() { favouriteAdded = true; }
        public void showFavoriteRemoved() { }
        public void openConnectionDetails(Connection connection) { opened = connection; }
        public void showSpecialEventProgress() { }
        public void showSpecialEvent(SpecialEvent specialEvent) { }
        public void showNoSpecialEvent() { }
        public void showConnections(List connections) { }
        public void updateConnections(List connections) { }
        public void showEmptyState(String message) { }
        public void showRetryButton() { }
        public void showLoadError(Throwable error) { this.error = error; }
        public void stopRefreshing() { }
        public void hideRefreshIndicator() { }
        public void showLoadingProgress() { }
        public void hideStateLayout() { }
        public void startRefreshing() { }
        public void refreshAdapter() { }
        public void showRefreshError(Throwable error) { }
        public void showLoadingError() { }
        public void showSearchError() { }
        public void showToolbarProgress() { }
        public void showSavingProgress() { }
        public void setFilterIcon(boolean hasFilter) { }
        public void setFabVisible(boolean visible) { }
        public void hideLoading() { }
        public void showRefreshIndicator() { }
        public void hideToolbarProgress() { }
        public void openAuthSlide() { }
        public void openFilterDialog(ConnectionFilter filter) { }
        public void showStationNames(String startStationName, String endStationName) { }
        public void onError(Throwable error) { this.error = error; }

        /**
         * Keeps the connection rows of the current list in their order and drops headers; it needs
         * items to have been set, or iterating null throws.
         */
        List<ConnectionListItem.ConnectionListConnectionItem> connections() {
            List<ConnectionListItem.ConnectionListConnectionItem> found = new ArrayList<>();
            for (Object item : items) {
                if (item instanceof ConnectionListItem.ConnectionListConnectionItem) {
                    found.add((ConnectionListItem.ConnectionListConnectionItem) item);
                }
            }
            return found;
        }

        /**
         * True as soon as any day header appears in the current list.
         */
        boolean hasDayHeader() {
            for (Object item : items) {
                if (item instanceof ConnectionListItem.ConnectionListHeaderItem) {
                    return true;
                }
            }
            return false;
        }
    }

    /** The results screen's state, built from what the search form hands over (as the screen does). */
    private ConnectionSearch handedOver(long startId, long endId, String date) {
        // Dictionaries are synced first, and then the search runs; its DTO fields are copied into
        // ConnectionSearch in constructor order, mirroring what the form hands to the results
        // screen.
        app.syncDictionaries();
        ConnectionListDTO dto = value(app.factory.searchConnectionsByDate(startId, endId, date, new ArrayList<>(), false, null).execute());
        return new ConnectionSearch(dto.getStartStation(), dto.getEndStation(), dto.getViaStations(), dto.getSearchDate(), dto.getConnectionFilter(), dto.isDateArrival());
    }

    private RecordingView bound(ConnectionListPresenter presenter, ConnectionSearch search) {
        RecordingView view = new RecordingView();
        presenter.bind(view, search);
        // Returns on the first list update, a shown error or the no-connections state, and then
        // fails if an error was recorded.
        await(() -> view.listUpdates > 0 || view.error != null || view.noConnections);
        assertNull(view.error);
        return view;
    }

    @Test
    public void resultsPageLaterAndEarlierAndOpenDetails() {
        // The second argument discards every event the presenter emits.
        ConnectionListPresenter presenter = new ConnectionListPresenter(app.factory, event -> { });
        // Station ids 1 and 5, two days ahead at noon; LocalDate prints as yyyy-MM-dd, so the date
        // reads like <day>T12:00:00.
        RecordingView view = bound(presenter, handedOver(1, 5, LocalDate.now().plusDays(2) + "T12:00:00"));
        List<ConnectionListItem.ConnectionListConnectionItem> first = view.connections();
        assertFalse(first.isEmpty());
        assertTrue(view.hasDayHeader());

        // Prices load after the list, one request per connection; the lowest is marked cheapest.
        await(() -> {
            for (ConnectionListItem.ConnectionListConnectionItem item : view.connections()) {
                // A null price and an empty price string both count as not yet loaded.
                if (item.getPrice() == null || item.getPrice().isEmpty()) {
                    return false;
                }
            }
            return true;
        });
        // Only asks that at least one row is marked cheapest; which row is not checked.
        boolean anyCheapest = false;
        for (ConnectionListItem.ConnectionListConnectionItem item : view.connections()) {
            anyCheapest |= item.isCheapest();
        }
        assertTrue(anyCheapest);

        // Snapshot taken before LoadLater, so the wait needs a new setListItems call rather than
        // the one already counted.
        int updates = view.listUpdates;
        presenter.onInteraction(ConnectionListInteraction.LoadLater.INSTANCE);
        await(() -> view.listUpdates > updates || view.error != null);
        assertNull(view.error);
        // The list must not shrink after the later page is added.
        assertTrue(view.connections().size() >= first.size());

        // The earlier page holds only connections before the first one listed: none repeats.
        int shown = view.connections().size();
        // Fresh snapshot, since LoadLater already raised the counter.
        int beforeEarlier = view.listUpdates;
        presenter.onInteraction(ConnectionListInteraction.LoadEarlier.INSTANCE);
        await(() -> view.listUpdates > beforeEarlier || view.error != null);
        assertNull(view.error);
        // HashSet.add returns false for an id already seen, which fails with the repeated id as
        // the message.
        Set<Long> ids = new HashSet<>();
        for (ConnectionListItem.ConnectionListConnectionItem item : view.connections()) {
            assertTrue("repeated " + item.getConnectionId(), ids.add(item.getConnectionId()));
        }
        // Strictly more ids than before, so the earlier page added at least one connection.
        assertTrue(ids.size() > shown);

        // Takes the top row after the earlier page has been merged in.
        long id = view.connections().get(0).getConnectionId();
        presenter.onInteraction(new ConnectionListInteraction.SelectConnection(id));
        // Asserted with no wait, so the presenter must call openConnectionDetails before
        // onInteraction returns.
        assertEquals(id, view.opened.getId());
    }

    /** A signed-in user's route toggled to favourite shows up among the station picker's routes. */
    @Test
    public void favouriteRouteReachesThePickersRoutes() {
        // Signing in comes before binding, so the presenter binds for a signed-in user.
        app.signIn();
        ConnectionListPresenter presenter = new ConnectionListPresenter(app.factory, event -> { });
        RecordingView view = bound(presenter, handedOver(1, 5, tomorrowMorning()));
        // Waits for the presenter to report the route's favourite state, which must start as not
        // favourite.
        await(() -> view.favourite != null);
        assertFalse(view.favourite);

        presenter.onInteraction(ConnectionListInteraction.ToggleFavorite.INSTANCE);
        await(() -> view.favouriteAdded || view.error != null);
        assertNull(view.error);
        assertTrue(view.favourite);

        // Exactly one stored route, and ids 1 and 5 must come back as the two station names below.
        List routes = value(app.factory.createLoggedInFavourites().execute());
        assertEquals(1, routes.size());
        pl.torrevex.domain.model.SearchConnection route = (pl.torrevex.domain.model.SearchConnection) routes.get(0);
        assertEquals("Zalesie Główne", route.getStartStation().getName());
        assertEquals("Lipowo Centralne", route.getEndStation().getName());
    }
}
