package app.usecase2;

import static app.usecase2.AppGraphFixture.complete;
import static app.usecase2.AppGraphFixture.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.DiscountCode;
import pl.torrevex.domain.model.Passenger;
import pl.torrevex.domain.model.Price;
import pl.torrevex.domain.model.ReservationResponse;

/**
 * Booking: a found connection's prices and travel options, a passenger added to the account, the
 * reservation of a seat, and a coupon on its payment.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BookingJobTest {

    private final AppGraphFixture app = new AppGraphFixture();

    @After
    public void close() {
        app.close();
    }

    @Test
    public void pricesPassengerReservationAndCoupon() {
        app.signIn();
        Connection connection = app.connection();

        List<Price> prices = value(app.factory.setFavouriteConnection(connection.getId(), false).execute());
        assertFalse(prices.isEmpty());
        List<?> options = value(app.factory.updatePassengerData(connection.getId(), Collections.emptyList(), null).execute());
        assertFalse(options.isEmpty());

        Passenger passenger = new Passenger();
        passenger.setFirstName("Ewa");
        passenger.setLastName("Nowak");
        complete(app.factory.createPassengerDiscounts(passenger).execute());
        List<Passenger> passengers = value(app.factory.createPassengersList().execute());
        boolean added = false;
        for (Passenger p : passengers) {
            added |= "Nowak".equals(p.getLastName());
        }
        assertTrue(added);

        ReservationResponse reservation = app.reserve(connection);
        assertEquals(connection.getId(), reservation.getConnectionId());
        assertTrue(reservation.getPaymentId() > 0);

        DiscountCode withCoupon = value(app.factory.applyCoupon(String.valueOf(reservation.getPaymentId()), "TORREVEX10").execute());
        assertEquals("TORREVEX10", withCoupon.getCoupon().getCode());
        assertTrue(new BigDecimal(withCoupon.getPayment().getSum()).compareTo(new BigDecimal(reservation.getPrice())) < 0);
    }
}
