/*
 * Hosts the orders screen as a tabbed ViewPager2 whose pages are child order fragments made
 * through the injected FragmentFactory. The presenter drives the view methods. showItems builds
 * the pages and the adapter once, then reconnects a TabLayoutMediator on every call, while
 * showPage, the progress methods and appendItems act on pages that already exist. Tab reselection,
 * page selection, refresh requests and loaded order lists become PresenterInteraction objects
 * passed to the presenter. The binding and the pages live only between onCreateView and
 * onDestroyView, so methods that touch them check for null first.
 */
package app.orders2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.TabbedPagerBinding;
import app.binding.ToolbarBinding2;
import app.mvp.MvpFragment;
import app.orders3.OrderListFragment;
import app.presenter.ListView2;
import app.presenter.Presenter;
import app.presenter.PresenterInteraction;
import app.resources3.DrawableIds;
import app.resources3.StringIds2;
import ui.fragments.FragmentFactory;
import app.ui.util.UiExtensionsKt;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import orders.ui.BaseOrdersFragment;

import ui.tickets.BaseTicketFragment;
import ui.tickets.SearchNormalConnectionFragment;
import ui.tickets.SearchSecondaryConnectionFragment;

import java.util.ArrayList;
import java.util.List;

import pl.melvoza.torrevex.ui.main.MainActivity;

import kotlin.collections.CollectionsKt;

/**
 * Passes itself to each page through setPresenter, so the pages call back into this fragment.
 */
public final class OrdersSlideFragment extends MvpFragment<OrdersSlidePresentationModelParcelable, ListView2, Presenter> implements ListView2, OrdersSlideView {

    public static final OrdersSlideFragmentCompanion OrdersSlideFragmentCompanion = new OrdersSlideFragmentCompanion(null);

    /**
     * Selects tab i and jumps the pager to page i without a smooth scroll. If there is no tab at
     * i, the tab selection stays as it was.
     */
    @Override
    public void showPage(int i) {
        TabbedPagerBinding tabbedPagerBinding;
        TabbedPagerBinding tabbedPagerBinding2 = this.binding;
        TabLayout it = tabbedPagerBinding2 == null ? null : tabbedPagerBinding2.tabs;
        if (it != null) {
            TabLayout.Tab tabAt = it.getTabAt(i);
            if (tabAt != null) {
                it.selectTab(tabAt);
            }
        }
        TabbedPagerBinding tabbedPagerBinding3 = this.binding;
        ViewPager2 it2 = tabbedPagerBinding3 == null ? null : tabbedPagerBinding3.pager;
        if (!(it2 == null || (tabbedPagerBinding = this.binding) == null || (it2 = tabbedPagerBinding.pager) == null)) {
            it2.setCurrentItem(i, false);
        }
    }

    /**
     * Set by OrdersSlideFragmentInjector. It must be set before the first showItems, because
     * getFragmentProvider throws while it is null.
     */
    public FragmentFactory fragmentProvider;

    /**
     * Has no members; the constructor that takes a DefaultConstructorMarker only delegates to the
     * private one.
     */
    public static final class OrdersSlideFragmentCompanion {
        public OrdersSlideFragmentCompanion(DefaultConstructorMarker marker) {
            this();
        }

        private OrdersSlideFragmentCompanion() {
        }
    }

    /**
     * Page fragments are kept across showItems calls so that repeated calls reuse them, and are
     * cleared in onDestroyView.
     */
    private SearchSecondaryConnectionFragment activeOrdersFragment;
    /**
     * Kept so the previous mediator can be detached before a new one is attached.
     */
    private TabLayoutMediator tabLayoutMediator;

