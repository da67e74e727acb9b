/*
 * Signs in, reserves and pays a connection, then buys a season ticket on the same connection. The
 * factory calls are run synchronously through AppFixture.value, and the season order's tickets are
 * read from them. On the main screen exactly one current ticket must be listed, and tapping it
 * must open a ticket view holding the season order's first ticket.
 */
package app.ticketlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fixture.AppFixture;
import pl.torrevex.R;
import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.OrderWithTickets;
import ticket.ui.TicketDetailsFragment;

/**
 * The current tickets on the search form: a season ticket bought from today is valid now and is
 * offered there (tomorrow's single ticket is not), and tapping it opens the ticket.
 */
@RunWith(RobolectricTestRunner.class)
public class CurrentTicketsTest {

    @Rule
    public final AppFixture app = new AppFixture();

    @Test
    public void aSeasonTicketValidTodayIsOfferedOnTheSearchForm() {
        app.signIn();
        app.completeProfile("Anna", "Nowak");
        Connection connection = app.connection();
        app.payWithBlik(app.reserve(connection));
        long seasonOrderId = app.buySeasonTicket(connection);
        // The refresh's result is thrown away; it is only run before the confirm call and the main
        // screen.
        value(app.factory.createOrderRefresh().execute());
        OrderWithTickets seasonOrder = AppFixture.value(app.factory.createOrderConfirm(seasonOrderId).execute());

        app.openMainScreen();
        RecyclerView current = app.activity.findViewById(R.id.searchResultsList);
        AppFixture.await(() -> current.getAdapter() != null && current.getAdapter().getItemCount() > 0);
        // Exactly one item: the paid reserved ticket must not be among the current ones.
        assertEquals(1, current.getAdapter().getItemCount());

        AppFixture.tap(current.getChildAt(0).findViewById(R.id.ticketCard));
        AppFixture.await(() -> app.shown(TicketDetailsFragment.class) != null);
        TicketDetailsFragment ticket = app.shown(TicketDetailsFragment.class);
        assertNotNull(ticket);
        // Compares ids: the season order's first ticket against the ticket in the first TicketView
        // found in the details view.
        assertEquals(seasonOrder.getTickets().get(0).getId(), AppFixture.firstOf(ticket.getView(), TicketView.class).getTicket().getId());
    }

    /**
     * Passes straight through to AppFixture.value and types the result as Object; used where the
     * result is ignored.
     */
    private static Object value(Object single) {
        return AppFixture.value(single);
    }
}
