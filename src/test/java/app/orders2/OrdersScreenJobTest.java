package app.orders2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.orders3.OrderListFragment;
import app.ticketlist.TicketView;
import fixture.AppFixture;
import pl.torrevex.R;
import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.OrderWithTickets;
import ticket.ui.TicketDetailsFragment;
import ui.tickets.SearchNormalConnectionFragment;

/**
 * The orders screen from the drawer: an order bought in the app is in the tickets tab with its
 * status, and tapping a paid one opens its tickets; a season ticket the screen's sync brings is in
 * the season tab at once; a returned one is in the history tab.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersScreenJobTest {

    @Rule
    public final AppFixture app = new AppFixture();

    @Test
    public void aPaidOrderIsInItsTabAndOpensItsTickets() {
        app.signIn();
        app.completeProfile("Anna", "Nowak");
        long orderId = app.payWithBlik(app.reserve(app.connection()));

        app.openMainScreen();
        RecyclerView rows = app.openOrders();
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = rows.getChildAt(0);
        assertNotNull(AppFixture.withText(row, "Opłacony"));

        AppFixture.tap(row);
        TicketDetailsFragment ticket = app.shown(TicketDetailsFragment.class);
        assertNotNull(ticket);
        OrderWithTickets order = AppFixture.value(app.factory.createOrderConfirm(orderId).execute());
        assertEquals(order.getTickets().get(0).getId(), AppFixture.firstOf(ticket.getView(), TicketView.class).getTicket().getId());
    }

    @Test
    public void aSeasonTicketTheScreenSyncsIsInItsTabAtOnce() {
        app.signIn();
        app.completeProfile("Anna", "Nowak");
        Connection connection = app.connection();
        app.payWithBlik(app.reserve(connection));
        // A season ticket bought but not yet on the device.
        app.buySeasonTicket(connection);

        app.openMainScreen();
        app.openOrders();
        TabLayout tabs = AppFixture.firstOf(app.shown(OrdersSlideFragment.class).getView(), TabLayout.class);
        AppFixture.tap(tabs.getTabAt(1).view);

        assertEquals(1, app.orderRows(SearchNormalConnectionFragment.class).getAdapter().getItemCount());
    }

    @Test
    public void aReturnedOrderIsInTheHistory() {
        app.signIn();
        app.completeProfile("Anna", "Nowak");
        long orderId = app.payWithBlik(app.reserve(app.connection(3)));
        AppFixture.value(app.factory.createOrdersSyncFull(orderId).execute());

        app.openMainScreen();
        app.openDrawerItem(R.id.encomendas);
        TabLayout tabs = AppFixture.firstOf(app.shown(OrdersSlideFragment.class).getView(), TabLayout.class);
        // The history tab comes once the signed-in check answers.
        AppFixture.await(() -> tabs.getTabCount() == 3);
        AppFixture.tap(tabs.getTabAt(2).view);

        View row = app.orderRows(OrderListFragment.class).getChildAt(0);
        assertNotNull(AppFixture.withText(row, "Zwrócony"));
    }
}
