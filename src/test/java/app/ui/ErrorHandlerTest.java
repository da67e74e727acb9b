/*
 * setUp builds a themed AppCompatActivity and marks the active network online by giving it Wi-Fi
 * capabilities on the shadow ConnectivityManager. Each test passes an exception to a new
 * ErrorHandler, then idles the main looper and reads the message text of the latest dialog. That
 * text is compared with a string resource or with the server's own text.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;

import io.reactivex.exceptions.CompositeException;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * How a failed request is shown: offline always gets the settings dialog, a 401 (also inside a
 * composite or as the cause) the session message, a 426 the update dialog, anything else the
 * server's message or the generic text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ErrorHandlerTest {

    private AppCompatActivity activity;
    private ConnectivityManager connectivity;

    @Before
    public void setUp() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup(), so it applies when the activity is created.
        controller.get().setTheme(pl.torrevex.R.style.AppTheme);
        activity = controller.setup().get();
        connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        setOnline(true);
    }

    /**
     * Online attaches capabilities with a Wi-Fi transport to the active network; offline attaches
     * null capabilities to it.
     */
    private void setOnline(boolean online) {
        Network network = connectivity.getActiveNetwork();
        NetworkCapabilities capabilities = null;
        if (online) {
            capabilities = ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        }
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities);
    }

    private static HttpException http(int code, String body) {
        // Retrofit's Response.error requires a code of 400 or more; the body is sent as JSON.
        return new HttpException(Response.error(code, ResponseBody.create(MediaType.get("application/json"), body)));
    }

    /**
     * Idles the main looper so a posted dialog gets shown, then reads the latest dialog, so
     * calling it twice in a test reads the second error's dialog; it throws if there is no dialog
     * or no message view.
     */
    private static String shownMessage() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void offlineShowsTheSettingsDialogWhateverTheError() {
        // Offline with a 401 still shows the settings message, so the connectivity check wins over
        // the status code.
        setOnline(false);
        new ErrorHandler(activity).handleError(http(401, "{}"));
        assertEquals(activity.getString(app.resources3.StringIds2.settings_dialog_message), shownMessage());
    }

    @Test
    public void unauthorizedShowsTheSessionMessage() {
        new ErrorHandler(activity).handleError(http(401, "{}"));
        assertEquals(activity.getString(app.resources3.StringIds2.error_unauthorized), shownMessage());
    }

    @Test
    public void unauthorizedInsideACompositeOrAsTheCauseToo() {
        // The 401 is second in the composite, after a non-HTTP error, and must still be found.
        new ErrorHandler(activity).handleError(new CompositeException(Arrays.asList(new IllegalStateException(), http(401, "{}"))));
        assertEquals(activity.getString(app.resources3.StringIds2.error_unauthorized), shownMessage());
        // Here the 401 is only the cause of a RuntimeException.
        new ErrorHandler(activity).handleError(new RuntimeException(http(401, "{}")));
        assertEquals(activity.getString(app.resources3.StringIds2.error_unauthorized), shownMessage());
    }

    @Test
    public void upgradeRequiredShowsTheUpdateDialog() {
        new ErrorHandler(activity).handleError(http(426, "{}"));
        assertEquals(activity.getString(app.resources3.StringIds2.rate_dialog_message), shownMessage());
    }

    @Test
    public void otherErrorsShowTheServersMessageElseTheGenericText() {
        // For the 409 the body's message field is shown as is; the IllegalStateException below has
        // no HTTP response and gets the generic text.
        new ErrorHandler(activity).handleError(http(409, "{\"status\":\"error\",\"message\":\"The seat is taken\"}"));
        assertEquals("The seat is taken", shownMessage());
        new ErrorHandler(activity).handleError(new IllegalStateException("boom"));
        assertEquals(activity.getString(app.resources3.StringIds2.error_generic), shownMessage());
    }
}
