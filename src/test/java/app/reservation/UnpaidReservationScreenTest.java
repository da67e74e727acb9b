package app.reservation;

import static fixture.AppFixture.await;
import static fixture.AppFixture.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import app.payment.state2.PaymentSummaryFragment;
import fixture.AppFixture;

/**
 * Unpaid state from the running app: a reservation left at the checkout is listed as to be paid;
 * tapping it resumes the same reservation (its payment, no new reservation) in a new checkout, and
 * paying there pays it on the server; the orders list opened again from the drawer shows it paid.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UnpaidReservationScreenTest {
    @Rule
    public final AppFixture app = new AppFixture();

    /** The reservation the checkout was opened for. */
    private static pl.torrevex.domain.model.ReservationResponse reservation(PaymentSummaryFragment checkout) {
        pl.torrevex.domain.model.ReservationSummaryDto dto = (pl.torrevex.domain.model.ReservationSummaryDto) checkout.requireArguments().getSerializable("summaryFragmentDtoTag");
        return dto.getReservationResponses().get(0);
    }

    @Test
    public void unpaidReservationIsResumedAndPaid() {
        app.signIn();
        app.completeProfile("Anna", "Nowak");
        app.openMainScreen();
        PaymentSummaryFragment left = app.summary(app.options(app.travelOptions(app.connection())));

        RecyclerView orders = app.openOrders();
        await(() -> AppFixture.firstRowShows(orders, "Do zapłaty"));
        assertEquals(1, orders.getAdapter().getItemCount());
        click(orders.getChildAt(0));
        await(() -> app.shown() instanceof PaymentSummaryFragment && app.shown().getView() != null);
        PaymentSummaryFragment resumed = (PaymentSummaryFragment) app.shown();
        assertNotSame(left, resumed);

        pl.torrevex.domain.model.ReservationResponse reservation = reservation(left);
        assertEquals(reservation.getPaymentId(), reservation(resumed).getPaymentId());

        app.payWithBlik(resumed);
        pl.torrevex.domain.model.ReservationResponse paid = AppFixture.value(app.factory.createPaymentCheck(String.valueOf(reservation.getPaymentId()), (long) reservation.getReservationId()).execute());
        assertEquals("paid", paid.getStatus());

        RecyclerView reopened = app.openOrders();
        await(() -> AppFixture.firstRowShows(reopened, "Opłacony"));
    }
}
