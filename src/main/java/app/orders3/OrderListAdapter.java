/*
 * Feeds a RecyclerView with order rows plus an optional trailing progress row, and pages through
 * orders as the user scrolls. The constructor hooks a PaginationScrollListener onto the list. When
 * the last row comes on screen and no load is pending, the listener sets the loading flag. On the
 * next UI pass it then shows the footer and calls the load-more callback. The host hands the next
 * page to appendOrders, which inserts it and clears the flag, or clears the flag itself on
 * failure; hideFooter takes the progress row away.
 */
package app.orders3;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.orders2.OrderViewHolder;
import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import java.util.List;

import orders.ui.OrderActions;

import pl.torrevex.domain.model.OrderListItem;

import kotlin.collections.CollectionsKt;

public final class OrderListAdapter extends RecyclerView.Adapter {

    /**
     * Optional; when null, reaching the end still shows the footer and sets loading, but no page
     * is asked for.
     */
    private final kotlin.jvm.functions.Function0 loadMoreCallback;
    private final OrderActions actionsListener;
    private Context context;

    /**
     * Rewritten by the scroll listener on every scroll and read straight after: the layout
     * manager's item count (a visible footer included) and the last on-screen position.
     */
    private int lastVisibleItem;
    /**
     * True from the moment a page is requested until appendOrders or the host clears it; while
     * true, scrolling requests nothing.
     */
    private boolean loading;
    private int totalItemCount;

    private boolean footerVisible;
    /**
     * Replaced rather than changed in place: CollectionsKt.plus builds a new list per added item,
     * so the caller's list is left as it was.
     */
    private List orders;

    public static final Companion Companion = new Companion(null);

    /**
     * The listener is attached at once, so the RecyclerView must already have its layout manager.
     * Any other manager type makes the cast in attachScrollListener throw, and with none, paging
     * never fires.
     */
    public OrderListAdapter(OrderActions orderActionsListener, RecyclerView recyclerView, List orders, kotlin.jvm.functions.Function0 loadMoreCallback) {
        Intrinsics.checkNotNullParameter(orderActionsListener, "orderActionsListener");
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(orders, "orders");

        this.actionsListener = orderActionsListener;
        this.orders = orders;
        this.loadMoreCallback = loadMoreCallback;
        attachScrollListener(recyclerView);
    }

    /**
     * Accessors through which the nested listener reads and writes this adapter's private paging
     * fields.
     */
    public static final /* synthetic */ int access$getLastVisibleItem$p(OrderListAdapter orderListAdapter) {
        return orderListAdapter.lastVisibleItem;
    }

    public static final /* synthetic */ kotlin.jvm.functions.Function0 access$getLoadMoreCallback$p(OrderListAdapter orderListAdapter) {
        return orderListAdapter.loadMoreCallback;
    }

    public static final /* synthetic */ int access$getTotalItemCount$p(OrderListAdapter orderListAdapter) {
        return orderListAdapter.totalItemCount;
    }

    public static final /* synthetic */ void access$setLastVisibleItem$p(OrderListAdapter orderListAdapter, int value) {
        orderListAdapter.lastVisibleItem = value;
    }

    public static final /* synthetic */ void access$setTotalItemCount$p(OrderListAdapter orderListAdapter, int value) {
        orderListAdapter.totalItemCount = value;
    }

    /**
     * Inflated without attaching to the parent, since RecyclerView adds the row itself; every
     * order row shares the one actions listener.
     */
    private final OrderViewHolder createOrderHolder(ViewGroup viewGroup) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.orderItem, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");

