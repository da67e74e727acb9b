/*
 * Runs a ticket refund end to end under Robolectric through the AppFixture rule. The fixture signs
 * in, fills the profile, reserves a connection and pays it by BLIK, and the test then walks from
 * the orders list to the ticket menu and the refund dialog. The ticket name is read from the
 * confirm use case before any UI step, so the dialog is checked against server data rather than a
 * literal. After confirming, the test waits for the dialog to close, then checks the amount
 * message, the tab's empty state and the server's active orders.
 */
package refund.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import fixture.AppFixture;
import pl.torrevex.R;
import pl.torrevex.domain.model.OrderWithTickets;
import ticket.menu.TicketMenuFragment;

/**
 * Returning a ticket from its menu: the refund dialog shows the order, confirming cancels it on the
 * server, the user is told the amount returned and the order leaves the tickets tab.
 */
@RunWith(RobolectricTestRunner.class)
public class RefundJobTest {

    @Rule
    public final AppFixture app = new AppFixture();

    @Test
    public void aReturnedTicketIsCancelledAndLeavesTheList() {
        app.signIn();
        app.completeProfile("Anna", "Nowak");
        // payWithBlik returns the order id that createOrderConfirm needs on the next line.
        long orderId = app.payWithBlik(app.reserve(app.connection(3)));
        OrderWithTickets order = AppFixture.value(app.factory.createOrderConfirm(orderId).execute());

        app.openMainScreen();
        AppFixture.tap(app.openOrders().getChildAt(0).findViewById(R.id.textActionButton));
        View refundRow = app.shown(TicketMenuFragment.class).getView().findViewById(R.id.detailScrollLabel10);
        // Checking visibility first makes the test fail at the menu when the refund option is
        // hidden, not later at the missing dialog.
        assertEquals(View.VISIBLE, refundRow.getVisibility());
        AppFixture.tap(refundRow);

        TicketRefundDialog refund = app.shown(TicketRefundDialog.class);
        assertNotNull(refund);
        AlertDialog dialog = (AlertDialog) refund.getDialog();
        assertEquals(order.getTicketName(), ((TextView) dialog.findViewById(R.id.ticketNameText)).getText().toString());
        // The positive button starts the cancellation; the await ends only once the fixture no
        // longer finds the refund dialog shown.
        AppFixture.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        AppFixture.await(() -> app.shown(TicketRefundDialog.class) == null);
        AppFixture.settle();

        // The latest dialog is now the one telling the amount, shown after the refund dialog
        // closed.
        AlertDialog told = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) told.findViewById(android.R.id.message)).getText().toString();
        // The message is passed as the failure text, so a wrong text shows what was actually
        // displayed.
        assertTrue(message, message.startsWith("Zwrócono:"));
        // The tab now shows its empty state instead of the list, and the server has no active order.
        View tab = app.shown(ui.tickets.SearchSecondaryConnectionFragment.class).getView();
        assertEquals(View.GONE, tab.findViewById(R.id.resIdxe7).getVisibility());
        assertNotNull(AppFixture.withText(tab, "Nie masz aktualnych biletów."));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.resIdxb7).getVisibility());
        List<?> active = AppFixture.value(app.factory.createOrderRefresh().execute());
        assertTrue(active.isEmpty());
    }
}
