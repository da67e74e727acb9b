package app.map;

import static app.search2.SearchJourneyTest.await;
import static app.search2.SearchJourneyTest.containsText;
import static app.search2.SearchJourneyTest.open;
import static app.search2.SearchJourneyTest.pick;
import static app.search2.SearchJourneyTest.rowWith;
import static app.search2.SearchJourneyTest.shown;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import app.connections.ui.ConnectionListFragment;
import app.ui.util.UiExtensionsKt;
import pl.melvoza.torrevex.ui.main.MainActivity;
import pl.torrevex.R;
import pl.torrevex.domain.model.Connection;
import stubs.backend.BackendStandIn;
import ui.connectiondetails.ConnectionDetailsFragment;
import ui.fragments.FragmentFactory;

/**
 * Route map of a connection found in the app (opened as the booking screen opens it): the route's
 * stations in the header and a marker on the map for each station of its train.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RouteMapTest {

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
    public void routeMapMarksTheStationsOfTheConnection() throws Exception {
        MainActivity activity = open();
        pick(activity, activity.findViewById(R.id.stationSearchFromStation), "Zalesie", "Zalesie Główne");
        pick(activity, activity.findViewById(R.id.stationSearchToStation), "Lipowo", "Lipowo Centralne");
        shown(activity).requireView().findViewById(R.id.searchResultsSearchLayout).performClick();
        await(() -> shown(activity) instanceof ConnectionListFragment);
        RecyclerView list = shown(activity).requireView().findViewById(R.id.connectionListRecycler);
        await(() -> list.getAdapter() != null && rowWith(list, ":") != null);
        rowWith(list, ":").itemView.performClick();
        await(() -> shown(activity) instanceof ConnectionDetailsFragment);
        Connection connection = (Connection) shown(activity).requireArguments().getSerializable("connectionDetailsDtoTag");

        UiExtensionsKt.replaceFragmentWithBackStack(activity, new FragmentFactory().createConnectionRouteFragment(connection), "MAP_FRAGMENT");
        await(() -> shown(activity) instanceof ConnectionRouteFragment);
        View route = shown(activity).requireView();
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) route.findViewById(R.id.mapView)).getMapAsync(ready -> map[0] = ready);
        await(() -> map[0] != null && !map[0].getMarkers().isEmpty() && containsText(route, "Lipowo Centralne"));

        Set<String> stations = new HashSet<>();
        for (com.google.android.gms.maps.model.Marker marker : map[0].getMarkers()) {
            stations.add(marker.getSnippet());
        }
        assertEquals(5, stations.size());
    }
}
