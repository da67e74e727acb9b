package ticket.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.drawable.BitmapDrawable;
import android.view.WindowManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fixture.AppFixture;
import pl.melvoza.torrevex.view.TouchImageView;

/**
 * The ticket opened from the orders list shows its control code image, with the screen at full
 * brightness while it is shown and back to the system's brightness when it is left.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketDetailsJobTest {

    @Rule
    public final AppFixture app = new AppFixture();

    @Test
    public void theTicketShowsItsCodeAtFullBrightness() {
        app.signIn();
        app.completeProfile("Anna", "Nowak");
        app.payWithBlik(app.reserve(app.connection()));

        app.openMainScreen();
        AppFixture.tap(app.openOrders().getChildAt(0));
        TicketDetailsFragment ticket = app.shown(TicketDetailsFragment.class);

        TouchImageView code = AppFixture.firstOf(ticket.getView(), TouchImageView.class);
        BitmapDrawable image = (BitmapDrawable) code.getDrawable();
        assertNotNull(image.getBitmap());
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL, app.activity.getWindow().getAttributes().screenBrightness, 0f);

        app.activity.onBackPressed();
        AppFixture.settle();
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, app.activity.getWindow().getAttributes().screenBrightness, 0f);
    }
}
