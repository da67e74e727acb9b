package app.search2;

import static app.search2.SearchJourneyTest.await;
import static app.search2.SearchJourneyTest.containsText;
import static app.search2.SearchJourneyTest.open;
import static app.search2.SearchJourneyTest.shown;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import pl.melvoza.torrevex.ui.main.MainActivity;
import pl.torrevex.R;
import stubs.backend.BackendStandIn;

/**
 * Nearest station on the search form: with location allowed, the device's position (placed on its
 * location provider) fills the start with the nearest station the stand-in knows.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NearestStationTest {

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
    public void devicePositionFillsTheStartWithTheNearestStation() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(51.62);
        here.setLongitude(20.68);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(here);

        MainActivity activity = open();
        View start = activity.findViewById(R.id.stationSearchFromStation);
        start.findViewById(R.id.imageTextInputContainer).performClick();

        await(() -> containsText(start, "Dębnica"));
    }
}
