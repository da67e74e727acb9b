package ticket.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.WindowManager;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ticketlist.TicketView;
import orders.ui.OrdersStandIn;
import orders.ui.RunningApp;
import pl.melvoza.torrevex.ui.main.MainActivity;
import pl.melvoza.torrevex.view.TouchImageView;
import pl.torrevex.domain.model.Notification;
import pl.torrevex.domain.model.OrderWithTickets;

/**
 * The ticket opened from the orders list shows its control code image, with the screen at full
 * brightness while it is shown and back to the system's brightness when it is left; a ticket
 * notification opens the same screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketDetailsJobTest {

    private final OrdersStandIn backend = new OrdersStandIn();

    @After
    public void close() {
        backend.close();
    }

    @Test
    public void theTicketShowsItsCodeAtFullBrightness() {
        backend.signIn();
        backend.completeProfile();
        backend.payWithBlik(backend.reserve(backend.connection()));

        RunningApp app = new RunningApp();
        RunningApp.tap(app.openOrders().getChildAt(0));
        TicketDetailsFragment ticket = app.shown(TicketDetailsFragment.class);

        TouchImageView code = RunningApp.first(ticket.getView(), TouchImageView.class);
        BitmapDrawable image = (BitmapDrawable) code.getDrawable();
        assertNotNull(image.getBitmap());
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL, app.activity.getWindow().getAttributes().screenBrightness, 0f);

        app.activity.onBackPressed();
        RunningApp.settle();
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, app.activity.getWindow().getAttributes().screenBrightness, 0f);
    }

    @Test
    public void aTicketNotificationOpensTheTicket() {
        backend.signIn();
        backend.completeProfile();
        long orderId = backend.payWithBlik(backend.reserve(backend.connection()));
        OrderWithTickets order = OrdersStandIn.value(backend.factory.createOrderConfirm(orderId).execute());

        // What the notification's tap starts: the main screen with the message as its extra.
        Intent tapped = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("notificationTypeTag", new Notification.Message.GetTicket(orderId, "Bilet", "Twój bilet jest gotowy", Map.of()));
        RunningApp app = new RunningApp(tapped);
        OrdersStandIn.until(() -> app.shown(TicketDetailsFragment.class) != null);

        TicketDetailsFragment ticket = app.shown(TicketDetailsFragment.class);
        assertNotNull(ticket);
        assertEquals(order.getTickets().get(0).getId(), RunningApp.first(ticket.getView(), TicketView.class).getTicket().getId());
    }
}
