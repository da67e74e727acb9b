/*
 * Checks that a data-only push with action "subscription_prompt" becomes one system notification.
 * The messaging service is built and created with Robolectric, given a RemoteMessage built from a
 * map, and the shadow NotificationManager is then polled until something is posted. Title and big
 * text are read from the notification's extras.
 */
package app.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.torrevex.data.notification.TorrevexMessagingService;

/**
 * A season-ticket reminder pushed to the app (the messaging service the app injects) is shown as a
 * system notification: how many days the ticket has left as the title, the ticket as the text.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @Test
    public void seasonTicketReminderBecomesANotification() throws InterruptedException {
        // The service is created through Robolectric's controller so that its onCreate runs before
        // it receives a message.
        TorrevexMessagingService service = Robolectric.buildService(TorrevexMessagingService.class).create().get();
        Map<String, String> data = new HashMap<>();
        data.put("action", "subscription_prompt");
        data.put("order_id", "12");
        data.put("order_name", "Miesięczny Zalesie Główne – Lipowo Centralne");
        // The expiry is now plus 3 days and one hour, formatted to whole seconds. The extra hour
        // keeps more than three full days left for as long as the test runs, so the title reads 3.
        data.put("valid_to", LocalDateTime.now().plusDays(3).plusHours(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));

        service.onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // At most 400 rounds of a 5 ms sleep plus idling the main looper, about 2 s. Idling runs
        // tasks posted to the main thread. The loop stops as soon as a notification is seen; if
        // none appears, the size check below fails with 0.
        for (int i = 0; i < 400 && shown.isEmpty(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
            shown = shadowOf(manager).getAllNotifications();
        }
        // Exactly one notification, so the message is not shown twice.
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("Bilet okresowy traci ważność za 3 dni", notification.extras.getString(NotificationCompat.EXTRA_TITLE));
        assertEquals("Przedłuż bilet okresowy: Miesięczny Zalesie Główne – Lipowo Centralne", notification.extras.getString(NotificationCompat.EXTRA_BIG_TEXT));
    }
}
