/*
 * Builds orders from JSON and gives the same list to the season and non-season presenters, then
 * reads back through a recording view which order ids each one shows. The split test expects ids 2
 * (season) and 3 (RegioCard) on the season tab, and ids 1 and 4 on the other tab. The empty test
 * expects a season tab given only an ordinary order to show no list. The factory and environment
 * are real app objects created on the Robolectric application.
 */
package order.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.component.AppGraph;
import app.links.EnvironmentProvider;
import app.resources3.ClientConfig;
import app.reservation.ReservationListView;
import app.usecase2.UseCaseFactory;
import fixture.ViewRecorder;
import orders.ui.OrdersState;
import pl.torrevex.data.rest.model.OrderJson;
import pl.torrevex.domain.model.Order;
import pl.torrevex.domain.model.OrderListItem;

/**
 * The two ticket tabs split the orders they are given: season tickets (and RegioCards, listed as
 * season tickets) on one, all the others on the other; a tab with nothing to show shows its empty
 * text instead of a list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SeasonFilterTest {

    /**
     * JUnit creates a new test instance for each test, so each test gets its own graph and config.
     */
    private final UseCaseFactory factory = new AppGraph(RuntimeEnvironment.getApplication()).useCaseFactory();
    private final EnvironmentProvider environment = new ClientConfig(RuntimeEnvironment.getApplication());

    private static Order order(long id, boolean season, boolean regioCard) {
        String json = "{\"id\":" + id + ",\"status\":\"paid\",\"name\":\"Bilet " + id + "\",\"is_season\":" + season + ",\"is_regiocard\":" + regioCard + "}";
        return new Gson().fromJson(json, OrderJson.class).toDomain();
    }

    /** What the tab's list shows: the order ids of the rows, or null when it showed no list. */
    private static List<Long> shownIds(AbstractOrderPresenter presenter, List<Order> orders, ViewRecorder screen) {
        // Only the bind takes place; the test reads what the presenter showed during it, with no
        // further events.
        OrdersState state = new OrdersState(orders, true, null, Collections.emptyList(), 1, 0, false);
        presenter.bind(screen.as(ReservationListView.class), state);
        // The first argument of showOrders is the row list; each row is an OrderListItem, mapped
        // to its order id in row order.
        List<Object> shown = screen.last("showOrders");
        if (shown == null) {
            return null;
        }
        List<Long> ids = new ArrayList<>();
        for (Object row : (List<?>) shown.get(0)) {
            ids.add(((OrderListItem) row).getOrderId());
        }
        return ids;
    }

    @Test
    public void seasonTicketsAndRegioCardsOnOneTabTheRestOnTheOther() {
        List<Order> orders = List.of(order(1, false, false), order(2, true, false), order(3, false, true), order(4, false, false));

        // The expected lists also require each tab to keep the input order of the orders.
        assertEquals(List.of(2L, 3L), shownIds(new SeasonOrdersPresenter(factory, event -> { }, environment), orders, new ViewRecorder()));
        assertEquals(List.of(1L, 4L), shownIds(new NonSeasonOrdersPresenter(factory, event -> { }, environment), orders, new ViewRecorder()));
    }

    @Test
    public void aTabWithoutItsKindShowsItsEmptyText() {
        ViewRecorder screen = new ViewRecorder();

        assertNull(shownIds(new SeasonOrdersPresenter(factory, event -> { }, environment), List.of(order(1, false, false)), screen));
        // With no list shown, only the recorded call names tell the empty case apart.
        assertTrue(screen.names().contains("showOrderDetails"));
        assertFalse(screen.names().contains("showContent"));
    }
}
