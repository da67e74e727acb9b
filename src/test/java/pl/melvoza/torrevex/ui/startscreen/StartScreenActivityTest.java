/*
 * Runs the start screen as the launcher or a browser would and inspects the intent it starts next.
 * startedBy sets the activity up, waits until a started activity is queued, takes it and checks
 * that the start screen is finishing. The tests then read the deep link extra, the action and the
 * started service from what was queued. The last test stores a language preference first and
 * checks that it becomes the application locale at launch.
 */
package pl.melvoza.torrevex.ui.startscreen;

import static fixture.AppFixture.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

import fixture.AppFixture;
import pl.melvoza.torrevex.service.SyncService;
import pl.melvoza.torrevex.ui.main.MainActivity;
import pl.torrevex.domain.model.DeepLink;

/**
 * The launch job, from the manifest's launcher: the start screen starts the sync service, checks
 * the first run against the server and opens the main screen, handing it the deep link it was
 * opened with (https://shop.example/... or torrevex://...).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartScreenActivityTest {

    @Rule
    public final AppFixture app = new AppFixture();

    /** Runs the start screen with the intent until it starts the next activity. */
    private static Intent startedBy(Intent intent) {
        // peekNextStartedActivity leaves the intent queued, so the wait does not consume it;
        // getNextStartedActivity then removes it and returns it.
        Application application = RuntimeEnvironment.getApplication();
        ActivityController<StartScreenActivity> controller = Robolectric.buildActivity(StartScreenActivity.class, intent).setup();
        await(() -> shadowOf(application).peekNextStartedActivity() != null);
        Intent next = shadowOf(application).getNextStartedActivity();
        assertNotNull("the start screen opened nothing", next);
        // The start screen must finish once it has handed over, so it is not left behind the main
        // screen.
        assertTrue(controller.get().isFinishing());
        return next;
    }

    @Test
    public void launcherStartsTheSyncAndOpensTheMainScreen() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // The package manager resolves this from the manifest's launcher entry, so the test starts
        // the app the way a launcher does.
        Intent launcher = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());

        Intent main = startedBy(launcher);

        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Without a link the extra holds the NoDeepLink singleton rather than being absent.
        assertEquals(DeepLink.NoDeepLink.INSTANCE, main.getSerializableExtra("mainActivityDeepLinkExtra"));
        // Starting the sync service is part of the same launch.
        assertEquals(SyncService.class.getName(), shadowOf(application).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void deepLinkReachesTheMainScreen() throws Exception {
        // Both link forms carry a dotted ticket number, and the route has to keep it as text.
        for (String link : new String[]{"https://shop.example/ticket/12.345", "torrevex://app/ticket/12.345"}) {
            // The manifest hands the link to the start screen, as a browser's tap does.
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
            // Resolving the browsable view intent proves the manifest's filter sends the link to
            // the start screen. A null result becomes a failed assertion that names the link,
            // rather than a null pointer.
            ResolveInfo taker = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
            assertEquals(link, StartScreenActivity.class.getName(), taker == null ? null : taker.activityInfo.name);

            // The intent is then made explicit with the resolved component, so the activity is
            // built for that component.
            Intent main = startedBy(view.setClassName(taker.activityInfo.packageName, taker.activityInfo.name));

            assertEquals(new DeepLink.Route.Ticket("12.345"), main.getSerializableExtra("mainActivityDeepLinkExtra"));
            // The view action is passed on to the main screen together with the route.
            assertEquals(Intent.ACTION_VIEW, main.getAction());
        }
    }

    @Test
    public void unknownLinkOpensTheMainScreenWithoutOne() throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/basket/7"));
        // The start screen is targeted explicitly, so the test does not depend on the manifest
        // resolving this path.
        view.setClass(RuntimeEnvironment.getApplication(), StartScreenActivity.class);

        Intent main = startedBy(view);

        assertEquals(DeepLink.NoDeepLink.INSTANCE, main.getSerializableExtra("mainActivityDeepLinkExtra"));
    }

    @Test
    public void languageChosenInTheSettingsBecomesTheAppsLanguage() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the preference is stored before the start screen reads
        // it.
        preferences.PreferencesProvider.get(application).edit().putString("APP_LANGUAGE", "de").commit();

        startedBy(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));

        // The first entry of the locale manager's application locales must carry the stored
        // language code.
        assertEquals("de", application.getSystemService(android.app.LocaleManager.class).getApplicationLocales().get(0).getLanguage());
    }
}
