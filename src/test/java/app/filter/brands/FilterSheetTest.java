package app.filter.brands;

import static app.search2.SearchJourneyTest.await;
import static app.search2.SearchJourneyTest.containsText;
import static app.search2.SearchJourneyTest.open;
import static app.search2.SearchJourneyTest.pick;
import static app.search2.SearchJourneyTest.rowWith;
import static app.search2.SearchJourneyTest.shown;

import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import app.connections.ui.ConnectionListFragment;
import app.resources3.StringIds2;
import pl.melvoza.torrevex.ui.main.MainActivity;
import pl.torrevex.R;
import stubs.backend.BackendStandIn;

/**
 * Filter sheet on the results: Zalesie Główne to Krzemień needs a change, so direct only applied
 * from the sheet leaves the results with no connection.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FilterSheetTest {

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

    private static BrandFilterBottomSheet sheet(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BrandFilterBottomSheet && fragment.getView() != null) {
                return (BrandFilterBottomSheet) fragment;
            }
        }
        return null;
    }

    @Test
    public void directOnlyFromTheSheetLeavesNoConnection() throws Exception {
        MainActivity activity = open();
        pick(activity, activity.findViewById(R.id.stationSearchFromStation), "Zalesie", "Zalesie Główne");
        pick(activity, activity.findViewById(R.id.stationSearchToStation), "Krzem", "Krzemień");
        shown(activity).requireView().findViewById(R.id.searchResultsSearchLayout).performClick();
        await(() -> shown(activity) instanceof ConnectionListFragment);
        View results = shown(activity).requireView();
        RecyclerView list = results.findViewById(R.id.connectionListRecycler);
        await(() -> list.getAdapter() != null && rowWith(list, ":") != null);

        results.findViewById(R.id.connectionListAddFab).performClick();
        await(() -> sheet(activity) != null);
        View sheetView = sheet(activity).requireView();
        ((CompoundButton) sheetView.findViewById(R.id.listSwitch)).setChecked(true);
        sheetView.findViewById(R.id.listFirstButton).performClick();

        String noConnections = activity.getString(StringIds2.no_connections_text);
        await(() -> sheet(activity) == null && containsText(results, noConnections));
    }
}
