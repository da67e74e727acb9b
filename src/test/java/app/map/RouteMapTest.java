/*
 * Opens the main screen and searches Zalesie Główne to Lipowo Centralne. It then opens a result's
 * details and takes the Connection from that fragment's arguments. That connection is handed to
 * the route fragment through the same replace call the booking screen uses. The test then waits
 * for the map, its markers and the station header before counting the distinct marker snippets.
 */
package app.map;

import static fixture.AppFixture.awaitAdvancingClock;
import static fixture.AppFixture.containsText;
import static fixture.AppFixture.rowWith;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import app.ui.util.UiExtensionsKt;
import fixture.AppFixture;
import pl.melvoza.torrevex.ui.main.MainActivity;
import pl.torrevex.R;
import pl.torrevex.domain.model.Connection;
import ui.connectiondetails.ConnectionDetailsFragment;
import ui.fragments.FragmentFactory;

/**
 * Route map of a connection found in the app (opened as the booking screen opens it): the route's
 * stations in the header and a marker on the map for each station of its train.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RouteMapTest {

    @Rule
    public final AppFixture app = new AppFixture();

    @Test
    public void routeMapMarksTheStationsOfTheConnection() throws Exception {
        MainActivity activity = app.openFromLauncher();
        RecyclerView list = app.searchConnections("Zalesie", "Zalesie Główne", "Lipowo", "Lipowo Centralne");
        // Picks a result row whose text contains a colon.
        AppFixture.click(rowWith(list, ":").itemView);
        awaitAdvancingClock(() -> app.shown() instanceof ConnectionDetailsFragment);
        // The connection is read back under the arguments key the details fragment was opened
        // with.
        Connection connection = (Connection) app.shown().requireArguments().getSerializable("connectionDetailsDtoTag");

        // Replaces the shown fragment and adds it to the back stack under the MAP_FRAGMENT tag.
        UiExtensionsKt.replaceFragmentWithBackStack(activity, new FragmentFactory().createConnectionRouteFragment(connection), "MAP_FRAGMENT");
        awaitAdvancingClock(() -> app.shown() instanceof ConnectionRouteFragment);
        View route = app.shown().requireView();
        // One-element array so the map callback lambda can store the map it receives.
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) route.findViewById(R.id.mapView)).getMapAsync(ready -> map[0] = ready);
        // All three must hold in one poll: the map is ready, at least one marker is placed, and
        // the header names the destination.
        awaitAdvancingClock(() -> map[0] != null && !map[0].getMarkers().isEmpty() && containsText(route, "Lipowo Centralne"));

        Set<String> stations = new HashSet<>();
        for (com.google.android.gms.maps.model.Marker marker : map[0].getMarkers()) {
            // Snippets go into a set, so markers sharing a snippet count once; five distinct
            // snippets are expected.
            stations.add(marker.getSnippet());
        }
        assertEquals(5, stations.size());
    }
}
