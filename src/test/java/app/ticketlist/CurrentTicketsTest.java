package app.ticketlist;

import static orders.ui.OrdersStandIn.until;
import static orders.ui.OrdersStandIn.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import java.time.LocalDate;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import orders.ui.OrdersStandIn;
import orders.ui.ViewRecorder;
import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.CurrentAvailableTicket;
import pl.torrevex.domain.model.ReservationResponse;
import pl.torrevex.domain.model.SeasonReservation;

/**
 * The current tickets on the search form: a season ticket bought from today is valid now and is
 * offered there, while tomorrow's single ticket is not.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CurrentTicketsTest {

    private final OrdersStandIn app = new OrdersStandIn();

    @After
    public void close() {
        app.close();
    }

    @Test
    public void aSeasonTicketValidTodayIsOfferedOnTheSearchForm() {
        app.signIn();
        Connection connection = app.connection();
        app.payWithBlik(app.reserve(connection));
        // A monthly season ticket (offer 11 of the stand-in's timetable) from today.
        SeasonReservation season = new SeasonReservation(11, LocalDate.now() + "T00:00:00", connection.getId(), 1, null, null, null);
        Object reserved = value(app.factory.createSeasonReservation(season).execute());
        ReservationResponse reservation = (ReservationResponse) (reserved instanceof List ? ((List<?>) reserved).get(0) : reserved);
        long seasonOrderId = app.payWithBlik(reservation);
        value(app.factory.createOrderRefresh().execute());

        ViewRecorder searchForm = new ViewRecorder();
        TicketListPresenter presenter = new TicketListPresenter(app.factory);
        presenter.attachView(searchForm.as(TicketListView.class));
        until(() -> searchForm.last("showTickets") != null || searchForm.last("showError") != null);

        assertNull(searchForm.last("showError"));
        List<?> tickets = (List<?>) searchForm.last("showTickets").get(0);
        assertEquals(1, tickets.size());
        CurrentAvailableTicket ticket = (CurrentAvailableTicket) tickets.get(0);
        assertEquals(seasonOrderId, ticket.getOrderWithTickets().getId());
    }
}
