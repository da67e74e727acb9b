package ticket.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.drawable.BitmapDrawable;
import android.view.WindowManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import orders.ui.OrdersStandIn;
import orders.ui.RunningApp;
import pl.melvoza.torrevex.view.TouchImageView;

/**
 * The ticket opened from the orders list shows its control code image, with the screen at full
 * brightness while it is shown and back to the system's brightness when it is left.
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
}
