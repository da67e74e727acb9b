/*
 * Places a GPS fix on the shadow LocationManager before the app starts, then opens the app from
 * the launcher, taps the start field and waits for it to name the expected station. The
 * permissions, the enabled provider and the simulated location are all set up first, because the
 * activity is only created afterwards.
 */
package app.search2;

import static fixture.AppFixture.awaitAdvancingClock;
import static fixture.AppFixture.containsText;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import fixture.AppFixture;
import pl.melvoza.torrevex.ui.main.MainActivity;
import pl.torrevex.R;

/**
 * Nearest station on the search form: with location allowed, the device's position (placed on its
 * location provider) fills the start with the nearest station the stand-in knows.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NearestStationTest {

    @Rule
    public final AppFixture app = new AppFixture();

    @Test
    public void devicePositionFillsTheStartWithTheNearestStation() throws Exception {
        // Both fine and coarse location are granted on the shadow application up front.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(51.62);
        here.setLongitude(20.68);
        // The fix carries the current time as its timestamp.
        here.setTime(System.currentTimeMillis());
        // The fix is placed before openFromLauncher, so it is already on the provider when the
        // activity starts.
        shadowOf(locations).simulateLocation(here);

        MainActivity activity = app.openFromLauncher();
        View start = activity.findViewById(R.id.stationSearchFromStation);
        // The tap goes to the field's inner container, not to the outer station view.
        AppFixture.click(start.findViewById(R.id.imageTextInputContainer));

        awaitAdvancingClock(() -> containsText(start, "Dębnica"));
    }
}
