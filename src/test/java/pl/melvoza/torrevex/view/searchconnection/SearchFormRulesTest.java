package pl.melvoza.torrevex.view.searchconnection;

import static app.search2.SearchJourneyTest.await;
import static app.search2.SearchJourneyTest.open;
import static app.search2.SearchJourneyTest.pick;
import static app.search2.SearchJourneyTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import app.resources3.StringIds2;
import app.search2.SearchConnectionFragment;
import pl.melvoza.torrevex.ui.main.MainActivity;
import pl.torrevex.R;
import stubs.backend.BackendStandIn;

/**
 * The search form's checks before a search: no station, the same station twice, or a missing start
 * station are told to the user, and no search is made.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SearchFormRulesTest {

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

    private static MainActivity online() throws InterruptedException {
        MainActivity activity = open();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        return activity;
    }

    /** Taps search and returns the message the error dialog shows; the form stays. */
    private static String searchRefused(MainActivity activity) throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        shown(activity).requireView().findViewById(R.id.searchResultsSearchLayout).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != before);
        assertTrue(shown(activity) instanceof SearchConnectionFragment);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        String text = message.getText().toString();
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
        pick(activity, activity.findViewById(R.id.stationSearchFromStation), "Zalesie", "Zalesie Główne");
        pick(activity, activity.findViewById(R.id.stationSearchToStation), "Zalesie", "Zalesie Główne");
        assertEquals(activity.getString(StringIds2.errorStationsAreTheSame), searchRefused(activity));
    }

    @Test
    public void missingStartStationIsRefused() throws Exception {
        MainActivity activity = online();
        pick(activity, activity.findViewById(R.id.stationSearchToStation), "Lipowo", "Lipowo Centralne");
        assertEquals(activity.getString(StringIds2.errorStartStationEmpty), searchRefused(activity));
    }
}
