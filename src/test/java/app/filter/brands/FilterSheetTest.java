package app.filter.brands;

import static fixture.AppFixture.awaitAdvancingClock;
import static fixture.AppFixture.containsText;

import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import app.resources3.StringIds2;
import fixture.AppFixture;
import pl.melvoza.torrevex.ui.main.MainActivity;
import pl.torrevex.R;

/**
 * Filter sheet on the results: Zalesie Główne to Krzemień needs a change, so direct only applied
 * from the sheet leaves the results with no connection.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FilterSheetTest {

    @Rule
    public final AppFixture app = new AppFixture();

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
        MainActivity activity = app.openFromLauncher();
        app.searchConnections("Zalesie", "Zalesie Główne", "Krzem", "Krzemień");
        View results = app.shown().requireView();

        AppFixture.click(results.findViewById(R.id.connectionListAddFab));
        awaitAdvancingClock(() -> sheet(activity) != null);
        View sheetView = sheet(activity).requireView();
        AppFixture.click(sheetView.findViewById(R.id.listSwitch));
        AppFixture.click(sheetView.findViewById(R.id.listFirstButton));

        String noConnections = activity.getString(StringIds2.search_empty_text);
        awaitAdvancingClock(() -> sheet(activity) == null && containsText(results, noConnections));
    }
}
