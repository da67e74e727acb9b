package app.payment.usecase;

import static fixture.AppFixture.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.inject.Provider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.usecase2.UseCaseFactory;
import fixture.AppFixture;
import pl.torrevex.domain.model.PaymentFinalResult;
import pl.torrevex.domain.model.PaymentMethod;
import pl.torrevex.domain.model.ReservationResponse;

/**
 * The payment's final status poll has a limit: a payment the bank never confirms ends rejected
 * (with no reason) after the last check, the next poll counts its checks afresh, and a payment
 * confirmed meanwhile is found paid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PaymentPollingLimitTest {

    @Rule
    public final AppFixture app = new AppFixture();

    /** The poll as createPaymentCompletion builds it, with 2 retries 100 ms apart instead of 40 × 3 s. */
    private PaymentPollingUseCase poll(String paymentId) throws ReflectiveOperationException {
        return new PaymentPollingUseCase(paymentId, 2, 100L, (app.data.api.StationsApi) provided("paymentRepository"),
                (app.rx.providers.SingleProvider) provided("executionThread"), (app.rx.providers.SingleFactory) provided("postExecutionThread"));
    }

    private Object provided(String field) throws ReflectiveOperationException {
        java.lang.reflect.Field f = UseCaseFactory.class.getDeclaredField(field);
        f.setAccessible(true);
        return ((Provider<?>) f.get(app.factory)).get();
    }

    @Test
    public void unconfirmedPaymentEndsAtTheLimit() throws ReflectiveOperationException {
        app.signIn();
        ReservationResponse reservation = app.reserve(app.connection());
        String paymentId = String.valueOf(reservation.getPaymentId());
        PaymentMethod.BlikCode blik = new PaymentMethod.BlikCode(null, null, null, "BLIK", 0, 0, 0, Double.parseDouble(reservation.getPrice()), 0, "123456");
        // Started, but the bank has not confirmed the code yet.
        value(app.factory.createPaymentProcess(paymentId, blik, 1080, 1920).execute());

        // Each poll asks until its retries are spent (three waits of 100 ms), the second one too:
        // the count of retries starts again for it.
        for (int poll = 1; poll <= 2; poll++) {
            long start = System.nanoTime();
            PaymentFinalResult unconfirmed = value(poll(paymentId).execute());
            long tookMillis = (System.nanoTime() - start) / 1_000_000;
            assertTrue(String.valueOf(unconfirmed), unconfirmed instanceof PaymentFinalResult.Rejected);
            assertNull(((PaymentFinalResult.Rejected) unconfirmed).getReason());
            assertTrue("poll " + poll + " took " + tookMillis + " ms", tookMillis >= 300);
            assertEquals(0, PaymentPollingUseCase.getRetryCount());
        }

        value(app.factory.createPaymentSubmit(paymentId, blik).execute());
        PaymentFinalResult confirmed = value(poll(paymentId).execute());
        assertTrue(String.valueOf(confirmed), confirmed instanceof PaymentFinalResult.Paid);
        assertEquals("paid", ((PaymentFinalResult.Paid) confirmed).getPayment().getStatus());
    }
}
