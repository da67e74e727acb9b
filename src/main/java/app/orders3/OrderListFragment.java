/*
 * Shows orders in a paged RecyclerView and turns presenter calls into view changes. showOrders
 * installs a fresh OrderListAdapter whose load-more callback sends a refresh request to the
 * presenter. appendOrders, hideLoadingMore and showLoadMoreError then reach that adapter through
 * posted runnables, which look it up from the binding when they run. A second scroll listener,
 * registered only between onStart and onStop, reports the first visible position to the slide view
 * and the presenter on every scroll. The two factories are public fields set from outside, and
 * getFragmentFactory fails until fragmentProvider is set.
 */
package app.orders3;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.orders.presenter.OrdersPresenter;
import app.orders.presenter.OrdersView;
import app.orders2.OrdersSlideView;
import app.resources3.StringIds2;
import app.binding.RefreshListBinding;
import app.reservation.ReservationInteraction;
import app.ui.util.UiExtensionsKt;
import app.ui.CalendarEventIntentBuilder;

import java.util.List;

import orders.ui.BaseOrdersFragment;

import pl.melvoza.torrevex.ui.main.MainActivity;
import pl.melvoza.torrevex.view.ProgressOverlayView;
import pl.torrevex.domain.model.SearchNormalConnectionLaunchContext;

import ui.fragments.FragmentFactory;

import kotlin.Unit;

public final class OrderListFragment extends BaseOrdersFragment<OrdersView, OrdersPresenter> implements OrdersView {

    /**
     * Runs on every scroll step, so the same first visible position can be reported many times;
     * with a layout manager other than LinearLayoutManager it does nothing.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            super.onScrolled(recyclerView, dx, dy);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;

            if (linearLayoutManager != null) {
                int currentPage = linearLayoutManager.findFirstVisibleItemPosition();
                OrderListFragment orderListFragment = OrderListFragment.this;
                OrdersSlideView presenter2 = orderListFragment.getPresenter2();
                if (presenter2 != null) {
                    presenter2.onPageSelected(currentPage);
                }
                OrdersPresenter ordersPresenter = getPresenter(orderListFragment);
                ReservationInteraction.PageLoaded pageLoaded = new ReservationInteraction.PageLoaded(null, null, currentPage);
                ordersPresenter.handleInteraction(pageLoaded);
            }
        }
    };
    public CalendarEventIntentBuilder viewModelFactory;
    /**
     * Must be assigned before getFragmentFactory runs, which navigateBack calls.
     */
    public FragmentFactory fragmentProvider;

    /**
     * Casts the base class's presenter so the listener and callbacks can send it interactions.
     */
    public static final OrdersPresenter getPresenter(OrderListFragment orderListFragment) {
        return (OrdersPresenter) orderListFragment.getPresenter();
    }

    /**
     * These posted helpers re-read the binding and adapter when they run, not when posted. A view
     * torn down in the meantime, or an adapter of another type, makes them do nothing.
     */
    private static final void hideAdapterFooter(OrderListFragment orderListFragment) {
        RefreshListBinding binding = orderListFragment.getBinding();
        OrderListAdapter adapter = null;
        RecyclerView recyclerView = binding != null ? binding.recyclerView : null;

        RecyclerView.Adapter currentAdapter = recyclerView != null ? recyclerView.getAdapter() : null;
        if (currentAdapter instanceof OrderListAdapter) {
            adapter = (OrderListAdapter) currentAdapter;
        }
        if (adapter != null) {
            adapter.hideFooter();
        }
    }

    /**
     * count is used as a list position, not a total: 5 scrolls until the sixth row is shown.
     */
    private static final void scrollListTo(OrderListFragment orderListFragment, int count) {
        RefreshListBinding binding = orderListFragment.getBinding();
        RecyclerView recyclerView = binding != null ? binding.recyclerView : null;
        if (recyclerView != null) {
            recyclerView.scrollToPosition(count);
        }
    }

    /**
     * The footer stays, but a later scroll to the end may request the page again.
     */
    private static final void clearAdapterLoading(OrderListFragment orderListFragment) {
        RefreshListBinding binding = orderListFragment.getBinding();
        OrderListAdapter adapter = null;
        RecyclerView recyclerView = binding != null ? binding.recyclerView : null;

        RecyclerView.Adapter currentAdapter = recyclerView != null ? recyclerView.getAdapter() : null;
        if (currentAdapter instanceof OrderListAdapter) {
            adapter = (OrderListAdapter) currentAdapter;
        }
        if (adapter != null) {
            adapter.setLoading(false);
        }
    }

