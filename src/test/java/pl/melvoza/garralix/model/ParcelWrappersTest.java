/*
 * Round-trips model objects through their generated $$Parcelable wrappers. Each test wraps a
 * value, writes it to a Parcel, rewinds, rebuilds it with the wrapper's CREATOR, unwraps it with
 * getParcel and compares fields with the original. The values are built with constructors or from
 * JSON with Gson. A JSON key that Gson does not map leaves its field at the default, and an
 * equality check between two defaults would still pass, so the keys carry the field data these
 * checks depend on.
 */
package pl.melvoza.garralix.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import app.core.domain.model.SeatReservation;
import app.core.domain.model.SeatsReservation;
import pl.melvoza.garralix.model.dto.SeatSelectionDTO;
import pl.melvoza.garralix.model.dto.SeatSelectionDTO$$Parcelable;
import pl.melvoza.garralix.model.dto.SummaryFragmentDTO;
import pl.melvoza.garralix.model.dto.SummaryFragmentDTO$$Parcelable;
import pl.melvoza.garralix.model.paymentcards.PaymentCard;
import pl.melvoza.garralix.model.payments.BlikAlias;
import pl.melvoza.garralix.model.orders.RefundResponse;
import pl.melvoza.garralix.model.orders.RefundResponse$$Parcelable;
import pl.melvoza.garralix.model.seasonoffers.SeasonOffers;
import pl.melvoza.garralix.model.seasonoffers.SeasonOffers$$Parcelable;
import pl.melvoza.garralix.model.seasonoffers.SeasonReservationPricesResponse;
import pl.melvoza.garralix.model.seasonoffers.SeasonReservationPricesResponse$$Parcelable;
import pl.melvoza.garralix.model.torrevex.LoggedOutRequest;
import pl.melvoza.garralix.model.torrevex.LoggedOutRequest$$Parcelable;
import pl.melvoza.garralix.model.user.User;
import pl.torrevex.domain.model.Connection;

/** An object passed through its Parcel wrapper comes back with its fields. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ParcelWrappersTest {

    /**
     * Rewinding to position 0 is required, because after writing, the position sits at the end and
     * createFromParcel would read nothing.
     */
    private static Parcel written(Parcelable wrapper) {
        Parcel parcel = Parcel.obtain();
        wrapper.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void seatSelection() {
        // The reservation is compared whole with equals after the round trip, so any field the
        // wrapper drops makes it fail.
        SeatsReservation seats = new SeatsReservation("IC 1301", Collections.singletonList(new SeatReservation(5, 42)), Collections.emptyList());
        // The passenger count of 2 travels in the same wrapper as the seats.
        SeatSelectionDTO back = SeatSelectionDTO$$Parcelable.CREATOR.createFromParcel(written(new SeatSelectionDTO$$Parcelable(new SeatSelectionDTO(seats, 2)))).getParcel();
        assertEquals(seats, back.getSeatsReservation());
        assertEquals(2, back.getPassengersCount());
    }

    @Test
    public void seasonOffers() {
        // Each list has a different id, from 1 to 5, so lists swapped between fields on the way
        // back would show as a mismatch.
        SeasonOffers offers = new Gson().fromJson("{\"monthly\":[{\"id\":1}],\"quarterly\":[{\"id\":2}],\"short_term\":[{\"id\":3}],"
                + "\"weekly\":[{\"id\":4,\"name\":\"Tydzień\"}],\"yearly\":[{\"id\":5}]}", SeasonOffers.class);
        SeasonOffers back = SeasonOffers$$Parcelable.CREATOR.createFromParcel(written(new SeasonOffers$$Parcelable(offers))).getParcel();
        assertEquals(offers.getMonthlyOffers(), back.getMonthlyOffers());
        assertEquals(offers.getQuarterlyOffers(), back.getQuarterlyOffers());
        assertEquals(offers.getShortTermOffers(), back.getShortTermOffers());
        assertEquals(offers.getWeeklyOffers(), back.getWeeklyOffers());
        assertEquals(offers.getYearlyOffers(), back.getYearlyOffers());
    }

    @Test
    public void seasonReservationPrices() {
        // The prices are strings with a comma decimal, and the tariff ids differ, so basic and
        // alternative prices cannot be swapped unnoticed.
        SeasonReservationPricesResponse prices = new Gson().fromJson("{\"basic_prices\":[{\"value\":\"89,00\",\"tariffId\":1}],"
                + "\"alternative_prices\":[{\"value\":\"120,00\",\"tariffId\":2}]}", SeasonReservationPricesResponse.class);
        SeasonReservationPricesResponse back = SeasonReservationPricesResponse$$Parcelable.CREATOR.createFromParcel(written(new SeasonReservationPricesResponse$$Parcelable(prices))).getParcel();
        assertEquals(prices.getBasicPrices(), back.getBasicPrices());
        assertEquals(prices.getAlternativePrices(), back.getAlternativePrices());
    }

    @Test
    public void loggedOutRequest() {
        // Both the nested ticket owner and the passenger list have to survive, each compared with
        // equals.
        LoggedOutRequest request = new Gson().fromJson("{\"ticket_owner\":{\"first_name\":\"Anna\",\"discount_id\":22},"
                + "\"passengers\":[{\"first_name\":\"Jan\",\"last_name\":\"Nowak\"}]}", LoggedOutRequest.class);
        LoggedOutRequest back = LoggedOutRequest$$Parcelable.CREATOR.createFromParcel(written(new LoggedOutRequest$$Parcelable(request))).getParcel();
        assertEquals(request.getTicketOwner(), back.getTicketOwner());
        assertEquals(request.getPassengers(), back.getPassengers());
    }

    @Test
    public void refundResponse() {
        // The amount is a string, so "45,50" must come back character for character.
        RefundResponse refund = new Gson().fromJson("{\"refunded_amount\":\"45,50\"}", RefundResponse.class);
        RefundResponse back = RefundResponse$$Parcelable.CREATOR.createFromParcel(written(new RefundResponse$$Parcelable(refund))).getParcel();
        assertEquals("45,50", back.getRefundedAmount());
    }

    @Test
    public void summary() {
        Gson gson = new Gson();
        // Each list is set with a single entry, and the reservation responses are left unset on
        // purpose so the round trip of an unset list is checked too.
        SummaryFragmentDTO summary = new SummaryFragmentDTO();
        summary.setUser(gson.fromJson("{\"birthday\":\"1990-05-01\"}", User.class));
        summary.setPaymentCardList(Collections.singletonList(gson.fromJson("{\"mask\":\"**** 1234\",\"id\":3}", PaymentCard.class)));
        summary.setConnections(Collections.singletonList(gson.fromJson("{\"id\":7}", Connection.class)));
        summary.setBlikAliases(Collections.singletonList(gson.fromJson("{\"app_label\":\"Bank\",\"id\":9}", BlikAlias.class)));
        summary.setBlikMoneyBackActive(true);
        SummaryFragmentDTO back = SummaryFragmentDTO$$Parcelable.CREATOR.createFromParcel(written(new SummaryFragmentDTO$$Parcelable(summary))).getParcel();
        assertEquals("1990-05-01", back.getUser().getBirthday());
        assertEquals("**** 1234", back.getPaymentCardList().get(0).getCardNumberMask());
        assertEquals(7L, back.getConnections().get(0).getId());
        // The unset list must come back as null, not as an empty list.
        assertEquals(null, back.getReservationResponses());
        assertEquals("Bank", back.getBlikAliases().get(0).getAppLabel());
        // The boolean flag set to true must also survive the parcel.
        assertEquals(true, back.isBlikMoneyBackActive());
    }
}
