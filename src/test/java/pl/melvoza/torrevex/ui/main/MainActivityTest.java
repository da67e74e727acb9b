package pl.melvoza.torrevex.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.navigation.NavigationView;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import pl.torrevex.R;
import stubs.backend.BackendStandIn;

/**
 * The main screen as the launcher opens it: the drawer's sections, the back stack that locks the
 * drawer, the notification permission and the errors it shows.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MainActivityTest {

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

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The main screen opened by the start screen, once it knows nobody is signed in. */
    private static MainActivity open() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        await(() -> activity.findViewById(R.id.header_close_session) != null);
        assertNotNull("the drawer header was not set up", activity.findViewById(R.id.header_close_session));
        return activity;
    }

    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    @Test
    public void opensOnTheSearchWithTheDrawerUnlocked() throws Exception {
        MainActivity activity = open();
        DrawerLayout drawer = activity.findViewById(R.id.drawerMainDrawerLayout);
        NavigationView navigation = activity.findViewById(R.id.drawerMainNavigationView);

        assertEquals(app.search2.SearchConnectionFragment.class, shown(activity).getClass());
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

        navigation.getMenu().performIdentifierAction(R.id.sobre, 0);
        await(() -> shown(activity) instanceof ui.about.AboutFragment);

        assertTrue(shown(activity) instanceof ui.about.AboutFragment);
        assertEquals(1, fragments.getBackStackEntryCount());
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(Gravity.START));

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

        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.isFinishing());

        drawer.openDrawer(Gravity.START, false);
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stationsSectionReplacesTheSearchWithoutStacking() throws Exception {
        MainActivity activity = open();
        NavigationView navigation = activity.findViewById(R.id.drawerMainNavigationView);

        navigation.getMenu().performIdentifierAction(R.id.estacoes, 0);
        await(() -> shown(activity) instanceof app.stationsearch.StationSearchFragment);

        assertTrue(shown(activity) instanceof app.stationsearch.StationSearchFragment);
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(navigation.getMenu().findItem(R.id.estacoes).isChecked());
    }

    @Test
    public void asksForTheNotificationPermissionWhenNotificationsAreOff() throws Exception {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(notifications).setNotificationsEnabled(false);

        MainActivity activity = open();

        assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void errorsAreShownAsTheErrorHandlerDecides() throws Exception {
        MainActivity activity = open();
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities wifi = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);

        activity.showError(new retrofit2.HttpException(retrofit2.Response.error(401,
                okhttp3.ResponseBody.create(okhttp3.MediaType.get("application/json"), "{}"))));
        shadowOf(Looper.getMainLooper()).idle();

        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(activity.getString(app.resources3.StringIds2.error_unauthorized), message.getText().toString());
    }

    /** Registers and signs a user in through the app's own graph, as the sign-in screen does. */
    private static String signIn() {
        android.app.Application application = RuntimeEnvironment.getApplication();
        app.usecase2.UseCaseFactory factory = ((app.component.DaggerAppComponent)
                ((pl.melvoza.torrevex.app.TorrevexApp) application).getTorrevexAppComponent()).useCaseFactory();
        String clientId = new app.resources3.ClientConfig(application).getClientId();
        String email = "ewa@example.com";
        fixture.AppFixture.value(factory.createDictionariesSync().execute());
        fixture.AppFixture.value(factory.registerUser(new pl.torrevex.domain.model.RegisterUser(email, "Secret123!", "Secret123!", true, true, clientId, null, true, true)).execute());
        pl.torrevex.domain.model.AccessToken token = fixture.AppFixture.value(
                factory.loginUser(new pl.torrevex.domain.model.LoginUser(email, "Secret123!", "password", clientId, null)).execute());
        fixture.AppFixture.complete(factory.refreshAccessToken(token).execute());
        fixture.AppFixture.value(factory.createUserLoad().execute());
        return email;
    }

    @Test
    public void signedInUserGetsTheAccountSectionsAndSignOutStartsTheScreenAgain() throws Exception {
        String email = signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        await(() -> activity.findViewById(R.id.userEmail) != null);
        NavigationView navigation = activity.findViewById(R.id.drawerMainNavigationView);
        android.view.Menu menu = navigation.getMenu();

        assertEquals(email, ((TextView) activity.findViewById(R.id.userEmail)).getText().toString());
        for (int item : new int[] {R.id.login, R.id.encomendas, R.id.dados_user, R.id.cartoes}) {
            assertTrue(menu.findItem(item).isVisible());
        }

        menu.performIdentifierAction(R.id.cartoes, 0);
        await(() -> shown(activity) instanceof app.payment4.PaymentFragment);
        assertTrue(shown(activity) instanceof app.payment4.PaymentFragment);
        activity.getOnBackPressedDispatcher().onBackPressed();
        await(() -> activity.getSupportFragmentManager().getBackStackEntryCount() == 0);

        menu.performIdentifierAction(R.id.dados_user, 0);
        await(() -> shown(activity) instanceof ui.userdata.UserDataFragment);
        assertTrue(shown(activity) instanceof ui.userdata.UserDataFragment);
        activity.getOnBackPressedDispatcher().onBackPressed();
        await(() -> activity.getSupportFragmentManager().getBackStackEntryCount() == 0);

        menu.performIdentifierAction(R.id.encomendas, 0);
        await(() -> shown(activity) instanceof app.orders2.OrdersSlideFragment);
        assertTrue(shown(activity) instanceof app.orders2.OrdersSlideFragment);
        assertTrue(menu.findItem(R.id.encomendas).isChecked());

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

        navigation.getMenu().performIdentifierAction(R.id.eventos, 0);
        await(() -> shown(activity) instanceof app.specialevents.SpecialEventListFragment);

        assertTrue(shown(activity) instanceof app.specialevents.SpecialEventListFragment);
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());

        Toolbar toolbar = activity.findViewById(R.id.specialEventsToolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        await(() -> activity.getSupportFragmentManager().getBackStackEntryCount() == 0);

        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(String.valueOf(shown(activity)), shown(activity) instanceof app.search2.SearchConnectionFragment);
    }
}
