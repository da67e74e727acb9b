/*
 * Follows a push message from receipt to the screen it opens, using the AppFixture rule for
 * app-wide setup. The test signs in, reserves and pays by BLIK to get the id of a real paid order.
 * It then hands a data message naming that order to a service created by Robolectric. It waits for
 * the single notification, inspects the intent behind it, and finally opens the main screen with
 * that intent and waits for the ticket details fragment.
 */
package pl.torrevex.data.notification;

import static fixture.AppFixture.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import fixture.AppFixture;
import pl.melvoza.torrevex.ui.main.MainActivity;
import pl.torrevex.R;

/**
 * Background: a push message that a paid ticket is ready becomes a notification, and the
 * notification opens the main screen on that ticket.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TorrevexMessagingServiceTest {

    /**
     * As a JUnit rule, the fixture is applied around each test method.
     */
    @Rule
    public final AppFixture app = new AppFixture();

    @Test
    public void ticketReadyPushBecomesANotificationThatOpensTheTicket() throws Exception {
        app.signIn();
        // The order id comes from a real reserve-then-pay sequence, so the notification points at
        // an existing paid order.
        long orderId = app.payWithBlik(app.reserve(app.connection()));
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

        // buildService().create() runs the service's onCreate. onMessageReceived is then called
        // directly instead of through the messaging SDK.
        TorrevexMessagingService service = Robolectric.buildService(TorrevexMessagingService.class).create().get();
        Map<String, String> data = new HashMap<>();
        data.put("order_id", String.valueOf(orderId));
        data.put("start_stop", "Zalesie Główne");
        data.put("end_stop", "Lipowo Centralne");
        service.onMessageReceived(new RemoteMessage(data));
        // The notification may be posted asynchronously, so the test polls until exactly one
        // exists before asserting.
        await(() -> shadowOf(notifications).getAllNotifications().size() == 1);

        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        // getSavedIntent reads the Intent wrapped in the PendingIntent without firing it.
        Intent open = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // The domain Notification is fully qualified because android.app.Notification is already
        // imported.
        pl.torrevex.domain.model.Notification.Message.GetTicket message =
                (pl.torrevex.domain.model.Notification.Message.GetTicket) open.getSerializableExtra("notificationTypeTag");
        assertEquals(orderId, message.getOrderId());

        MainActivity main = app.openMainScreen(open);
        // The fragment is shown asynchronously after the screen opens, so the test waits before
        // the final check.
        await(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof ticket.ui.TicketDetailsFragment);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof ticket.ui.TicketDetailsFragment);
    }
}
