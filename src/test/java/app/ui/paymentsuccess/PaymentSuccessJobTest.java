package app.ui.paymentsuccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ticketlist.TicketView;
import app.ui.util.UiExtensionsKt;
import orders.ui.OrdersStandIn;
import orders.ui.RunningApp;
import pl.torrevex.domain.model.OrderWithTickets;
import pl.torrevex.domain.model.PaymentSuccessDTO;
import ticket.ui.TicketDetailsFragment;
import ui.fragments.FragmentFactory;

/**
 * After a payment the success screen leads to the ticket just bought.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentSuccessJobTest {

    private final OrdersStandIn backend = new OrdersStandIn();

    @After
    public void close() {
        backend.close();
    }

    @Test
    public void theSuccessScreenOpensTheTicketJustBought() {
        backend.signIn();
        backend.completeProfile();
        long orderId = backend.payWithBlik(backend.reserve(backend.connection()));
        OrderWithTickets order = OrdersStandIn.value(backend.factory.createOrderConfirm(orderId).execute());

        RunningApp app = new RunningApp();
        // As the payment summary does once the payment is through.
        PaymentSuccessDTO paid = new PaymentSuccessDTO(List.of(order), backend.lastPaid.getPayment());
        UiExtensionsKt.replaceFragmentWithBackStack(app.activity, new FragmentFactory().createPaymentSuccessFragment(paid), "PAYMENT_SUCCESS_FRAGMENT");
        RunningApp.settle();
        PaymentSuccessFragment success = app.shown(PaymentSuccessFragment.class);
        assertNotNull(success);

        RunningApp.tap(RunningApp.withText(success.getView(), "Zobacz bilet"));
        TicketDetailsFragment ticket = app.shown(TicketDetailsFragment.class);
        assertNotNull(ticket);
        assertEquals(order.getTickets().get(0).getId(), RunningApp.first(ticket.getView(), TicketView.class).getTicket().getId());
    }
}
