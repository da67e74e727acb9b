/*
 * Five tests drive the search form through the fixture: each opens the app from the launcher,
 * finds views by id and waits with awaitAdvancingClock until the fragment the fixture reports as
 * shown or top changes, or until a list lays out the expected row. JUnit makes a new instance for
 * each test, so every test gets its own AppFixture rule. Searches go through app.searchConnections
 * with a phrase and a station name for the start and again for the destination.
 */
package app.search2;

import static fixture.AppFixture.awaitAdvancingClock;
import static fixture.AppFixture.containsText;
import static fixture.AppFixture.rowWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import fixture.AppFixture;
import pl.torrevex.R;

/**
 * The search from the launcher: stations picked in the station picker, the search button, the
 * results from the stand-in with their route, earlier and later pages, a connection's details and
 * a train's stops; a route starred in the results is offered in the picker's routes tab.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SearchJourneyTest {

    @Rule
    public final AppFixture app = new AppFixture();

    @Test
    public void searchReachesResultsDetailsAndTrainStops() throws Exception {
        app.openFromLauncher();
        RecyclerView results = app.searchConnections("Zalesie", "Zalesie Główne", "Lipowo", "Lipowo Centralne");
        // The results overlay must name both stations picked for the search.
        View toolbar = app.shown().requireView().findViewById(R.id.connectionListOverlayInclude);
        assertTrue(containsText(toolbar, "Zalesie Główne") && containsText(toolbar, "Lipowo Centralne"));

        // Earlier connections from the toolbar, later ones by scrolling to the end (a progress row
        // shows while they load).
        AppFixture.click(toolbar.findViewById(R.id.toolbarActionsButton));
        // Settling after the earlier-connections tap lets that page land first, so listed already
        // counts it; the later page is then detected as any count above it, e.g. more than 8 if 8
        // rows are listed.
        AppFixture.settle();
        int listed = results.getAdapter().getItemCount();
        // Scrolling to the last row asks for the later page.
        results.scrollToPosition(listed - 1);
        awaitAdvancingClock(() -> results.getAdapter().getItemCount() > listed);
        // Back at the top, so the first rows are laid out again for rowWith.
        results.scrollToPosition(0);

        // A row with ':' in its text, as in a clock time, is taken as a connection row.
        AppFixture.click(rowWith(results, ":").itemView);
        awaitAdvancingClock(() -> app.shown() instanceof ui.connectiondetails.ConnectionDetailsFragment);
        View details = app.shown().requireView();
        assertTrue(containsText(details, "Zalesie Główne"));
        RecyclerView trains = details.findViewById(R.id.recyclerScrollRecyclerView);
        // Waits for an adapter and at least one laid-out child before scanning the children.
        awaitAdvancingClock(() -> trains.getAdapter() != null && trains.getChildCount() > 0);

        // Only laid-out children are scanned, and the loop stops at the first TrainViewHolder; the
        // other holder types are skipped, and if no train row is on screen the assertNotNull below
        // fails.
        RecyclerView.ViewHolder train = null;
        for (int i = 0; i < trains.getChildCount() && train == null; i++) {
            RecyclerView.ViewHolder holder = trains.getChildViewHolder(trains.getChildAt(i));
            if (holder instanceof connectiondetails.TrainViewHolder) {
                train = holder;
            }
        }
        assertNotNull(train);
        AppFixture.click(train.itemView);
        awaitAdvancingClock(() -> app.shown() instanceof traindetails.ui.TrainDetailsFragment);
        RecyclerView stops = app.shown().requireView().findViewById(R.id.recyclerListRecycler);
        awaitAdvancingClock(() -> stops.getAdapter() != null && rowWith(stops, "Zalesie Główne") != null);
        // Scrolling to the last stop lays out the destination row, which may be off screen at
        // first.
        stops.scrollToPosition(stops.getAdapter().getItemCount() - 1);
        awaitAdvancingClock(() -> rowWith(stops, "Lipowo Centralne") != null);
    }

    @Test
    public void viaLineAddedAfterGoingBackFromTheResultsIsEmpty() throws Exception {
        app.openFromLauncher();
        // Tapping the header text adds a via line; the first one gets a station before the search.
        AppFixture.tap(app.activity.findViewById(R.id.stationSearchHeaderText));
        app.pick(app.activity.findViewById(R.id.stationSearchFirstStop), "debnica", "Dębnica");
        app.searchConnections("Zalesie", "Zalesie Główne", "Lipowo", "Lipowo Centralne");
        // Back goes through the dispatcher and returns to the search form.
        app.activity.getOnBackPressedDispatcher().onBackPressed();
        awaitAdvancingClock(() -> app.shown() instanceof SearchConnectionFragment);
        AppFixture.tap(app.activity.findViewById(R.id.stationSearchHeaderText));
        View second = app.activity.findViewById(R.id.stationSearchSecondStop);
        // After going back, the second via line added must start with an empty field, even though
        // the first one holds a station.
        assertEquals("", ((android.widget.TextView) second.findViewById(R.id.imageTextInputField)).getText().toString());
    }

    @Test
    public void swappedStationsAreReadOutForTheirNewFields() throws Exception {
        app.openFromLauncher();
        View from = app.activity.findViewById(R.id.stationSearchFromStation);
        View to = app.activity.findViewById(R.id.stationSearchToStation);
        app.pick(from, "Zalesie", "Zalesie Główne");
        app.pick(to, "Lipowo", "Lipowo Centralne");
        // Tapping the destination's container is expected to swap the two stations; each field's
        // content description then names its new station after its own field's prefix.
        AppFixture.tap(to.findViewById(R.id.imageTextInputContainer));
        assertEquals("Stacja początkowa: Lipowo Centralne", String.valueOf(from.getContentDescription()));
        assertEquals("Stacja docelowa: Zalesie Główne", String.valueOf(to.getContentDescription()));
    }

    @Test
    public void routeStarredInTheResultsIsSearchedFromThePickersRoutesTab() throws Exception {
        app.signIn();
        app.completeProfile("Anna", "Nowak");
        app.openFromLauncher();
        app.searchConnections("Zalesie", "Zalesie Główne", "Lipowo", "Lipowo Centralne");
        View star = app.shown().requireView().findViewById(R.id.toolbarActionButton);
        AppFixture.click(star);
        // The star turning selected shows that the route was saved before leaving the results.
        awaitAdvancingClock(star::isSelected);
        app.activity.getOnBackPressedDispatcher().onBackPressed();
        awaitAdvancingClock(() -> app.shown() instanceof SearchConnectionFragment);

        // In the picker a phrase with no match lists no station; the routes tab lists the route.
        AppFixture.click(app.activity.findViewById(R.id.stationSearchFromStation).findViewById(R.id.imageTextInputField));
        awaitAdvancingClock(() -> app.top() instanceof search.station.NormalSearchStationFragment);
        View picker = app.top().requireView();
        RecyclerView stations = picker.findViewById(R.id.searchStationFirstList);
        AppFixture.type(picker.findViewById(R.id.inputField), "Zal");
        awaitAdvancingClock(() -> rowWith(stations, "Zalesie Główne") != null);
        // A phrase with no match shows the header layout and leaves the station list with no
        // children.
        AppFixture.type(picker.findViewById(R.id.inputField), "Zalxx");
        awaitAdvancingClock(() -> picker.findViewById(R.id.searchStationHeaderLayout).isShown());
        assertEquals(0, stations.getChildCount());

        com.google.android.material.tabs.TabLayout tabs = picker.findViewById(R.id.searchStationTabs);
        // Tab 1 is the routes tab, backed by the second list.
        AppFixture.click(tabs.getTabAt(1).view);
        RecyclerView routes = picker.findViewById(R.id.searchStationSecondList);
        awaitAdvancingClock(() -> rowWith(routes, "Lipowo Centralne") != null);
        // Tapping the saved route goes straight to the connection list, with no second search on
        // the form.
        AppFixture.click(rowWith(routes, "Lipowo Centralne").itemView);
        awaitAdvancingClock(() -> app.shown() instanceof app.connections.ui.ConnectionListFragment);
        RecyclerView results = app.shown().requireView().findViewById(R.id.connectionListRecycler);
        awaitAdvancingClock(() -> results.getAdapter() != null && rowWith(results, ":") != null);
    }

    /**
     * No route is starred here, so after the no-match phrase the same header layout must stay
     * shown on the routes tab and carry the routes tab's empty text.
     */
    @Test
    public void routesTabWithNoRouteAfterAPhraseWithNoMatchSaysSo() throws Exception {
        app.openFromLauncher();
        AppFixture.click(app.activity.findViewById(R.id.stationSearchFromStation).findViewById(R.id.imageTextInputField));
        awaitAdvancingClock(() -> app.top() instanceof search.station.NormalSearchStationFragment);
        View picker = app.top().requireView();
        View message = picker.findViewById(R.id.searchStationHeaderLayout);
        AppFixture.type(picker.findViewById(R.id.inputField), "Zalxx");
        awaitAdvancingClock(message::isShown);
        com.google.android.material.tabs.TabLayout tabs = picker.findViewById(R.id.searchStationTabs);
        AppFixture.click(tabs.getTabAt(1).view);
        awaitAdvancingClock(() -> message.isShown() && containsText(message, "Nie masz jeszcze zapisanych tras"));
    }
}
