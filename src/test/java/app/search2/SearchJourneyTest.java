package app.search2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import pl.melvoza.torrevex.ui.main.MainActivity;
import pl.torrevex.R;
import stubs.backend.BackendStandIn;

/**
 * The search from the launcher: stations picked in the station picker, the search button, the
 * results from the stand-in, a connection's details and a train's stops.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SearchJourneyTest {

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

    /** Runs the main thread, with its clock, until the condition holds (20 s at most). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Starts the app from the manifest's launcher: the start screen (which downloads the
     * dictionaries) opens the main screen, which opens on the search form.
     */
    public static MainActivity open() throws InterruptedException {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(pl.melvoza.torrevex.ui.startscreen.StartScreenActivity.class, launcher).setup();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent main = shadowOf(app).getNextStartedActivity();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().visible().get();
        await(() -> shown(activity) instanceof SearchConnectionFragment);
        return activity;
    }

    public static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    public static Fragment top(MainActivity activity) {
        java.util.List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }

    public static RecyclerView.ViewHolder rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (containsText(row, text)) {
                return list.getChildViewHolder(row);
            }
        }
        return null;
    }

    public static boolean containsText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (containsText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps a station slot, types the phrase in the picker it opens and taps the station. */
    public static void pick(MainActivity activity, View slot, String phrase, String station) throws InterruptedException {
        slot.findViewById(R.id.imageTextInputField).performClick();
        await(() -> top(activity) instanceof search.station.NormalSearchStationFragment);
        View picker = top(activity).requireView();
        ((TextView) picker.findViewById(R.id.inputField)).setText(phrase);
        RecyclerView list = picker.findViewById(R.id.searchStationFirstList);
        await(() -> rowWith(list, station) != null);
        rowWith(list, station).itemView.performClick();
        await(() -> !(top(activity) instanceof search.station.NormalSearchStationFragment));
    }

    @Test
    public void searchReachesResultsDetailsAndTrainStops() throws Exception {
        MainActivity activity = open();

        pick(activity, activity.findViewById(R.id.stationSearchFromStation), "Zalesie", "Zalesie Główne");
        pick(activity, activity.findViewById(R.id.stationSearchToStation), "Lipowo", "Lipowo Centralne");
        View form = shown(activity).requireView();
        assertTrue(containsText(form, "Zalesie Główne"));
        assertTrue(containsText(form, "Lipowo Centralne"));

        form.findViewById(R.id.searchResultsSearchLayout).performClick();
        await(() -> shown(activity) instanceof app.connections.ui.ConnectionListFragment);
        RecyclerView results = shown(activity).requireView().findViewById(R.id.connectionListRecycler);
        await(() -> results.getAdapter() != null && rowWith(results, ":") != null);

        rowWith(results, ":").itemView.performClick();
        await(() -> shown(activity) instanceof ui.connectiondetails.ConnectionDetailsFragment);
        View details = shown(activity).requireView();
        assertTrue(containsText(details, "Zalesie Główne"));
        RecyclerView trains = details.findViewById(R.id.recyclerScrollRecyclerView);
        await(() -> trains.getAdapter() != null && trains.getChildCount() > 0);

        RecyclerView.ViewHolder train = null;
        for (int i = 0; i < trains.getChildCount() && train == null; i++) {
            RecyclerView.ViewHolder holder = trains.getChildViewHolder(trains.getChildAt(i));
            if (holder instanceof connectiondetails.TrainViewHolder) {
                train = holder;
            }
        }
        assertNotNull(train);
        train.itemView.performClick();
        await(() -> shown(activity) instanceof traindetails.ui.TrainDetailsFragment);
        RecyclerView stops = shown(activity).requireView().findViewById(R.id.recyclerListRecycler);
        await(() -> stops.getAdapter() != null && rowWith(stops, "Zalesie Główne") != null);
        stops.scrollToPosition(stops.getAdapter().getItemCount() - 1);
        await(() -> rowWith(stops, "Lipowo Centralne") != null);
    }
}
