package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.usecase.DeepLinkUseCase;
import pl.torrevex.domain.model.DeepLink;
import pl.torrevex.domain.model.exceptions.InvalidDeepLinkException;

/**
 * The deep-link forms the launcher passes on to the main screen: the first path segment picks the
 * route, ticket and connection links keep their last segment, search and opener links the path.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeepLinkFormsTest {

    private static DeepLink resolve(String link) {
        return new DeepLinkUseCase(link, new DeepLinkResolver()).execute();
    }

    @Test
    public void ticketLinkKeepsTheOrderNumber() {
        assertEquals(new DeepLink.Route.Ticket("12.345"), resolve("https://shop.example/ticket/12.345"));
    }

    @Test
    public void connectionLinkKeepsTheConnectionNumber() {
        assertEquals(new DeepLink.Route.ConnectionDetails("987"), resolve("torrevex://app/p/987"));
    }

    @Test
    public void searchLinksKeepTheWholePath() {
        assertEquals(new DeepLink.Route.Search("/search/warszawa/krakow"), resolve("https://shop.example/search/warszawa/krakow"));
        assertEquals(new DeepLink.Route.Search("/rozklad-pkp/gdansk"), resolve("https://shop.example/rozklad-pkp/gdansk"));
    }

    @Test
    public void openerLinkKeepsTheWholePath() {
        assertEquals(new DeepLink.Route.Opener("/opener/home"), resolve("https://shop.example/opener/home"));
    }

    @Test
    public void keywordInTheHostOrAnUnknownPathIsInvalid() {
        DeepLink hostOnly = resolve("torrevex://ticket");
        DeepLink unknown = resolve("https://shop.example/basket/1");
        assertTrue(hostOnly instanceof DeepLink.Error);
        assertTrue(((DeepLink.Error) hostOnly).getThrowable() instanceof InvalidDeepLinkException);
        assertTrue(((DeepLink.Error) unknown).getThrowable() instanceof InvalidDeepLinkException);
    }
}
