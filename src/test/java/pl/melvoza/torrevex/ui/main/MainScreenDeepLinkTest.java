/*
 * Opens the main screen with a deep link placed in the intent extra that the start screen fills,
 * and checks where each route lands. openWith builds that intent and hands it to the fixture, so
 * each test only chooses a route and waits for the fragment or dialog it expects. The ticket test
 * first creates a paid order through the fixture, then compares its first ticket with the ticket
 * the opened screen shows.
 */
package pl.melvoza.torrevex.ui.main;

import static fixture.AppFixture.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import app.ticketlist.TicketView;
import fixture.AppFixture;
import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.DeepLink;
import pl.torrevex.domain.model.OrderWithTickets;
import ticket.ui.TicketDetailsFragment;

/**
 * The deep-link routes the main screen takes from the start screen: a connection link opens that
 * connection's details (its number may carry dots), a ticket link opens that order's tickets, a
 * search link searches the link's stations at once, and a connection link that is no number shows
 * the generic error.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MainScreenDeepLinkTest {

    @Rule
    public final AppFixture app = new AppFixture();

    /**
     * The extra key has to match the key the main screen reads, the same one the start screen test
     * reads back.
     */
    private MainActivity openWith(DeepLink deepLink) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("mainActivityDeepLinkExtra", deepLink);
        return app.openMainScreen(intent);
    }

    @Test
    public void connectionLinkOpensTheConnectionDetails() throws Exception {
        Connection connection = app.connection();
        // The regex inserts a dot before each full group of three digits counted from the end:
        // 12345 becomes 12.345 and 1234567 becomes 1.234.567, while 123 stays as it is.
        String dotted = String.valueOf(connection.getId()).replaceAll("(\\d)(?=(\\d{3})+$)", "$1.");

        MainActivity activity = openWith(new DeepLink.Route.ConnectionDetails(dotted));
        await(() -> app.shown() instanceof ui.connectiondetails.ConnectionDetailsFragment);

        assertTrue(app.shown() instanceof ui.connectiondetails.ConnectionDetailsFragment);
        // The details screen lands on the back stack with exactly one entry.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void connectionLinkThatIsNoNumberShowsTheGenericError() throws Exception {
        // A number that cannot be parsed must end in the generic unknown-error dialog rather than
        // in a crash.
        MainActivity activity = openWith(new DeepLink.Route.ConnectionDetails("abc"));
        await(() -> ShadowDialog.getLatestDialog() != null);

        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(activity.getString(resources.StringIds.ERROR_MSG_DESCONHECIDO), message.getText().toString());
    }

    @Test
    public void ticketLinkOpensTheOrdersTickets() throws Exception {
        app.signIn();
        app.completeProfile("Anna", "Nowak");
        // The reservation is paid by BLIK, and the returned order id is what the ticket link
        // carries, as text.
        long orderId = app.payWithBlik(app.reserve(app.connection()));

        openWith(new DeepLink.Route.Ticket(String.valueOf(orderId)));
        await(() -> app.shown() instanceof TicketDetailsFragment);

        // The order is fetched again through the factory, so the first ticket shown can be
        // compared by id with the order's first ticket.
        OrderWithTickets order = AppFixture.value(app.factory.createOrderConfirm(orderId).execute());
        assertEquals(order.getTickets().get(0).getId(), AppFixture.firstOf(app.shown().getView(), TicketView.class).getTicket().getId());
    }

    @Test
    public void searchLinkRunsTheSearchForItsStations() throws Exception {
        // The search path carries the two station slugs, and the route must go straight on to the
        // connection list.
        MainActivity activity = openWith(new DeepLink.Route.Search("/search/zalesie-glowne/lipowo-centralne/weekend/direct"));
        await(() -> app.shown() instanceof app.connections.ui.ConnectionListFragment);

        assertTrue(String.valueOf(app.shown()), app.shown() instanceof app.connections.ui.ConnectionListFragment);
    }
}
