package app.usecase2;

import static app.usecase2.AppGraphFixture.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.torrevex.domain.model.GetFileResult;
import pl.torrevex.domain.model.Order;
import pl.torrevex.domain.model.OrderWithTickets;

/**
 * Orders: a paid order comes down with the sync into the local store, can be read alone with its
 * tickets, is not among the current tickets before its train leaves, and is cancelled (the server refunds it and the active list
 * is refreshed without it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OrdersJobTest {

    private final AppGraphFixture app = new AppGraphFixture();

    @After
    public void close() {
        app.close();
    }

    private static List<Long> ids(List<?> orders) {
        List<Long> ids = new ArrayList<>();
        for (Object order : orders) {
            ids.add(order instanceof Order ? ((Order) order).getId() : ((OrderWithTickets) order).getId());
        }
        return ids;
    }

    @Test
    public void paidOrderIsSyncedReadAndCancelled() {
        app.signIn();
        long orderId = app.payWithBlik(app.reserve(app.connection()));

        List<?> synced = value(app.factory.createOrderRefresh().execute());
        assertEquals(List.of(orderId), ids(synced));
        List<?> stored = value(app.factory.createOrdersCount().execute());
        assertEquals(List.of(orderId), ids(stored));

        OrderWithTickets order = value(UseCaseFactory.orderDetailsOf(app.factory, orderId).execute());
        assertEquals("paid", order.getStatus());
        assertFalse(order.getTickets().isEmpty());
        Object pdf = value(app.factory.createOrderSync(orderId).execute());
        assertTrue(pdf instanceof GetFileResult.Data);

        // The ticket is for tomorrow's train: it is valid from the departure, so not current yet.
        List<?> current = value(app.factory.createLoyaltyCardsLoad().execute());
        assertTrue(current.isEmpty());

        value(app.factory.createOrdersSyncFull(orderId).execute());
        assertTrue(((List<?>) value(app.factory.createOrderRefresh().execute())).isEmpty());
    }
}