    /**
     * Only reselection does anything: it reports the current tab position as PageChanged.
     * showItems removes this listener while the tabs are rebuilt.
     */
    private final TabLayout.OnTabSelectedListener tabSelectionListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            TabbedPagerBinding tabbedPagerBinding = OrdersSlideFragment.this.binding;
            if (tabbedPagerBinding != null) {
                TabLayout tabs = tabbedPagerBinding.tabs;
                if (tabs != null) {
                    int selectedTabPosition = tabs.getSelectedTabPosition();
                    ((Presenter) getPresenter()).handleInteraction(new PresenterInteraction.PageChanged(selectedTabPosition));
                }
            }
        }
    };

    public final FragmentFactory getFragmentProvider() {
        FragmentFactory fragmentFactory = this.fragmentProvider;
        if (fragmentFactory != null) {
            return fragmentFactory;
        }
        // Throws when the provider was never injected, so the return null after it is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("fragmentProvider");
        return null;
    }

    /**
     * Reports the selected page position to the presenter as a LimitChanged interaction.
     */
    @Override
    public void onPageSelected(int position) {
        ((Presenter) getPresenter()).handleInteraction(new PresenterInteraction.LimitChanged(position));
    }

    /**
     * Null before onCreateView and after onDestroyView.
     */
    private TabbedPagerBinding binding;

    private SearchNormalConnectionFragment finishedOrdersFragment;
    private OrderListFragment archiveOrdersFragment;

    // Child fragments are created once and reused on later calls
    private void ensureChildFragments(List list, boolean z, List list2, Integer num, Integer num2) {
        // Page 0 is created only when missing, from the given list and the flag z.
        SearchSecondaryConnectionFragment activeFragment = this.activeOrdersFragment;

        if (activeFragment == null) {
            activeFragment = getFragmentProvider().createOrderDetailsFragment(list, z);
            activeFragment.setPresenter(this);
        }
        this.activeOrdersFragment = activeFragment;
        SearchNormalConnectionFragment finishedFragment = this.finishedOrdersFragment;

        // Page 1 is created only when missing, from the same list and flag as page 0.
        if (finishedFragment == null) {
            finishedFragment = getFragmentProvider().createOrderListFragment(list, z);
            finishedFragment.setPresenter(this);
        }
        this.finishedOrdersFragment = finishedFragment;
        OrderListFragment archiveFragment = this.archiveOrdersFragment;

        if (archiveFragment == null) {
            // The archive page gets an empty first list, and also receives list2, num and num2.
            archiveFragment = getFragmentProvider().createBaseOrderFragment(CollectionsKt.emptyList(), z, list2, num, num2);
            archiveFragment.setPresenter(this);
        }
        this.archiveOrdersFragment = archiveFragment;
    }

    /**
     * Gives titles to positions 0, 1 and 2. Any other position returns early and leaves the tab
     * text unset.
     */
    private void configureTabTitle(TabLayout.Tab tab, int i) {
        String text;
        String string;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return;
                }
                string = getString(StringIds2.archiveOrdersTab);
            } else {
                string = getString(StringIds2.finishedOrdersTab);
            }
            text = string;
        } else {
            text = getString(StringIds2.activeOrdersTab);
        }
        tab.setText(text);
    }

    /**
     * Sets the navigation icon whenever a toolbar exists. It installs the toolbar as the action
     * bar, blanks the title, enables up and wires navigation only when the host is MainActivity.
     */
    private void setupToolbar() {
        Toolbar appBar;
        TabbedPagerBinding tabbedPagerBinding = this.binding;
        Toolbar toolbar = null;
        if (tabbedPagerBinding != null) {
            ToolbarBinding2 toolbarBinding = tabbedPagerBinding.toolbarBinding;
            if (toolbarBinding != null) {
                appBar = toolbarBinding.toolbar;
            } else {
                appBar = null;
            }
            toolbar = appBar;
        }
        if (toolbar != null) {
            toolbar.setNavigationIcon(DrawableIds.navigationIcon);
        }
        AppCompatActivity activity = null;
        FragmentActivity currentActivity = getActivity();
        if (currentActivity instanceof MainActivity) {
            activity = (MainActivity) currentActivity;
        }
        if (activity != null) {
            activity.setSupportActionBar(toolbar);
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle("");
            }
            ActionBar actionBar2 = activity.getSupportActionBar();
            if (actionBar2 != null) {
                actionBar2.setDisplayHomeAsUpEnabled(true);
            }
            if (toolbar != null) {
                // Up navigation goes through the back dispatcher, so it acts like the system back
                // action.
                toolbar.setNavigationOnClickListener(view -> onNavigationClicked(view));
            }
        }
    }

    private void onNavigationClicked(View view) {
        ComponentActivity activity = getActivity();
        if (activity != null) {
            OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                dispatcher.onBackPressed();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        setupToolbar();
    }

    /**
     * Asks the active and finished pages to reload. The archive page is not in this list, and null
     * pages are skipped.
     */
    @Override
    public void showEmptyState() {
        for (BaseTicketFragment ticketFragment : CollectionsKt.listOf(new BaseTicketFragment[]{activeOrdersFragment, finishedOrdersFragment})) {
            if (ticketFragment != null) {
                ticketFragment.reloadOrders();
            }
        }
    }

    /**
     * Hides the screen's progress bar and the loading state of the active and finished pages; the
     * archive page is left alone.
     */
    @Override
    public void hideProgress() {
        TabbedPagerBinding tabbedPagerBinding = this.binding;
        ProgressBar progress = tabbedPagerBinding == null ? null : tabbedPagerBinding.progressBar;
        if (progress != null) {
            ProgressBar it = progress;
            UiExtensionsKt.goneView(it);
        }
        BaseOrdersFragment baseOrdersFragment = this.activeOrdersFragment;
        if (baseOrdersFragment != null) {
            baseOrdersFragment.hideLoading();
        }
        SearchNormalConnectionFragment searchSecondaryConnectionFragment2 = this.finishedOrdersFragment;
        if (searchSecondaryConnectionFragment2 != null) {
            searchSecondaryConnectionFragment2.hideLoading();
        }
    }

    @Override
    public void showOrders(List orders) {
        Intrinsics.checkNotNullParameter(orders, "orders");
        ((Presenter) getPresenter()).handleInteraction(new PresenterInteraction.ItemsLoaded(orders));
    }

    @Override
    public OrdersSlidePresentationModelParcelable createSavedState() {
        // Mask 127 is 0x7F, which sets all seven bits from 1 to 0x40. Every argument is therefore
        // replaced by its default: null for each Integer and List, and false for both flags.
        return new OrdersSlidePresentationModelParcelable(null, null, false, false, null, null, null, 127, null);
    }

    /**
     * Shows only the screen-level progress bar. Unlike hideProgress, it leaves the pages' loading
     * states alone.
     */
    @Override
    public void showProgress() {
        TabbedPagerBinding currentBinding = binding;
        ProgressBar progressBar;
        if (currentBinding != null) {
            progressBar = currentBinding.progressBar;
        } else {
            progressBar = null;
        }
        if (progressBar != null) {
            ProgressBar it = progressBar;
            UiExtensionsKt.showView(it);
        }
    }

    @Override
    public void showItems(List activeOrders, boolean z, List list, Integer num, Integer num2) {
        Intrinsics.checkNotNullParameter(activeOrders, "activeOrders");

        TabbedPagerBinding currentBinding = binding;
        if (currentBinding == null) {
            return;
        }
        TabLayout tabs = currentBinding.tabs;
        if (tabs == null) {
            return;
        }
        ViewPager2 pager2 = currentBinding.pager;
        if (pager2 == null) {
            return;
        }

        ensureChildFragments(activeOrders, z, list, num, num2);
        // Removed so tab selection during the mediator rebuild below does not reach the presenter;
        // it is added back as the last step.
        tabs.removeOnTabSelectedListener(tabSelectionListener);

        // The adapter is set once per view, so later calls keep the existing pages and only
        // refresh the tabs.
        if (pager2.getAdapter() == null) {
            FragmentActivity fragmentActivity = getActivity();
            if (fragmentActivity != null) {
                FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
                if (fragmentManager != null) {
                    // Remove order fragments left behind by a previous pager adapter
                    FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                    List<Fragment> fragments = fragmentManager.getFragments();
                    Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
                    for (Fragment child : fragments) {
                        if (child instanceof BaseOrdersFragment) {
                            beginTransaction.remove(child);
                        }
                    }
                    // commit schedules the removals rather than running them at once, so they take
                    // effect after this method returns.
                    beginTransaction.commit();
                }
            }

            // Each page is cast to BaseOrdersFragment when it is one and is null otherwise.
            BaseOrdersFragment[] pages = new BaseOrdersFragment[2];
            pages[0] = activeOrdersFragment instanceof BaseOrdersFragment
                    ? (BaseOrdersFragment) activeOrdersFragment : null;
            pages[1] = finishedOrdersFragment instanceof BaseOrdersFragment
                    ? (BaseOrdersFragment) finishedOrdersFragment : null;
            ArrayList<BaseOrdersFragment> ordersFragments = CollectionsKt.arrayListOf(pages);

            // The archive tab is only shown to logged-in users
            if (z) {
                ordersFragments.add(archiveOrdersFragment);
            }

            FragmentActivity activity = getActivity();
            // With no activity the pager gets no adapter and stays empty until a later call finds
            // an activity.
            pager2.setAdapter(activity != null ? new OrdersPagerAdapter(activity, ordersFragments) : null);
        }

        // The pager's own view state, including its current item, is not saved or restored.
        pager2.setSaveEnabled(false);

        // Only one mediator should link these tabs, so the old one is detached first.
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
        // Attaching creates one tab per adapter page and names each tab with configureTabTitle.
        tabLayoutMediator = new TabLayoutMediator(tabs, pager2,
                (tab, position) -> configureTabTitle(tab, position));
        tabLayoutMediator.attach();
        tabs.addOnTabSelectedListener(tabSelectionListener);
    }

    /**
     * Passes the archive orders with their offset and limit to the presenter as a Restore
     * interaction.
     */
    @Override
    public void showArchiveOrders(List orders, int offset, int limit) {
        Intrinsics.checkNotNullParameter(orders, "orders");
        ((Presenter) getPresenter()).handleInteraction(
                new PresenterInteraction.Restore(orders, offset, limit));
    }

    @Override
    public void onRefreshRequested() {
        ((Presenter) getPresenter()).handleInteraction(PresenterInteraction.LoadMore.INSTANCE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        TabbedPagerBinding inflated = TabbedPagerBinding.inflate(inflater, container, false);
        this.binding = inflated;
        return inflated != null ? inflated.getRoot() : null;
    }

    /**
     * Hands the same list to both the active and the finished page; the archive page is not
     * updated.
     */
    @Override
    public void appendItems(List activeOrders) {
        Intrinsics.checkNotNullParameter(activeOrders, "activeOrders");
        BaseTicketFragment baseTicketFragment = activeOrdersFragment;
        if (baseTicketFragment != null) {
            baseTicketFragment.updateOrders(activeOrders);
        }
        BaseTicketFragment baseTicketFragment2 = finishedOrdersFragment;
        if (baseTicketFragment2 != null) {
            baseTicketFragment2.updateOrders(activeOrders);
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing the binding turns later view calls into no-ops until a new view is created.
        binding = null;
        // The pages belong to this view's pager: a new view gets new pages, and showItems removes
        // the old ones from the fragment manager before the new pager is set up.
        activeOrdersFragment = null;
        finishedOrdersFragment = null;
        archiveOrdersFragment = null;
        super.onDestroyView();
    }
}
