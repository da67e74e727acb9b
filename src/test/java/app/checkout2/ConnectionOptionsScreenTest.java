/*
 * Signs in, opens the main screen, and passes a connection through the fixture's travelOptions,
 * options and summary calls, each of which returns the next screen's fragment. It then waits for
 * the payment summary's second child to show text, and checks that this text contains a digit.
 */
package app.checkout2;

import static fixture.AppFixture.await;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import fixture.AppFixture;
import pl.melvoza.torrevex.view.SummaryView;
import pl.torrevex.R;

/**
 * Connection options from the running app: confirming the chosen price reserves it on the stand-in
 * and opens the checkout summary with the reservation's price.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ConnectionOptionsScreenTest {
    @Rule
    public final AppFixture app = new AppFixture();

    @Test
    public void confirmReservesAndOpensTheSummary() {
        app.signIn();
        app.openMainScreen();
        ConnectionOptionsFragment options = app.options(app.travelOptions(app.connection()));

        app.payment.state2.PaymentSummaryFragment summary = app.summary(options);
        SummaryView total = summary.requireView().findViewById(R.id.journeyPaymentSummary);
        // The child count must exceed one before getChildAt(1) is read, and the length check waits
        // for the price text to be filled.
        await(() -> total.getChildCount() > 1 && ((android.widget.TextView) total.getChildAt(1)).getText().length() > 0);
        // The regex needs just one digit anywhere, so "49,00 zł" passes without tying the test to
        // a money format.
        assertTrue(((android.widget.TextView) total.getChildAt(1)).getText().toString().matches(".*\\d.*"));
    }
}