        return new OrderViewHolder(inflate, this.actionsListener);
    }

    /**
     * Binds nothing at a position past the last order, which is the footer's slot, or for a holder
     * that is not an order holder.
     */
    private final void bindOrderItem(RecyclerView.ViewHolder holder, int position) {
        OrderListItem orderListItem = (OrderListItem) CollectionsKt.getOrNull(this.orders, position);
        if (orderListItem != null) {
            OrderViewHolder orderViewHolder = (holder instanceof OrderViewHolder) ? (OrderViewHolder) holder : null;
            if (orderViewHolder != null) {
                orderViewHolder.bind(orderListItem);
            }
        }
    }

    private final void attachScrollListener(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager, this));
    }

    /**
     * Inserts and notifies one item at a time, then clears loading so a later scroll to the end
     * can ask again. With 10 orders and 2 new ones, inserts are notified at 10, then 11. An empty
     * list only clears the flag.
     */
    public final void appendOrders(List orders) {
        Intrinsics.checkNotNullParameter(orders, "orders");
        for (Object next : orders) {
            this.orders = CollectionsKt.plus(this.orders, (OrderListItem) next);
            // Each order goes in at the end of the list, before the footer.
            notifyItemInserted(this.orders.size() - 1);
        }
        this.loading = false;
    }

    public final boolean isLoading() {
        return this.loading;
    }

    /**
     * The footer stops counting towards getItemCount(), so the item count drops by one.
     */
    public final void hideFooter() {
        this.footerVisible = false;
        notifyDataSetChanged();
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * The footer's position equals the order count, so with 10 orders it is inserted at 10,
     * matching getItemViewType.
     */
    public final void showFooter() {
        this.footerVisible = true;
        notifyItemInserted(this.orders.size());
    }

    @Override
    public int getItemCount() {
        return this.orders.size() + (this.footerVisible ? 1 : 0);
    }

    // The position right after the last order holds the progress footer (type 0).
    @Override
    public int getItemViewType(int position) {
        return position == this.orders.size() ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof OrderProgressHolder) {
            ProgressBar progressBar = ((OrderProgressHolder) holder).getProgressBar();
            if (progressBar != null) {
                progressBar.setIndeterminate(true);
                return;
            }
            return;
        }
        bindOrderItem(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (this.context == null) {
            this.context = viewGroup.getContext();
        }
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        if (viewType != 1) {
            View inflate = from.inflate(LayoutIds.orderProgress, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");

            return new OrderProgressHolder(inflate);
        }
        return createOrderHolder(viewGroup);
    }

    /** Shows the footer and requests the next page once the end of the list is reached. */
    public static final class PaginationScrollListener extends RecyclerView.OnScrollListener {
        private final OrderListAdapter adapter;
        private final LinearLayoutManager layoutManager;

        PaginationScrollListener(LinearLayoutManager layoutManager, OrderListAdapter orderListAdapter) {
            this.layoutManager = layoutManager;
            this.adapter = orderListAdapter;
        }

        /**
         * Runs posted from onScrolled, because RecyclerView rejects adapter change notifications
         * made inside a scroll callback.
         */
        private static final void loadNextPage(OrderListAdapter orderListAdapter) {
            orderListAdapter.showFooter();
            kotlin.jvm.functions.Function0 loadMoreCallback = access$getLoadMoreCallback$p(orderListAdapter);
            if (loadMoreCallback != null) {
                loadMoreCallback.invoke();
            }
            orderListAdapter.setLoading(true);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            super.onScrolled(recyclerView, dx, dy);
            RecyclerView.LayoutManager manager = this.layoutManager;
            // Each adapter adds its own listener. Once the list holds a different adapter, this
            // one removes itself on its next scroll instead of paging the old adapter.
            if (recyclerView.getAdapter() != null && recyclerView.getAdapter() != this.adapter) {
                recyclerView.removeOnScrollListener(this);
                return;
            }
            if (manager != null) {
                OrderListAdapter orderListAdapter = this.adapter;
                OrderListAdapter.access$setTotalItemCount$p(orderListAdapter, manager.getItemCount());
                OrderListAdapter.access$setLastVisibleItem$p(orderListAdapter, this.layoutManager.findLastVisibleItemPosition());
                // Fires once the final row is on screen: with 10 rows, lastVisible 9 gives 10 <=
                // 10. Loading is set before posting so scroll events in between queue no second
                // request.
                if (!orderListAdapter.isLoading() && OrderListAdapter.access$getTotalItemCount$p(orderListAdapter) <= OrderListAdapter.access$getLastVisibleItem$p(orderListAdapter) + 1) {
                    orderListAdapter.setLoading(true);
                    recyclerView.post(() -> loadNextPage(orderListAdapter));
                }
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * The bar is looked up once per holder and stays null if the layout has no view with that id.
     */
    public static final class OrderProgressHolder extends RecyclerView.ViewHolder {
        private ProgressBar progressBar;

        public OrderProgressHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            this.progressBar = (ProgressBar) view.findViewById(ResourceIds.progressBar);
        }

        public final ProgressBar getProgressBar() {
            return this.progressBar;
        }
    }
}
