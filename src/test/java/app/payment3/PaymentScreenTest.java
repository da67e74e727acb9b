package app.payment3;

import static booking.details.BookingApp.await;
import static booking.details.BookingApp.click;
import static booking.details.BookingApp.type;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import app.payment.state2.PaymentSummaryFragment;
import app.ui.paymentsuccess.PaymentSuccessFragment;
import booking.details.BookingApp;
import pl.torrevex.R;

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

        await(() -> BookingApp.methodRow(summary, "BLIK") != null);
        click(BookingApp.methodRow(summary, "BLIK").findViewById(R.id.labeledRadioButton));
        View code = summary.requireView().findViewById(R.id.inputLayoutField);
        assertNotNull(BookingApp.dump(summary.requireView()), code);
        type(((com.google.android.material.textfield.TextInputLayout) code).getEditText(), "123 456");
        await(() -> payButton(summary).isEnabled());
        click(payButton(summary));

        await(() -> app.shown() instanceof PaymentSuccessFragment);
        app.activity.onNavigationItemSelected(app.drawerItem(R.id.encomendas));
        await(() -> app.shown() != null && app.shown().getView() != null && BookingApp.listsSomething(app.shown().getView()));
        assertTrue(BookingApp.listsSomething(app.shown().getView()));
    }

    /** The payment methods' pay button (the last button of the method list). */
    private static android.widget.Button payButton(PaymentSummaryFragment summary) {
        pl.melvoza.torrevex.view.paymentmethods.PaymentMethodsView methods = summary.requireView().findViewById(R.id.journeyPaymentMethods);
        return (android.widget.Button) methods.getChildAt(methods.getChildCount() - 1);
    }
}
