/*
 * Drives the main screen under Robolectric through the shared fixture rule, which opens the screen
 * and supplies helpers such as shown() for the visible fragment and await() for waiting on a
 * condition. Each test opens the screen and acts through the drawer menu, the back dispatcher or a
 * toolbar button. It then waits for the fragment manager to settle before checking the shown
 * fragment, the back stack count and the drawer lock mode. Together the tests pin one rule: a
 * stacked entry locks the drawer closed, and an empty stack unlocks it. Other tests cover the
 * notification permission request, the dialog shown for an HTTP error, and the account sections a
 * signed-in user gets.
 */
package pl.melvoza.torrevex.ui.main;

import static fixture.AppFixture.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.navigation.NavigationView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import app.resources3.StringIds2;
import fixture.AppFixture;
import pl.torrevex.R;

/**
 * The main screen as the launcher opens it: the drawer's sections, the back stack that locks the
 * drawer, the notification permission and the errors it shows.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MainActivityTest {

    /**
     * JUnit reads rule fields reflectively, so this one must be public; a fresh test instance, and
     * with it a fresh fixture, is built for every test method.
     */
    @Rule
    public final AppFixture app = new AppFixture();

    /** The main screen opened by the start screen, once it knows nobody is signed in. */
    private MainActivity open() {
        // A null header view here fails with a plain message at once, rather than as a null
        // pointer somewhere later in the test.
        MainActivity activity = app.openMainScreen();
        assertNotNull("the drawer header was not set up", activity.findViewById(R.id.header_close_session));
        return activity;
    }

    @Test
    public void opensOnTheSearchWithTheDrawerUnlocked() throws Exception {
        MainActivity activity = open();
        DrawerLayout drawer = activity.findViewById(R.id.drawerMainDrawerLayout);
        NavigationView navigation = activity.findViewById(R.id.drawerMainNavigationView);

        // With nobody signed in the search section is the default and checked, and the login item
        // stays hidden; the signed-in test below shows that item appearing.
        assertEquals(app.search2.SearchConnectionFragment.class, app.shown().getClass());
        assertTrue(navigation.getMenu().findItem(R.id.pesquisar).isChecked());
        assertFalse(navigation.getMenu().findItem(R.id.login).isVisible());
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(Gravity.START));
    }

    @Test
    public void drawerItemOpensItsScreenOnTheBackStackAndBackReturns() throws Exception {
        MainActivity activity = open();
        DrawerLayout drawer = activity.findViewById(R.id.drawerMainDrawerLayout);
        NavigationView navigation = activity.findViewById(R.id.drawerMainNavigationView);
        FragmentManager fragments = activity.getSupportFragmentManager();

        // performIdentifierAction goes through the menu's selection callback just as a tap would,
        // so the activity's own drawer handler runs; flag 0 asks for no extra behaviour.
        navigation.getMenu().performIdentifierAction(R.id.sobre, 0);
        // The fragment change may land after this call returns, so the test waits for it before
        // asserting.
        await(() -> app.shown() instanceof ui.about.AboutFragment);

        assertTrue(app.shown() instanceof ui.about.AboutFragment);
        // One back stack entry for the about screen is what locks the drawer closed on the next
        // line.
        assertEquals(1, fragments.getBackStackEntryCount());
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(Gravity.START));

        // Back pops the single entry; the activity must unlock the drawer again and stay open
        // rather than finish.
        activity.getOnBackPressedDispatcher().onBackPressed();
        await(() -> fragments.getBackStackEntryCount() == 0);

        assertEquals(0, fragments.getBackStackEntryCount());
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(Gravity.START));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backWithNothingStackedFinishesOnlyWithTheDrawerOpen() throws Exception {
        MainActivity activity = open();
        DrawerLayout drawer = activity.findViewById(R.id.drawerMainDrawerLayout);

        // With nothing stacked and the drawer closed, back is consumed without finishing the
        // activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.isFinishing());

        // Passing false opens the drawer without animation, so it is fully open before back is
        // pressed.
        drawer.openDrawer(Gravity.START, false);
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stationsSectionReplacesTheSearchWithoutStacking() throws Exception {
        MainActivity activity = open();
        NavigationView navigation = activity.findViewById(R.id.drawerMainNavigationView);

        // Stations is a top-level section: it swaps out the search fragment without adding a back
        // stack entry, and the checked menu item moves to it.
        navigation.getMenu().performIdentifierAction(R.id.estacoes, 0);
        await(() -> app.shown() instanceof app.stationsearch.StationSearchFragment);

        assertTrue(app.shown() instanceof app.stationsearch.StationSearchFragment);
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(navigation.getMenu().findItem(R.id.estacoes).isChecked());
    }

    @Test
    public void asksForTheNotificationPermissionWhenNotificationsAreOff() throws Exception {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The shadow reports notifications as disabled before the screen opens, so the activity's
        // startup check sees them off.
        shadowOf(notifications).setNotificationsEnabled(false);

        MainActivity activity = open();

        // Only the first permission of the last request is checked.
        assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void errorsAreShownAsTheErrorHandlerDecides() throws Exception {
        MainActivity activity = open();
        // Giving the active network Wi-Fi capabilities lets the error handler run with a
        // connection present.
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities wifi = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);

        // A 401 response with an empty JSON body must map to the unauthorized message.
        activity.showError(new retrofit2.HttpException(retrofit2.Response.error(401,
                okhttp3.ResponseBody.create(okhttp3.MediaType.get("application/json"), "{}"))));
        // Running the main looper's queued work lets the dialog appear before it is read.
        AppFixture.idle();

        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(activity.getString(StringIds2.error_unauthorized), message.getText().toString());
    }

    @Test
    public void signedInUserGetsTheAccountSectionsAndSignOutStartsTheScreenAgain() throws Exception {
        String email = "ewa@example.com";
        // Signing in and completing the profile come before the screen opens, so it starts in the
        // signed-in state.
        app.signIn(email, "Secret123!");
        app.completeProfile("Ewa", "Nowak");
        MainActivity activity = app.openMainScreen();
        NavigationView navigation = activity.findViewById(R.id.drawerMainNavigationView);
        android.view.Menu menu = navigation.getMenu();

        assertEquals(email, ((TextView) activity.findViewById(R.id.userEmail)).getText().toString());
        // All four account items must be visible once signed in.
        for (int item : new int[] {R.id.login, R.id.encomendas, R.id.dados_user, R.id.cartoes}) {
            assertTrue(menu.findItem(item).isVisible());
        }

        // Each stacked section is closed with back and the stack drained to zero before the next
        // item is chosen, so every check starts from the bare search screen.
        menu.performIdentifierAction(R.id.cartoes, 0);
        await(() -> app.shown() instanceof app.payment4.PaymentFragment);
        assertTrue(app.shown() instanceof app.payment4.PaymentFragment);
        activity.getOnBackPressedDispatcher().onBackPressed();
        await(() -> activity.getSupportFragmentManager().getBackStackEntryCount() == 0);

        menu.performIdentifierAction(R.id.dados_user, 0);
        await(() -> app.shown() instanceof ui.userdata.UserDataFragment);
        assertTrue(app.shown() instanceof ui.userdata.UserDataFragment);
        activity.getOnBackPressedDispatcher().onBackPressed();
        await(() -> activity.getSupportFragmentManager().getBackStackEntryCount() == 0);

        menu.performIdentifierAction(R.id.encomendas, 0);
        await(() -> app.shown() instanceof app.orders2.OrdersSlideFragment);
        assertTrue(app.shown() instanceof app.orders2.OrdersSlideFragment);
        // Orders is left showing and its item checked; the login item is chosen from there.
        assertTrue(menu.findItem(R.id.encomendas).isChecked());

        // For a signed-in user the login item signs out: the activity finishes and starts a new
        // main screen, checked on the next lines.
        menu.performIdentifierAction(R.id.login, 0);
        await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void specialEventsOpenOnTheBackStackAndTheirUpArrowReturns() throws Exception {
        MainActivity activity = open();
        NavigationView navigation = activity.findViewById(R.id.drawerMainNavigationView);

        // Special events is opened with one back stack entry, unlike the stations section.
        navigation.getMenu().performIdentifierAction(R.id.eventos, 0);
        await(() -> app.shown() instanceof app.specialevents.SpecialEventListFragment);

        assertTrue(app.shown() instanceof app.specialevents.SpecialEventListFragment);
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());

        // The up arrow is the toolbar's only ImageButton child in this layout, so clicking every
        // ImageButton child presses it.
        Toolbar toolbar = activity.findViewById(R.id.specialEventsToolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        await(() -> activity.getSupportFragmentManager().getBackStackEntryCount() == 0);

        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        // The fragment's string is the failure message, so a wrong screen is named in the report.
        assertTrue(String.valueOf(app.shown()), app.shown() instanceof app.search2.SearchConnectionFragment);
    }
}
