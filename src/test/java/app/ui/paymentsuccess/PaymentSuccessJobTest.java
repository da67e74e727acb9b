/*
 * End-to-end run on the Robolectric runner. It signs in, completes the profile, and reserves and
 * pays for a connection through the fixture. It then loads the paid order and shows the payment
 * success fragment built from it. Tapping the "Zobacz bilet" text must open the ticket details,
 * whose first ticket view holds the order's first ticket.
 */
package app.ui.paymentsuccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ticketlist.TicketView;
import app.ui.util.UiExtensionsKt;
import fixture.AppFixture;
import pl.torrevex.domain.model.OrderWithTickets;
import pl.torrevex.domain.model.PaymentSuccessDTO;
import ticket.ui.TicketDetailsFragment;
import ui.fragments.FragmentFactory;

/**
 * After a payment the success screen leads to the ticket just bought.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentSuccessJobTest {

    @Rule
    public final AppFixture app = new AppFixture();

    @Test
    public void theSuccessScreenOpensTheTicketJustBought() {
        app.signIn();
        app.completeProfile("Anna", "Nowak");
        // payWithBlik returns the order id, which the order confirmation request on the next line
        // takes.
        long orderId = app.payWithBlik(app.reserve(app.connection()));
        OrderWithTickets order = AppFixture.value(app.factory.createOrderConfirm(orderId).execute());

        app.openMainScreen();
        // As the payment summary does once the payment is through.
        PaymentSuccessDTO paid = new PaymentSuccessDTO(List.of(order), app.lastPaid.getPayment());
        // The fragment is put on the back stack under the screen's tag, and settle() runs before
        // shown() looks the fragment up.
        UiExtensionsKt.replaceFragmentWithBackStack(app.activity, new FragmentFactory().createPaymentSuccessFragment(paid), "PAYMENT_SUCCESS_FRAGMENT");
        AppFixture.settle();
        PaymentSuccessFragment success = app.shown(PaymentSuccessFragment.class);
        assertNotNull(success);

        AppFixture.tap(AppFixture.withText(success.getView(), "Zobacz bilet"));
        TicketDetailsFragment ticket = app.shown(TicketDetailsFragment.class);
        assertNotNull(ticket);
        // The check matches by id against the order's first ticket, so an order with no tickets
        // ends in an index error, not a failed assertion.
        assertEquals(order.getTickets().get(0).getId(), AppFixture.firstOf(ticket.getView(), TicketView.class).getTicket().getId());
    }
}
