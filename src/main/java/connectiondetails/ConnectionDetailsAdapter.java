/*
 * Feeds a list of connection detail items into a RecyclerView in three steps. getItemViewType maps
 * each item's subtype to an integer code, onCreateViewHolder inflates a matching holder for that
 * code, and onBindViewHolder calls that holder's bind method. Train, change, direct-connection and
 * header items each get their own holder, and change and direct-connection rows share the
 * text-only layout. Any other code gets an EmptyViewHolder around a plain View. The listener is
 * handed only to train rows, along with a compact flag computed from the list size.
 */
package connectiondetails;

import kotlin.jvm.internal.Intrinsics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.connection.ConnectionDetailsItemListener;
import app.resources3.LayoutIds;

import java.util.List;

import pl.torrevex.domain.model.ConnectionDetailsListItem;

import kotlin.collections.CollectionsKt;

public final class ConnectionDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored as passed in, and read by getItemCount and by every position lookup.
     */
    private final List<? extends ConnectionDetailsListItem> items;
    /**
     * May be null, and is passed to train holders unchanged.
     */
    private final ConnectionDetailsItemListener listener;

    /**
     * Used for view types the adapter does not recognise. onBindViewHolder has no branch for it,
     * so its view is never bound.
     */
    public static final class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }

    public ConnectionDetailsAdapter(List<? extends ConnectionDetailsListItem> items, ConnectionDetailsItemListener connectionDetailsItemListener) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.listener = connectionDetailsItemListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    // View type codes returned by getItemViewType
    private enum ItemType {
        /**
         * Code for positions whose item is null, out of range or of an unhandled subtype.
         * onCreateViewHolder turns it into an EmptyViewHolder.
         */
        NO_ITEM(-1),
        TRAIN_ITEM(0),
        HEADER_ITEM(1),
        DIRECT_CONNECTION_ITEM(2),
        CHANGE_ITEM(3);

        private static final EnumEntries<ItemType> entries = EnumEntriesKt.enumEntries(values());
        /**
         * The value returned by getItemViewType and compared in onCreateViewHolder, so the codes
         * of the different constants must stay distinct.
         */
        private final int code;

        ItemType(int i) {
            this.code = i;
        }

        public final int getCode() {
            return this.code;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        // getOrNull returns null for an out-of-range position instead of throwing. Null fails
        // every instanceof test below, so such a position yields NO_ITEM (-1).
        ConnectionDetailsListItem connectionDetailsListItem = (ConnectionDetailsListItem) CollectionsKt.getOrNull(this.items, position);
        // Subtypes are tested in order: train, change, direct connection, header. For example, a
        // ConnectionDetailsChangeItem gives CHANGE_ITEM, code 3.
        return connectionDetailsListItem instanceof ConnectionDetailsListItem.ConnectionDetailsTrainItem ? ItemType.TRAIN_ITEM.getCode() : connectionDetailsListItem instanceof ConnectionDetailsListItem.ConnectionDetailsChangeItem ? ItemType.CHANGE_ITEM.getCode() : connectionDetailsListItem instanceof ConnectionDetailsListItem.ConnectionDetailsDirectConnectionItem ? ItemType.DIRECT_CONNECTION_ITEM.getCode() : connectionDetailsListItem instanceof ConnectionDetailsListItem.ConnectionDetailsHeaderItem ? ItemType.HEADER_ITEM.getCode() : ItemType.NO_ITEM.getCode();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Dispatch goes by holder class, not by view type. Each branch re-reads the item and casts
        // it only when the subtype matches; otherwise it passes null so the holder hides or skips
        // itself.
        if (holder instanceof TrainViewHolder) {
            // The compact flag passed below is true only when the whole list has exactly two
            // items, whatever their kinds.
            Object item = CollectionsKt.getOrNull(this.items, position);
            ((TrainViewHolder) holder).bind10(item instanceof ConnectionDetailsListItem.ConnectionDetailsTrainItem ? (ConnectionDetailsListItem.ConnectionDetailsTrainItem) item : null, this.listener, this.items.size() == 2);
            // The return keeps the train branch separate from the else-if chain that follows; it
            // has no other effect.
            return;
        }
        if (holder instanceof ChangeItemViewHolder) {
            Object item = CollectionsKt.getOrNull(this.items, position);
            ((ChangeItemViewHolder) holder).bind7(item instanceof ConnectionDetailsListItem.ConnectionDetailsChangeItem ? (ConnectionDetailsListItem.ConnectionDetailsChangeItem) item : null);
        } else if (holder instanceof DirectConnectionViewHolder) {
            Object item = CollectionsKt.getOrNull(this.items, position);
            ((DirectConnectionViewHolder) holder).bind8(item instanceof ConnectionDetailsListItem.ConnectionDetailsDirectConnectionItem ? (ConnectionDetailsListItem.ConnectionDetailsDirectConnectionItem) item : null);
        } else if (holder instanceof HeaderViewHolder) {
            Object item = CollectionsKt.getOrNull(this.items, position);
            ((HeaderViewHolder) holder).bind9(item instanceof ConnectionDetailsListItem.ConnectionDetailsHeaderItem ? (ConnectionDetailsListItem.ConnectionDetailsHeaderItem) item : null);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Each code checked here must match a code produced by getItemViewType. Otherwise the item
        // falls through to EmptyViewHolder.
        if (viewType == ItemType.TRAIN_ITEM.getCode()) {
            View trainView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.TRAIN_ITEM, parent, false);
            Intrinsics.checkNotNullExpressionValue(trainView, "inflate(...)");
            return new TrainViewHolder(trainView);
        }
        // Change and direct-connection rows inflate the same TEXT_ONLY_ITEM layout, but each gets
        // its own holder class so the dispatch in onBindViewHolder can tell them apart.
        if (viewType == ItemType.CHANGE_ITEM.getCode()) {
            View changeView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.TEXT_ONLY_ITEM, parent, false);
            Intrinsics.checkNotNullExpressionValue(changeView, "inflate(...)");
            return new ChangeItemViewHolder(changeView);
        }
        if (viewType == ItemType.DIRECT_CONNECTION_ITEM.getCode()) {
            View directView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.TEXT_ONLY_ITEM, parent, false);
            Intrinsics.checkNotNullExpressionValue(directView, "inflate(...)");
            return new DirectConnectionViewHolder(directView);
        }
        // Any code other than the four handled ones, including NO_ITEM's -1, gets a bare View with
        // no layout parameters set here.
        if (viewType != ItemType.HEADER_ITEM.getCode()) {
            return new EmptyViewHolder(new View(parent.getContext()));
        }
        View headerView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.HEADER_ITEM, parent, false);
        Intrinsics.checkNotNullExpressionValue(headerView, "inflate(...)");
        return new HeaderViewHolder(headerView);
    }
}