    private static final void appendAdapterOrders(final OrderListFragment orderListFragment, List list) {
        RefreshListBinding binding = orderListFragment.getBinding();
        OrderListAdapter adapter = null;
        RecyclerView recyclerView = binding != null ? binding.recyclerView : null;

        RecyclerView.Adapter currentAdapter = recyclerView != null ? recyclerView.getAdapter() : null;
        if (currentAdapter instanceof OrderListAdapter) {
            adapter = (OrderListAdapter) currentAdapter;
        }
        if (adapter != null) {
            adapter.appendOrders(list);
        }
    }

    @Override
    public void showRetryPrompt() {
        ProgressOverlayView progressOverlayView;
        RefreshListBinding binding = getBinding();
        if (binding == null || (progressOverlayView = binding.progressOverlay) == null) {
            return;
        }
        progressOverlayView.showDefaultMessage();
    }

    /**
     * Posted, so the full data change from hideFooter happens outside any scroll callback or
     * layout pass in progress.
     */
    @Override
    public void hideLoadingMore() {
        RecyclerView recyclerView;
        RefreshListBinding binding = getBinding();
        if (binding == null || (recyclerView = binding.recyclerView) == null) {
            return;
        }
        recyclerView.post(() -> hideAdapterFooter(this));
    }

    /**
     * Paired with onStop so the listener only runs while the fragment is started. If the binding
     * is missing at start, nothing is registered, and removing an absent listener in onStop does
     * nothing.
     */
    @Override
    public void onStart() {
        super.onStart();
        RecyclerView recyclerView;
        RefreshListBinding binding = getBinding();
        if (binding == null || (recyclerView = binding.recyclerView) == null) {
            return;
        }
        recyclerView.addOnScrollListener(this.scrollListener);
    }

    @Override
    public void onOrderDetailsClicked(long orderId) {
    }

    @Override
    public void onStop() {
        super.onStop();
        RecyclerView recyclerView;
        RefreshListBinding binding = getBinding();
        if (binding == null || (recyclerView = binding.recyclerView) == null) {
            return;
        }
        recyclerView.removeOnScrollListener(this.scrollListener);
    }

    /**
     * Fills the message view with the no-orders text; showOrderDetails sets the same text again.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        TextView textView;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        RefreshListBinding binding = getBinding();
        if (binding != null) {
            textView = binding.textView;
        } else {
            textView = null;
        }

        if (textView != null) {
            textView.setText(getString(StringIds2.noOrders));
        }
    }

    /**
     * Takes no order: it hides the retry button, sets the no-orders text and shows the layout.
     * Each view is fetched from a fresh binding read and skipped when missing.
     */
    @Override
    public void showOrderDetails() {
        Button button;
        TextView textView;
        LinearLayout linearLayout;
        RefreshListBinding binding = getBinding();
        if (binding != null && (button = binding.retryButton) != null) {
            UiExtensionsKt.goneView(button);
        }
        RefreshListBinding binding2 = getBinding();
        if (binding2 != null) {
            textView = binding2.textView;
        } else {
            textView = null;
        }
        if (textView != null) {
            textView.setText(getString(StringIds2.noOrders));
        }
        RefreshListBinding binding3 = getBinding();
        if (binding3 != null) {
            linearLayout = binding3.layout;
        } else {
            linearLayout = null;
        }
        if (linearLayout != null) {
            UiExtensionsKt.showView(linearLayout);
        }
    }

