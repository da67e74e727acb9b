package app.usecase2;

import static app.usecase2.AppGraphFixture.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.torrevex.domain.model.Notification;
import pl.torrevex.domain.model.Order;

/**
 * Background: a push message that a ticket is ready loads that order into the device's store and
 * becomes the message the app shows (title and the route from the message's stops).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BackgroundJobTest {

    private final AppGraphFixture app = new AppGraphFixture();

    @After
    public void close() {
        app.close();
    }

    @Test
    public void ticketReadyMessageLoadsTheOrder() {
        app.signIn();
        long orderId = app.payWithBlik(app.reserve(app.connection()));

        Map<String, String> data = new HashMap<>();
        data.put("order_id", String.valueOf(orderId));
        data.put("start_stop", "Zalesie Główne");
        data.put("end_stop", "Lipowo Centralne");
        Notification.Message.GetTicket message = value(app.factory.createPushNotificationHandler(data).execute());

        assertEquals(orderId, message.getOrderId());
        assertEquals("Twój bilet jest gotowy", message.getTitle());
        assertTrue(message.getMessage().contains("Zalesie Główne") && message.getMessage().contains("Lipowo Centralne"));

        List<Long> stored = new ArrayList<>();
        for (Object order : (List<?>) value(app.factory.createOrdersCount().execute())) {
            stored.add(((Order) order).getId());
        }
        assertEquals(List.of(orderId), stored);
    }
}
