/*
 * Shows the stored orders in a tabbed ViewPager2. Each time its view is created, it reads the
 * orders from orderStorage and splits them into active and history lists through ordersFilter.
 * Each list is wrapped in a Bundle under "ordersTag", the key BaseOrderFragment.onCreate reads,
 * and both Bundles go to OrdersPagerAdapter. A TabLayoutMediator then titles the tabs by position.
 */
package pl.melvoza.garralix.view.orders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import core.app.common.storage.DisposableHolder;
import core.domain.common.models.Order;
import core.domain.common.models.OrderList;

import pl.melvoza.garralix.view.BaseFragment;
import pl.torrevex.R;

public class OrdersSlideFragment extends BaseFragment {
    @BindView(R.id.slide_fragment_viewpager_tab)
    TabLayout tabLayout;
    @BindView(R.id.slide_fragment_viewpager)
    ViewPager2 viewPager;

    DisposableHolder orderStorage;
    OrdersPresenter ordersFilter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_slide, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<Order> ordersToBeFiltered = orderStorage.getOrders();
        List<Order> activeTickets = ordersFilter.filterActive(ordersToBeFiltered);
        List<Order> historyTickets = ordersFilter.filterHistory(ordersToBeFiltered);

        Bundle activeOrdersBundle = createOrdersBundle(activeTickets);
        Bundle historyOrdersBundle = createOrdersBundle(historyTickets);

        OrdersPagerAdapter adapter = new OrdersPagerAdapter(requireActivity(), activeOrdersBundle, historyOrdersBundle);
        viewPager.setAdapter(adapter);
        // The pager's view state is not saved or restored; the pager is built again from
        // orderStorage on every onViewCreated.
        viewPager.setSaveEnabled(false);

        new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> {
                    switch (position) {
                        case 1:
                            tab.q(getString(R.string.orders_season_tickets));
                            break;
                        case 2:
                            tab.q(getString(R.string.orders_archive_tickets));
                            break;
                        case 0:
                            tab.q(getString(R.string.orders_active_tickets));
                    }
                }).a();
        onViewsReady();
    }

    @Override
    public void onDestroyView() {
        this.unbinder = null;
        super.onDestroyView();
    }

    @Override
    protected String getScreenName() {
        return "";
    }

    /**
     * putSerializable requires the OrderList wrapper to be Serializable; BaseOrderFragment reads
     * it back under the same "ordersTag" key.
     */
    private Bundle createOrdersBundle(List<Order> ordersList) {
        Bundle bundle = new Bundle();
        OrderList dto = new OrderList(ordersList);
        bundle.putSerializable("ordersTag", dto);

        return bundle;
    }
}