    /**
     * showError and showError3 both go straight to the base class's handleError.
     */
    @Override
    public void showError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        handleError(error);
    }

    /**
     * Throws UninitializedPropertyAccessException while fragmentProvider is unset, so the return
     * after it is never reached.
     */
    @Override
    public FragmentFactory getFragmentFactory() {
        FragmentFactory fragmentProvider = this.fragmentProvider;
        if (fragmentProvider != null) {
            return fragmentProvider;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fragmentProvider");
        return null;
    }

    /**
     * Only ends the loading state through the base class; no message is shown here.
     */
    @Override
    public void showLoadError() {
        hideLoading2();
    }

    /**
     * Posted like appendOrders on the same view, so it runs after an append posted earlier has
     * been applied.
     */
    @Override
    public void showOrdersCount(int count) {
        RecyclerView recyclerView;
        RefreshListBinding binding = getBinding();
        if (binding == null || (recyclerView = binding.recyclerView) == null) {
            return;
        }
        recyclerView.post(() -> scrollListTo(this, count));
    }

    /**
     * Goes to search rather than popping the back stack. MainActivity first switches to search,
     * then the normal search fragment replaces this one under a fixed tag, with the back stack
     * cleared. A host of another type gets only the replacement; with no host, nothing happens.
     */
    @Override
    public void navigateBack() {
        MainActivity activity;
        FragmentActivity hostActivity = getActivity();

        if (hostActivity instanceof MainActivity) {
            activity = (MainActivity) hostActivity;
        } else {
            activity = null;
        }
        if (activity != null) {
            activity.openSearch();
        }
        FragmentActivity currentActivity = getActivity();
        if (currentActivity != null) {
            UiExtensionsKt.replaceFragmentAndClearBackStack(currentActivity, getFragmentFactory().createNormalSearchFragment(SearchNormalConnectionLaunchContext.Normal.INSTANCE), "SearchNormalConnectionFragment");
        }
    }

    /**
     * Only the loading flag is reset, posted like the other adapter changes. The footer stays
     * until hideLoadingMore, while the error goes to handleError at once.
     */
    @Override
    public void showLoadMoreError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        RecyclerView recyclerView;
        RefreshListBinding binding = getBinding();
        if (binding != null && (recyclerView = binding.recyclerView) != null) {
            recyclerView.post(() -> clearAdapterLoading(this));
        }
        showError3(error);
    }

    /**
     * Each call replaces the adapter, dropping appended pages and paging state; the old adapter's
     * scroll listener detaches itself on the next scroll. If the second binding read fails, the
     * method returns before hiding the retry button.
     */
    @Override
    public void showOrders(final List orders, boolean isUserLoggedIn) {
        RecyclerView recyclerView;
        Intrinsics.checkNotNullParameter(orders, "orders");
        RefreshListBinding binding = getBinding();
        if (binding != null) {
            recyclerView = binding.recyclerView;
        } else {
            recyclerView = null;
        }

        if (recyclerView != null) {
            RefreshListBinding binding2 = getBinding();
            if (binding2 == null) {
                return;
            }
            RecyclerView recyclerView2 = binding2.recyclerView;
            if (recyclerView2 == null) {
                return;
            }
            // The fragment is the rows' action listener, and loading more is sent to the presenter
            // as a RefreshRequest interaction.
            recyclerView.setAdapter(new OrderListAdapter(this, recyclerView2, orders, new kotlin.jvm.functions.Function0() {
                private final void refresh() {
                    OrdersPresenter presenter = getPresenter(OrderListFragment.this);
                    presenter.handleInteraction(ReservationInteraction.RefreshRequest.INSTANCE);
                }

                @Override
                public Object invoke() {
                    refresh();
                    return Unit.INSTANCE;
                }
            }));
        }
        RefreshListBinding binding3 = getBinding();
        Button button = null;
        if (binding3 != null) {
            button = binding3.retryButton;
        }
        if (button != null) {
            UiExtensionsKt.goneView(button);
        }
    }

    /**
     * Forwards the orders and the visible index range unchanged to the slide view, if one is
     * attached.
     */
    @Override
    public void showOrderSummary(List orders, int firstVisibleOrderIndex, int lastVisibleOrderIndex) {
        Intrinsics.checkNotNullParameter(orders, "orders");
        OrdersSlideView presenter2 = getPresenter2();
        if (presenter2 != null) {
            presenter2.showArchiveOrders(orders, firstVisibleOrderIndex, lastVisibleOrderIndex);
        }
    }

    public void showError3(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        handleError(error);
    }

    /**
     * Posted rather than applied at once, so insert notifications never land inside a scroll
     * callback. If the adapter is gone when the runnable runs, the list is dropped.
     */
    @Override
    public void appendOrders(final List orders) {
        RecyclerView recyclerView;
        Intrinsics.checkNotNullParameter(orders, "orders");
        RefreshListBinding binding = getBinding();
        if (binding == null || (recyclerView = binding.recyclerView) == null) {
            return;
        }
        recyclerView.post(() -> appendAdapterOrders(this, orders));
    }
}
