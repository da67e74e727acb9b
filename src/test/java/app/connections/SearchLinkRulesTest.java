/*
 * Runs search links through the route-from-URI use case and checks the launch context that comes
 * back. Dictionaries are synced before each test. launch runs the use case and unwraps its result.
 * day builds the date segment relative to the current clock, so the 30-day rule is always tested
 * against the real present.
 */
package app.connections;

import static fixture.AppFixture.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import fixture.AppFixture;
import pl.torrevex.domain.model.Brand;
import pl.torrevex.domain.model.SearchNormalConnectionLaunchContext;

/**
 * A search link (/search/start/end/date/options/brands) becomes a launch context: without both
 * stations it is a plain search; a date more than 30 days ahead is replaced by now; the brands part
 * "checked--visible" (brand names) checks the listed brands and keeps the others unchecked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SearchLinkRulesTest {

    @Rule
    public final AppFixture app = new AppFixture();

    /**
     * Runs before every test, so each link is resolved only after the dictionary sync has finished
     * in that test's fixture.
     */
    @Before
    public void dictionaries() {
        value(app.factory.createDictionariesSync().execute());
    }

    /**
     * Returns Object because the result is either the Normal singleton or a FullPayload, and
     * callers cast as needed.
     */
    private Object launch(String path) {
        return value(app.factory.createRouteFromUri(path).execute());
    }

    private static String day(int daysAhead) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, daysAhead);
        return new SimpleDateFormat("dd-MM-yyyy'_'HH:mm", Locale.getDefault()).format(day.getTime());
    }

    @Test
    public void withoutBothStationsTheLinkOpensAPlainSearch() {
        // Only a start station is given; assertSame works because Normal is a single shared
        // INSTANCE.
        assertSame(SearchNormalConnectionLaunchContext.Normal.INSTANCE, launch("/search/zalesie-glowne"));
    }

    @Test
    public void aDateTooFarAheadIsReplacedByToday() {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().getTime());
        // Rearranges day(10) into yyyy-MM-dd by taking the substrings at 6–10, 3–5 and 0–2,
        // matching the leading part of the payload's date.
        String in10Days = day(10).substring(6, 10) + "-" + day(10).substring(3, 5) + "-" + day(10).substring(0, 2);

        SearchNormalConnectionLaunchContext.FullPayload near = (SearchNormalConnectionLaunchContext.FullPayload) launch("/search/zalesie-glowne/lipowo-centralne/" + day(10));
        // 45 days lies beyond the 30-day limit, while 10 days lies within it.
        SearchNormalConnectionLaunchContext.FullPayload far = (SearchNormalConnectionLaunchContext.FullPayload) launch("/search/zalesie-glowne/lipowo-centralne/" + day(45));

        assertTrue(near.getDate().startsWith(in10Days));
        // startsWith compares only the date part, so the time of day the payload carries does not
        // affect the check.
        assertTrue(far.getDate().startsWith(today));
    }

    @Test
    public void listedBrandsAreCheckedAndTheOthersNot() {
        // Segments after the stations are the date "weekend", the option "purchasable" and the
        // brands "REG--EXP-REG", in which only REG comes before the double dash.
        SearchNormalConnectionLaunchContext.FullPayload launched = (SearchNormalConnectionLaunchContext.FullPayload)
                launch("/search/zalesie-glowne/lipowo-centralne/weekend/purchasable/REG--EXP-REG");

        // The options segment names only purchasable, so direct-only stays off.
        assertFalse(launched.getConnectionFilter().getOnlyDirect());
        assertTrue(launched.getConnectionFilter().getOnlyPurchasable());
        for (Brand brand : launched.getConnectionFilter().getVisibleBrands()) {
            // Each visible brand must be checked exactly when its name is REG; the brand name is
            // the failure message.
            assertEquals(brand.getName(), "REG".equals(brand.getName()), brand.isChecked());
        }
        // Every expandable brand must be AGL, which the link does not name, and must be unchecked;
        // an empty list passes trivially.
        for (Brand brand : launched.getConnectionFilter().getExpandableBrands()) {
            assertEquals("AGL", brand.getName());
            assertFalse(brand.isChecked());
        }
    }
}
