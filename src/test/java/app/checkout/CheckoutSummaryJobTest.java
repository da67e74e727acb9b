package app.checkout;

import static app.usecase2.AppGraphFixture.value;
import static booking.details.MainLooper.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.di.FeatureModule;
import app.payment.state2.PaymentSession;
import app.usecase2.AppGraphFixture;
import kotlin.collections.CollectionsKt;
import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.DiscountCode;
import pl.torrevex.domain.model.PaymentMethod;
import pl.torrevex.domain.model.PaymentSuccessDTO;
import pl.torrevex.domain.model.ReservationResponse;
import pl.torrevex.domain.model.ReservationSummaryDto;
import pl.torrevex.domain.model.Train;
import pl.torrevex.domain.model.User;

/**
 * Checkout summary: the reserved journey and the payment methods of the reservation are shown, a
 * coupon lowers the amount of every method, an unknown coupon is reported and removing the coupon
 * brings the coupon form back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CheckoutSummaryJobTest {

    private final AppGraphFixture app = new AppGraphFixture();

    static final class RecordingView implements CheckoutView {
        List connections;
        List methods;
        DiscountCode discount;
        Throwable error;
        boolean couponFormBack;

        public void hideLoading() { }
        public void hideProgress2() { }
        public void showCheckoutSteps() { couponFormBack = true; }
        public void showConnectionDetails(boolean seasonTicket, List connections, List reservations, boolean couponAvailable) { this.connections = connections; }
        public void showCouponError(String cause) { }
        public void showDiscount(DiscountCode discountCode) { discount = discountCode; }
        public void showEmptyState() { }
        public void showErrorMessage(Throwable error) { this.error = error; }
        public void showOrderSummary(List orders, User user, String reservationId, boolean isStartFilled) { methods = orders; }
        public void showOrders(List orders) { }
        public void showPaymentForm() { }
        public void showPaymentLink(String paymentLink) { }
        public void showPaymentSuccess(PaymentSuccessDTO success) { }
        public void showLoading() { }
        public void showTrainDetails(Train train) { }
    }

    @After
    public void close() {
        app.close();
    }

    @Test
    public void journeyMethodsAndCoupon() {
        app.signIn();
        Connection connection = app.connection();
        ReservationResponse reservation = app.reserve(connection);
        ReservationSummaryDto summary = value(app.factory.createReservation(CollectionsKt.listOf(reservation), reservation.getPrice(), null).execute());
        // The session the summary screen builds from its argument (PaymentSummaryFragment.createSavedState).
        PaymentSession session = new PaymentSession(String.valueOf(reservation.getPaymentId()), summary.getReservationResponses(),
                CollectionsKt.listOf(connection), summary.getUser(), null, false, summary.getPriceChanged(), false, false, false, false, false, null, 8064, null);
        CheckoutPresenter presenter = new FeatureModule().provideCheckout(app.factory, event -> { });
        RecordingView view = new RecordingView();

        presenter.bind(view, session);
        assertSame(connection, view.connections.get(0));
        assertFalse(view.methods.isEmpty());
        double fullPrice = ((PaymentMethod) view.methods.get(0)).getAmountToPay();

        presenter.handleInteraction(new CheckoutState.CouponState("NOSUCHCODE"));
        until(() -> view.error != null || view.discount != null);
        assertNull(view.discount);

        view.error = null;
        presenter.handleInteraction(new CheckoutState.CouponState("TORREVEX10"));
        until(() -> view.discount != null || view.error != null);
        assertNull(view.error);
        assertTrue(((PaymentMethod) view.methods.get(0)).getAmountToPay() < fullPrice);
        assertEquals("TORREVEX10", session.getAnalyticsLabel());

        presenter.handleInteraction(CheckoutState.EmptyState.INSTANCE);
        until(() -> view.couponFormBack || view.error != null);
        assertNull(view.error);
    }
}
