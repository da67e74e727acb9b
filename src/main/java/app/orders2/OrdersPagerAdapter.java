package app.orders2;

import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import orders.ui.BaseOrdersFragment;

/**
 * Pages of the orders screen, in tab order (active, finished, then archive for a signed-in user).
 * The pages are made by OrdersSlideFragment and live in the activity's fragment manager, which is
 * where OrdersSlideFragment clears old ones before a new adapter is set.
 */
public final class OrdersPagerAdapter extends FragmentStateAdapter {
    private final List<BaseOrdersFragment> pages;

    public OrdersPagerAdapter(FragmentActivity activity, List<BaseOrdersFragment> pages) {
        super(activity);
        this.pages = pages;
    }

    @Override
    public Fragment createFragment(int position) {
        return pages.get(position);
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }
}
