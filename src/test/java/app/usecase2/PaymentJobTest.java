package app.usecase2;

import static app.usecase2.AppGraphFixture.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.torrevex.domain.model.PaymentAuthorizationResult;
import pl.torrevex.domain.model.PaymentFinalResult;
import pl.torrevex.domain.model.PaymentMethod;
import pl.torrevex.domain.model.PaymentStartResult;
import pl.torrevex.domain.model.ReservationResponse;

/**
 * Payment: a reserved seat paid with a BLIK code, started, authorized (the bank's confirmation)
 * and polled until the payment is paid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PaymentJobTest {

    private final AppGraphFixture app = new AppGraphFixture();

    @After
    public void close() {
        app.close();
    }

    @Test
    public void blikCodePaysTheReservation() {
        app.signIn();
        ReservationResponse reservation = app.reserve(app.connection());
        String paymentId = String.valueOf(reservation.getPaymentId());
        PaymentMethod.BlikCode blik = new PaymentMethod.BlikCode(null, null, null, "BLIK", 0, 0, 0, Double.parseDouble(reservation.getPrice()), 0, "123 456");

        PaymentStartResult started = value(app.factory.createPaymentProcess(paymentId, blik, 1080, 1920).execute());
        assertTrue(started instanceof PaymentStartResult.Success);
        assertSame(PaymentAuthorizationResult.Success.INSTANCE, value(app.factory.createPaymentSubmit(paymentId, blik).execute()));

        PaymentFinalResult.Paid paid = value(app.factory.createPaymentCompletion(paymentId).execute());
        assertEquals("paid", paid.getPayment().getStatus());
        assertEquals(1, paid.getPayment().getOrderIds().size());
    }
}
