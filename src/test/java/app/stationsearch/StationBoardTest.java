/*
 * Opens the app from the launcher, runs the drawer's estacoes item straight through the
 * NavigationView menu, and picks a station in the board's station row. It then checks that the
 * departures list gets a row with a time and that the title text is hidden. Selecting tab 1 must
 * show the second list and hide the first one.
 */
package app.stationsearch;

import static fixture.AppFixture.awaitAdvancingClock;
import static fixture.AppFixture.containsText;
import static fixture.AppFixture.rowWith;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import fixture.AppFixture;
import pl.melvoza.torrevex.ui.main.MainActivity;
import pl.torrevex.R;

/** Station board from the drawer: the station picked shows its departures from the stand-in, then its arrivals. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StationBoardTest {

    @Rule
    public final AppFixture app = new AppFixture();

    @Test
    public void pickedStationShowsItsDeparturesAndArrivals() throws Exception {
        MainActivity activity = app.openFromLauncher();
        NavigationView navigation = activity.findViewById(R.id.drawerMainNavigationView);
        // performIdentifierAction runs the item's action without opening the drawer.
        navigation.getMenu().performIdentifierAction(R.id.estacoes, 0);
        awaitAdvancingClock(() -> app.shown() instanceof StationSearchFragment);

        View board = app.shown().requireView();
        app.pick(board.findViewById(R.id.stationRowStationText), "Zalesie", "Zalesie Główne");
        // The board's view is fetched again after the pick, not reused from board, so a fragment
        // instance replaced by the pick is still read.
        awaitAdvancingClock(() -> app.shown() instanceof StationSearchFragment);
        View shownBoard = app.shown().requireView();
        awaitAdvancingClock(() -> containsText(shownBoard, "Zalesie Główne"));
        RecyclerView departures = shownBoard.findViewById(R.id.searchResultsResultList);
        awaitAdvancingClock(() -> departures.getAdapter() != null && rowWith(departures, ":") != null);
        // With results listed, the title text must not be shown.
        assertFalse(shownBoard.findViewById(R.id.searchResultsTitleText).isShown());

        AppFixture.click(((TabLayout) shownBoard.findViewById(R.id.searchResultsTabs)).getTabAt(1).view);
        RecyclerView arrivals = shownBoard.findViewById(R.id.searchResultsRecentList);
        // All three must hold at once: arrivals shown, departures hidden, and an arrival row with
        // a time.
        awaitAdvancingClock(() -> arrivals.isShown() && !departures.isShown() && rowWith(arrivals, ":") != null);
    }
}
