package app.payment3;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import app.payment.state2.PaymentSummaryFragment;
import booking.details.BookingApp;

/**
 * Payment from the running app: in the checkout the BLIK code is typed, the payment dialog starts,
 * authorizes and polls the stand-in until the order is paid, the success screen opens, and the
 * orders screen lists the new order.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PaymentScreenTest {
    private final BookingApp app = new BookingApp();

    @After
    public void close() {
        app.close();
    }

    @Test
    public void blikPaysAndTheOrderIsListed() {
        app.signedIn();
        PaymentSummaryFragment summary = app.summary(app.options(app.travelOptions(app.connection())));

        app.payWithBlik(summary);

        androidx.recyclerview.widget.RecyclerView orders = app.orderRows();
        BookingApp.await(() -> BookingApp.firstRowShows(orders, "Opłacony"));
        assertEquals(1, orders.getAdapter().getItemCount());
    }
}
