package app.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import fixture.AppFixture;
import pl.torrevex.domain.model.DeepLink;
import pl.torrevex.domain.model.exceptions.InvalidDeepLinkException;

/**
 * Deep links are told apart by the first path segment: ticket and p carry the last segment, search
 * and rozklad-pkp the whole path; anything else (another keyword, no path, a keyword in the host)
 * is an invalid link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeepLinkRulesTest {

    @Rule
    public final AppFixture app = new AppFixture();

    private DeepLink open(String link) {
        return (DeepLink) app.factory.createDeepLinkNavigation(link).execute();
    }

    @Test
    public void routesFollowTheFirstPathSegment() {
        assertEquals(new DeepLink.Route.Ticket("4711"), open("https://torrevex.pl/ticket/4711"));
        assertEquals(new DeepLink.Route.ConnectionDetails("99"), open("https://torrevex.pl/p/abc/99"));
        assertEquals(new DeepLink.Route.Search("/rozklad-pkp/zalesie-glowne/lipowo-centralne"), open("https://torrevex.pl/rozklad-pkp/zalesie-glowne/lipowo-centralne"));
        assertEquals(new DeepLink.Route.Opener("/opener/orders"), open("torrevex://app/opener/orders"));
    }

    @Test
    public void unknownOrEmptyPathsAreInvalidLinks() {
        for (String link : new String[]{"https://torrevex.pl/tickets/4711", "https://torrevex.pl/", "https://ticket.torrevex.pl"}) {
            DeepLink result = open(link);
            assertTrue(link, ((DeepLink.Error) result).getThrowable() instanceof InvalidDeepLinkException);
        }
    }
}
