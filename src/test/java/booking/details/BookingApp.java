package booking.details;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.component.DaggerAppComponent;
import app.resources3.ClientConfig;
import app.usecase2.AppGraphFixture;
import app.usecase2.UseCaseFactory;
import pl.melvoza.torrevex.app.TorrevexApp;
import pl.melvoza.torrevex.ui.main.MainActivity;
import pl.torrevex.R;
import pl.torrevex.domain.model.AccessToken;
import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.ConnectionInformation;
import pl.torrevex.domain.model.LoginUser;
import pl.torrevex.domain.model.RegisterUser;
import stubs.backend.BackendStandIn;

/**
 * The running app for the booking screens' tests: the backend stand-in on a free port with the
 * app's server setting pointed at it, a signed-in account, and the main screen started as the
 * launcher opens it.
 */
public final class BookingApp implements AutoCloseable {
    public final BackendStandIn backend = BackendStandIn.start(0);
    public MainActivity activity;

    public BookingApp() {
        System.setProperty(ClientConfig.BASE_URL_PROPERTY, backend.baseUrl());
    }

    /** The use-case factory of the app's own graph (the one its screens are given). */
    public UseCaseFactory factory() {
        return ((DaggerAppComponent) ((TorrevexApp) RuntimeEnvironment.getApplication()).getTorrevexAppComponent()).useCaseFactory();
    }

    /** Registers on the stand-in and signs in through the app's use cases, then opens the main screen. */
    public MainActivity signedIn() {
        UseCaseFactory factory = factory();
        AppGraphFixture.value(factory.createDictionariesSync().execute());
        String clientId = new ClientConfig(RuntimeEnvironment.getApplication()).getClientId();
        AppGraphFixture.value(factory.registerUser(new RegisterUser("anna@example.pl", "Secret123!", "Secret123!", true, true, clientId, null, true, true)).execute());
        AccessToken token = AppGraphFixture.value(factory.loginUser(new LoginUser("anna@example.pl", "Secret123!", "password", clientId, null)).execute());
        AppGraphFixture.complete(factory.refreshAccessToken(token).execute());
        AppGraphFixture.value(factory.createUserLoad().execute());
        activity = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        idle();
        return activity;
    }

    /** The first connection from Zalesie Główne to Lipowo Centralne tomorrow morning. */
    public Connection connection() {
        String tomorrow = LocalDate.now().plusDays(1) + "T06:00:00";
        ConnectionInformation found = AppGraphFixture.value(factory().searchConnections("zalesie-glowne", 1, "lipowo-centralne", 5, tomorrow, null, null, null, null).execute());
        return found.getConnectionsList().get(0);
    }

    /** The connection's details as the results open them, then their "Buy a ticket". */
    public app.booking.BookingFragment travelOptions(Connection connection) {
        activity.openConnectionDetails(connection);
        await(() -> shown() instanceof ui.connectiondetails.ConnectionDetailsFragment && shown().getView() != null);
        assertNotNull(activity.findViewById(R.id.connectionDetailsBuyTicket));
        click(activity.findViewById(R.id.connectionDetailsBuyTicket));
        await(() -> shown() instanceof app.booking.BookingFragment && shown().getView() != null);
        return (app.booking.BookingFragment) shown();
    }

    public Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /** The dialog fragment shown under the tag, once its dialog is up. */
    public <T extends androidx.fragment.app.DialogFragment> T dialog(Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && ((androidx.fragment.app.DialogFragment) f).getDialog() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    public static void click(View view) {
        assertNotNull(view);
        view.performClick();
        idle();
    }

    public static void type(View field, String text) {
        assertNotNull(field);
        ((TextView) field).setText(text);
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void await(BooleanSupplier condition) {
        MainLooper.until(condition);
    }

    @Override
    public void close() {
        if (activity != null) {
            activity.finish();
        }
        backend.stop();
        System.clearProperty(ClientConfig.BASE_URL_PROPERTY);
    }
}
