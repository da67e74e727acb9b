/*
 * Binds a list of order items to OrderViewHolder rows. Each row is inflated from the ORDER_ITEM
 * layout and gets the same OrderActions listener for clicks.
 */
package ui.tickets;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.orders2.OrderViewHolder;
import app.resources3.LayoutIds;
import orders.ui.OrderActions;

import java.util.List;

import pl.torrevex.domain.model.OrderListItem;

import kotlin.collections.CollectionsKt;

public final class OrderListAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list is held directly, so the item count follows that list's current size.
     */
    private final List orders;
    private final OrderActions listener;

    public OrderListAdapter(List orders, OrderActions orderActionsListener) {
        Intrinsics.checkNotNullParameter(orders, "orders");
        Intrinsics.checkNotNullParameter(orderActionsListener, "orderActionsListener");
        this.orders = orders;
        this.listener = orderActionsListener;
    }

    /**
     * Positions outside the list give null from getOrNull, and the holder is then left as it was.
     * For example, with three orders, position 3 binds nothing.
     */
    public void bindItem(OrderViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        OrderListItem item = (OrderListItem) CollectionsKt.getOrNull(orders, position);
        if (item != null) {
            holder.bind(item);
        }
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.ORDER_ITEM, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new OrderViewHolder(inflate, listener);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates OrderViewHolder instances.
        bindItem((OrderViewHolder) viewHolder, position);
    }
}
