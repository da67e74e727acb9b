/*
 * Pays for an order and then runs the refund dialog's presenter on it twice. The first run uses up
 * the refund, so on the second run the server refuses it. Each run binds a fresh presenter to a
 * recording view and moves it into the loading state, then waits until either passengers or an
 * error are shown.
 */
package order.presentation;

import static fixture.AppFixture.await;
import static fixture.AppFixture.value;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import fixture.AppFixture;
import fixture.ViewRecorder;
import pl.torrevex.domain.model.Order;
import refund.ticket.RefundDialogState;

/**
 * The refund dialog's presenter: a refund the server refuses (the order is already returned) shows
 * the error once the progress is hidden, not a refunded amount.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RefundResultTest {

    @Rule
    public final AppFixture app = new AppFixture();

    /**
     * Pays with BLIK for a reservation on connection 3, refreshes the orders from the server, and
     * finds the order by id in the local store; the test fails here if the refresh did not bring
     * it in.
     */
    private Order paidOrder() {
        app.signIn();
        long orderId = app.payWithBlik(app.reserve(app.connection(3)));
        value(app.factory.createOrderRefresh().execute());
        List<?> stored = value(app.factory.createLocalOrdersFetch().execute());
        for (Object order : stored) {
            if (((Order) order).getId() == orderId) {
                return (Order) order;
            }
        }
        throw new AssertionError("order " + orderId + " not synced");
    }

    /**
     * Returns the arguments of the last showPassengers call, or null when the presenter ended in
     * showError instead.
     */
    private static List<Object> confirm(OrderPresenter presenter, Order order, ViewRecorder screen) {
        presenter.bind(screen.as(OrderView.class), new RefundDialogState(order, null, 2, null));
        presenter.changeState(OrderModel.State.Loading.INSTANCE);
        await(() -> screen.last("showPassengers") != null || screen.last("showError") != null);
        return screen.last("showPassengers");
    }

    @Test
    public void aRefundTheServerRefusesShowsTheError() {
        Order order = paidOrder();
        // The result is discarded; this run only has to use up the refund so that the next run
        // meets the refusal.
        confirm(new OrderPresenter(app.factory), order, new ViewRecorder());

        ViewRecorder again = new ViewRecorder();
        assertNull(confirm(new OrderPresenter(app.factory), order, again));
        List<String> calls = again.names();
        // If showError is missing, indexOf returns -1, so the ordering check fails as well.
        assertTrue(calls.contains("hideLoading") && calls.indexOf("hideLoading") < calls.indexOf("showError"));
    }
}
