package app.ticketlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import orders.ui.OrdersStandIn;
import orders.ui.RunningApp;
import pl.torrevex.R;
import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.OrderWithTickets;
import pl.torrevex.domain.model.ReservationResponse;
import pl.torrevex.domain.model.SeasonReservation;
import ticket.ui.TicketDetailsFragment;

/**
 * The current tickets on the search form: a season ticket bought from today is valid now and is
 * offered there (tomorrow's single ticket is not), and tapping it opens the ticket.
 */
@RunWith(RobolectricTestRunner.class)
public class CurrentTicketsTest {

    private final OrdersStandIn backend = new OrdersStandIn();

    @After
    public void close() {
        backend.close();
    }

    @Test
    public void aSeasonTicketValidTodayIsOfferedOnTheSearchForm() {
        backend.signIn();
        backend.completeProfile();
        Connection connection = backend.connection();
        backend.payWithBlik(backend.reserve(connection));
        // A monthly season ticket (offer 11 of the stand-in's timetable) from today.
        SeasonReservation season = new SeasonReservation(11, LocalDate.now() + "T00:00:00", connection.getId(), 1, null, null, null);
        Object reserved = OrdersStandIn.value(backend.factory.createSeasonReservation(season).execute());
        ReservationResponse reservation = (ReservationResponse) (reserved instanceof List ? ((List<?>) reserved).get(0) : reserved);
        long seasonOrderId = backend.payWithBlik(reservation);
        value(backend.factory.createOrderRefresh().execute());
        OrderWithTickets seasonOrder = OrdersStandIn.value(backend.factory.createOrderConfirm(seasonOrderId).execute());

        RunningApp app = new RunningApp();
        RecyclerView current = app.activity.findViewById(R.id.searchResultsList);
        OrdersStandIn.until(() -> current.getAdapter() != null && current.getAdapter().getItemCount() > 0);
        assertEquals(1, current.getAdapter().getItemCount());
        current.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST));
        current.layout(0, 0, current.getMeasuredWidth(), current.getMeasuredHeight());

        RunningApp.tap(current.getChildAt(0).findViewById(R.id.ticketCard));
        OrdersStandIn.until(() -> app.shown(TicketDetailsFragment.class) != null);
        TicketDetailsFragment ticket = app.shown(TicketDetailsFragment.class);
        assertNotNull(ticket);
        assertEquals(seasonOrder.getTickets().get(0).getId(), RunningApp.first(ticket.getView(), TicketView.class).getTicket().getId());
    }

    private static Object value(Object single) {
        return OrdersStandIn.value(single);
    }
}
