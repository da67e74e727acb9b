package order.presentation;

import static orders.ui.OrdersStandIn.until;
import static orders.ui.OrdersStandIn.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import orders.ui.OrdersStandIn;
import orders.ui.ViewRecorder;
import pl.torrevex.domain.model.Order;
import refund.ticket.RefundDialogState;

/**
 * The refund dialog's presenter: confirming cancels the order on the server and hands the screen
 * the refunded amount with the orders as they are afterwards; a refund the server refuses shows
 * the error instead.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RefundResultTest {

    private final OrdersStandIn app = new OrdersStandIn();

    @After
    public void close() {
        app.close();
    }

    private Order paidOrder() {
        app.signIn();
        long orderId = app.payWithBlik(app.reserve(app.connection(3)));
        value(app.factory.createOrderRefresh().execute());
        List<?> stored = value(app.factory.createOrdersCount().execute());
        for (Object order : stored) {
            if (((Order) order).getId() == orderId) {
                return (Order) order;
            }
        }
        throw new AssertionError("order " + orderId + " not synced");
    }

    private static List<Object> confirm(OrderPresenter presenter, Order order, ViewRecorder screen) {
        presenter.bind(screen.as(OrderView.class), new RefundDialogState(order, null, 2, null));
        presenter.changeState(OrderModel.State.Loading.INSTANCE);
        until(() -> screen.last("showPassengers") != null || screen.last("showError") != null);
        return screen.last("showPassengers");
    }

    @Test
    public void confirmedRefundGivesTheAmountAndTheOrdersWithoutIt() {
        Order order = paidOrder();
        ViewRecorder screen = new ViewRecorder();

        List<Object> result = confirm(new OrderPresenter(app.factory), order, screen);

        // Three days before the train the whole price comes back.
        assertEquals(Double.parseDouble(order.getPrice()), Double.parseDouble((String) result.get(0)), 0.001);
        for (Object left : (List<?>) result.get(1)) {
            assertFalse(((Order) left).getId() == order.getId());
        }
        assertNull(screen.last("showError"));
    }

    @Test
    public void aRefundTheServerRefusesShowsTheError() {
        Order order = paidOrder();
        confirm(new OrderPresenter(app.factory), order, new ViewRecorder());

        ViewRecorder again = new ViewRecorder();
        assertNull(confirm(new OrderPresenter(app.factory), order, again));
        List<String> calls = again.names();
        assertTrue(calls.contains("hideLoading") && calls.indexOf("hideLoading") < calls.indexOf("showError"));
    }
}
