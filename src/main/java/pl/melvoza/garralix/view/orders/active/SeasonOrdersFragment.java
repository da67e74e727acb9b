/*
 * Season-ticket tab of the active orders: keeps what orderPresenter.filterSeasonOrders returns and
 * uses the shared empty container as its empty view.
 */
package pl.melvoza.garralix.view.orders.active;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import core.domain.common.model.Order;

import pl.torrevex.R;

/*
 * Fragment shows season orders.
 * */
public class SeasonOrdersFragment extends ActiveOrdersFragment {

    @BindView(R.id.orders_empty_archive_or_active_container) LinearLayout emptyViewContainer;
    @BindView(R.id.orders_empty_archive_or_active_text) TextView emptyViewText;


    @Override
    protected View getEmptyView() {
        return emptyViewContainer;
    }

    @Override
    protected List<Order> filterOrders(List<Order> mOrders) {
        return orderPresenter.filterSeasonOrders(mOrders);
    }

    /**
     * Only sets the season-specific empty-state text; the orders themselves are fetched by
     * ActiveOrdersFragment, not here.
     */
    @Override
    protected void loadOrders() {
        emptyViewText.setText(R.string.orders_empty_season_orders);
    }

    /**
     * Reached through the click listener set in SeasonOrdersFragment_ViewBinding.
     */
    @OnClick(R.id.orders_buy_ticket_button)
    public void buyTicketButtonPressed() {
        openHome();
    }
}
