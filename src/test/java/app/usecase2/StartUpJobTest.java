/*
 * Simulates a first start on a fresh app. The dictionary sync must report USER_LOGOUT since no one
 * is signed in, and a station search for "lipowo" must then find "Lipowo Centralne". A search deep
 * link is turned into its path payload. That path is resolved into a launch context holding both
 * stations and a connection filter.
 */
package app.usecase2;

import static fixture.AppFixture.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import fixture.AppFixture;
import pl.torrevex.domain.model.DeepLink;
import pl.torrevex.domain.model.SearchNormalConnectionLaunchContext;
import pl.torrevex.domain.model.Station;
import pl.torrevex.domain.model.UserValidationResult;

/**
 * Start-up: the first run downloads the dictionaries and finds no signed-in user, and a search
 * link the app is opened with becomes a search launch context with the linked stations.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StartUpJobTest {

    @Rule
    public final AppFixture app = new AppFixture();

    @Test
    public void firstRunLoadsDictionariesAndOpensASearchLink() {
        assertEquals(UserValidationResult.USER_LOGOUT, value(app.factory.createDictionariesSync().execute()));
        List<Station> found = value(app.factory.createStationSearch("lipowo").execute());
        assertEquals("Lipowo Centralne", found.get(0).getName());

        // Besides the two station slugs, the path carries weekend and direct; the checks below
        // test only that the resulting filter is direct-only and not purchasable-only.
        DeepLink link = (DeepLink) app.factory.createDeepLinkNavigation("https://torrevex.pl/search/zalesie-glowne/lipowo-centralne/weekend/direct").execute();
        // The cast to Search fails the test if the link is routed any other way.
        String path = ((DeepLink.Route.Search) link).getPayload();
        SearchNormalConnectionLaunchContext.FullPayload launch = value(app.factory.createRouteFromUri(path).execute());

        assertEquals("Zalesie Główne", launch.getStartStation().getName());
        assertEquals("Lipowo Centralne", launch.getEndStation().getName());
        assertTrue(launch.getConnectionFilter().getOnlyDirect());
        assertFalse(launch.getConnectionFilter().getOnlyPurchasable());
    }
}
