/*
 * Checks the search form's refusals. Each test opens the app from the launcher with a Wi-Fi
 * network reported, fills the station fields in one of three ways and taps search. searchRefused
 * then waits for a new error dialog, checks that the search fragment is still the one shown, and
 * returns the dialog's message after dismissing it. Each expected string is looked up through the
 * activity, so the checks follow the current locale.
 */
package pl.melvoza.torrevex.view.searchconnection;

import static fixture.AppFixture.awaitAdvancingClock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import app.resources3.StringIds2;
import app.search2.SearchConnectionFragment;
import fixture.AppFixture;
import pl.melvoza.torrevex.ui.main.MainActivity;
import pl.torrevex.R;

/**
 * The search form's checks before a search: no station, the same station twice, or a missing start
 * station are told to the user, and no search is made.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SearchFormRulesTest {

    @Rule
    public final AppFixture app = new AppFixture();

    /**
     * Giving the active network Wi-Fi capabilities lets the form reach its own station checks
     * instead of stopping at a connectivity state.
     */
    private MainActivity online() {
        MainActivity activity = app.openFromLauncher();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        return activity;
    }

    /** Taps search and returns the message the error dialog shows; the form stays. */
    private String searchRefused(MainActivity activity) {
        // getLatestDialog keeps returning the last dialog shown, even after dismissal, so the
        // dialog from before the tap is remembered and only a different one counts.
        Dialog before = ShadowDialog.getLatestDialog();
        AppFixture.click(app.shown().requireView().findViewById(R.id.searchResultsSearchLayout));
        // The wait uses the fixture's clock-advancing form rather than plain await.
        awaitAdvancingClock(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != before);
        // A refused search must leave the form in place rather than open results.
        assertTrue(app.shown() instanceof SearchConnectionFragment);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        String text = message.getText().toString();
        // Dismissing the dialog keeps it from lingering on screen once its text has been read.
        ShadowDialog.getLatestDialog().dismiss();
        return text;
    }

    @Test
    public void emptyFormIsRefused() throws Exception {
        MainActivity activity = online();
        assertEquals(activity.getString(StringIds2.errorNoStationsSelected), searchRefused(activity));
    }

    @Test
    public void sameStationTwiceIsRefused() throws Exception {
        MainActivity activity = online();
        // The same station is picked for both fields, which must give the same-stations message.
        app.pick(activity.findViewById(R.id.stationSearchFromStation), "Zalesie", "Zalesie Główne");
        app.pick(activity.findViewById(R.id.stationSearchToStation), "Zalesie", "Zalesie Główne");
        assertEquals(activity.getString(StringIds2.errorStationsAreTheSame), searchRefused(activity));
    }

    @Test
    public void missingStartStationIsRefused() throws Exception {
        MainActivity activity = online();
        // Only the destination is picked, so the start station is missing.
        app.pick(activity.findViewById(R.id.stationSearchToStation), "Lipowo", "Lipowo Centralne");
        assertEquals(activity.getString(StringIds2.errorStartStationEmpty), searchRefused(activity));
    }
}
