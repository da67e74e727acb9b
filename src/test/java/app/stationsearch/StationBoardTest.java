package app.stationsearch;

import static app.search2.SearchJourneyTest.await;
import static app.search2.SearchJourneyTest.containsText;
import static app.search2.SearchJourneyTest.open;
import static app.search2.SearchJourneyTest.pick;
import static app.search2.SearchJourneyTest.rowWith;
import static app.search2.SearchJourneyTest.shown;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import pl.melvoza.torrevex.ui.main.MainActivity;
import pl.torrevex.R;
import stubs.backend.BackendStandIn;

/** Station board from the drawer: the station picked shows its departures from the stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StationBoardTest {

    private BackendStandIn backend;

    @Before
    public void startServer() {
        backend = BackendStandIn.start(0);
        System.setProperty("torrevex.api.url", backend.baseUrl());
    }

    @After
    public void stopServer() {
        backend.stop();
        System.clearProperty("torrevex.api.url");
    }

    @Test
    public void pickedStationShowsItsDepartures() throws Exception {
        MainActivity activity = open();
        NavigationView navigation = activity.findViewById(R.id.drawerMainNavigationView);
        navigation.getMenu().performIdentifierAction(R.id.estacoes, 0);
        await(() -> shown(activity) instanceof StationSearchFragment);

        View board = shown(activity).requireView();
        pick(activity, board.findViewById(R.id.stationRowStationText), "Zalesie", "Zalesie Główne");
        await(() -> shown(activity) instanceof StationSearchFragment);
        View shownBoard = shown(activity).requireView();
        await(() -> containsText(shownBoard, "Zalesie Główne"));
        RecyclerView departures = shownBoard.findViewById(R.id.searchResultsResultList);
        await(() -> departures.getAdapter() != null && rowWith(departures, ":") != null);
    }
}
