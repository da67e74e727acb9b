/*
 * Checks that OrdersPresenter pages the archive through a shared OrdersState: twelve past orders
 * are created, then three page loads are driven and the recorded view calls and the state are
 * inspected after each. The presenter updates the OrdersState it is bound to, which is why the
 * test reads the page index and the archive list from its own state object. ViewRecorder stands in
 * for the view and keeps each call's name and arguments.
 */
package app.orders.presenter;

import static fixture.AppFixture.await;
import static fixture.AppFixture.value;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.reservation.ReservationInteraction;
import fixture.AppFixture;
import fixture.ViewRecorder;
import orders.ui.OrdersState;
import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.OrderListItem;

/**
 * The archive tab pages through the user's past orders ten at a time: the first page replaces the
 * list, each next page is appended, and an empty page leaves the list and the next page number as
 * they are.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ArchivePagingTest {

    @Rule
    public final AppFixture app = new AppFixture();

    /**
     * Reads the first argument of a recorded call as the list of rows and maps each row to its
     * order id. A row that is not an OrderListItem throws ClassCastException.
     */
    private static List<Long> rows(List<Object> args) {
        List<Long> ids = new ArrayList<>();
        for (Object row : (List<?>) args.get(0)) {
            ids.add(((OrderListItem) row).getOrderId());
        }
        return ids;
    }

    /**
     * How many times the view method of that name has been called so far.
     */
    private static int count(ViewRecorder screen, String name) {
        return Collections.frequency(screen.names(), name);
    }

    @Test
    public void pagesOfTenAreAppendedUntilAnEmptyPage() {
        app.signIn();
        Connection connection = app.connection();
        // Twelve reservations cancelled at once: twelve past orders for the archive.
        for (int i = 0; i < 12; i++) {
            // Each reservation is fully synced right away, so all twelve count as past orders.
            long orderId = app.reserve(connection).getReservationId();
            value(app.factory.createOrdersSyncFull(orderId).execute());
        }

        OrdersPresenter presenter = new OrdersPresenter(app.factory, event -> { }, new app.resources3.ClientConfig(RuntimeEnvironment.getApplication()));
        // Starts at page index 1 with empty lists; the presenter advances the index after each
        // page it loads.
        OrdersState state = new OrdersState(Collections.emptyList(), true, null, Collections.emptyList(), 1, 0, false);
        ViewRecorder screen = new ViewRecorder();
        presenter.bind(screen.as(OrdersView.class), state);
        await(() -> screen.last("showOrders") != null);

        List<Long> firstPage = rows(screen.last("showOrders"));
        assertEquals(10, firstPage.size());
        // 12 orders at ten per page: the first page holds 10 and moves the index from 1 to 2.
        assertEquals(2, state.getPageIndex());

        // A refresh request loads the next page; the remaining 2 orders are appended, giving 12 in
        // total and index 3.
        presenter.handleInteraction(ReservationInteraction.RefreshRequest.INSTANCE);
        await(() -> screen.last("appendOrders") != null);
        List<Long> secondPage = rows(screen.last("appendOrders"));
        assertEquals(2, secondPage.size());
        assertEquals(12, state.getArchiveOrders().size());
        assertEquals(3, state.getPageIndex());

        // The count is taken before the third request, so the wait ends only when this request's
        // loading has finished, not an earlier one.
        int hidden = count(screen, "hideLoadingMore");
        presenter.handleInteraction(ReservationInteraction.RefreshRequest.INSTANCE);
        await(() -> count(screen, "hideLoadingMore") > hidden);
        // Still one appendOrders call: the empty third page appends nothing and leaves both size
        // and index unchanged.
        assertEquals(1, count(screen, "appendOrders"));
        assertEquals(12, state.getArchiveOrders().size());
        assertEquals(3, state.getPageIndex());
    }
}
