package pl.melvoza.torrevex.ui.startscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

import pl.melvoza.torrevex.service.SyncService;
import pl.melvoza.torrevex.ui.main.MainActivity;
import pl.torrevex.domain.model.DeepLink;
import stubs.backend.BackendStandIn;

/**
 * The launch job, from the manifest's launcher: the start screen starts the sync service, checks
 * the first run against the server and opens the main screen, handing it the deep link it was
 * opened with.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartScreenActivityTest {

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

    /** Runs the start screen with the intent until it starts the next activity. */
    private static Intent startedBy(Intent intent) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<StartScreenActivity> controller = Robolectric.buildActivity(StartScreenActivity.class, intent).setup();
        long end = System.currentTimeMillis() + 15000;
        while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the start screen opened nothing", next);
        assertTrue(controller.get().isFinishing());
        return next;
    }

    @Test
    public void launcherStartsTheSyncAndOpensTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());

        Intent main = startedBy(launcher);

        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(DeepLink.NoDeepLink.INSTANCE, main.getSerializableExtra("mainActivityDeepLinkExtra"));
        assertEquals(SyncService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void deepLinkReachesTheMainScreen() throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/ticket/12.345"));
        view.setClass(RuntimeEnvironment.getApplication(), StartScreenActivity.class);

        Intent main = startedBy(view);

        assertEquals(new DeepLink.Route.Ticket("12.345"), main.getSerializableExtra("mainActivityDeepLinkExtra"));
        assertEquals(Intent.ACTION_VIEW, main.getAction());
    }

    @Test
    public void unknownLinkOpensTheMainScreenWithoutOne() throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/basket/7"));
        view.setClass(RuntimeEnvironment.getApplication(), StartScreenActivity.class);

        Intent main = startedBy(view);

        assertEquals(DeepLink.NoDeepLink.INSTANCE, main.getSerializableExtra("mainActivityDeepLinkExtra"));
    }

    @Test
    public void languageChosenInTheSettingsBecomesTheAppsLanguage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        preferences.PreferencesProvider.get(app).edit().putString("APP_LANGUAGE", "de").commit();

        startedBy(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));

        assertEquals("de", app.getSystemService(android.app.LocaleManager.class).getApplicationLocales().get(0).getLanguage());
    }
}
