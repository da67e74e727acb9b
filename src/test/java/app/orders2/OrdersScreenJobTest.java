package app.orders2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.orders3.OrderListFragment;
import app.payment.state2.PaymentSummaryFragment;
import app.ticketlist.TicketView;
import orders.ui.OrdersStandIn;
import orders.ui.RunningApp;
import pl.torrevex.R;
import pl.torrevex.domain.model.OrderWithTickets;
import ticket.ui.TicketDetailsFragment;

/**
 * The orders screen from the drawer: an order bought in the app is in the tickets tab with its
 * status; tapping a paid one opens its tickets, tapping an unpaid one resumes its reservation; a
 * returned one is in the history tab.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersScreenJobTest {

    private final OrdersStandIn backend = new OrdersStandIn();

    @After
    public void close() {
        backend.close();
    }

    @Test
    public void aPaidOrderIsInItsTabAndOpensItsTickets() {
        backend.signIn();
        backend.completeProfile();
        long orderId = backend.payWithBlik(backend.reserve(backend.connection()));

        RunningApp app = new RunningApp();
        RecyclerView rows = app.openOrders();
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = rows.getChildAt(0);
        assertNotNull(RunningApp.withText(row, "Opłacony"));

        RunningApp.tap(row);
        TicketDetailsFragment ticket = app.shown(TicketDetailsFragment.class);
        assertNotNull(ticket);
        OrderWithTickets order = OrdersStandIn.value(backend.factory.createOrderConfirm(orderId).execute());
        assertEquals(order.getTickets().get(0).getId(), RunningApp.first(ticket.getView(), TicketView.class).getTicket().getId());
    }

    @Test
    public void anUnpaidReservationIsResumed() {
        backend.signIn();
        backend.completeProfile();
        backend.reserve(backend.connection());

        RunningApp app = new RunningApp();
        View row = app.openOrders().getChildAt(0);
        assertNotNull(RunningApp.withText(row, "Do zapłaty"));

        RunningApp.tap(row);
        assertNotNull(app.shown(PaymentSummaryFragment.class));
    }

    @Test
    public void aReturnedOrderIsInTheHistory() {
        backend.signIn();
        backend.completeProfile();
        long orderId = backend.payWithBlik(backend.reserve(backend.connection(3)));
        OrdersStandIn.value(backend.factory.createOrdersSyncFull(orderId).execute());

        RunningApp app = new RunningApp();
        app.openDrawerItem(R.id.encomendas);
        TabLayout tabs = RunningApp.first(app.shown(OrdersSlideFragment.class).getView(), TabLayout.class);
        assertEquals(3, tabs.getTabCount());
        tabs.getTabAt(2).select();
        RunningApp.settle();

        View row = app.orderRows(OrderListFragment.class).getChildAt(0);
        assertNotNull(RunningApp.withText(row, "Zwrócony"));
    }
}
