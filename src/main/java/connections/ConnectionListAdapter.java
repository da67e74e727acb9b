/*
 * Feeds a RecyclerView from a list of ConnectionListItem values by turning each item's subtype
 * into an integer view type, inflating a matching holder for that type and binding the item's data
 * into it. The same position is looked up twice, once in getItemViewType and again in
 * onBindViewHolder, so both read the current items list. Positions outside the list, or holding an
 * unrecognised item, map to the NO_ITEM code and get an empty placeholder holder. The optional
 * selection listener is handed to each connection row at bind time.
 */
package connections;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.connectionlist.ConnectionViewHolder;
import app.connectionlist.ProgressViewHolder;
import app.connectionlist.TextItemViewHolder;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;

import pl.torrevex.domain.model.ConnectionListItem;

import app.resources3.LayoutIds;

public final class ConnectionListAdapter extends RecyclerView.Adapter {
    /**
     * Raw list expected to hold ConnectionListItem values; getItemCount, getItemViewType and
     * onBindViewHolder all read it, and updateItems may replace it.
     */
    private List items;
    /**
     * Not null-checked, so it may be null and is passed as-is to every connection row.
     */
    private final IdSelectionListener listener;

    public ConnectionListAdapter(List items, IdSelectionListener listener) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.listener = listener;
    }

    /**
     * Swaps the list reference only; nothing here notifies the RecyclerView, so the displayed rows
     * change only once a notify call is made on this adapter.
     */
    public final void updateItems(List items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // getOrNull returns null for an out-of-range position instead of throwing, and null fails
        // every instanceof test below, giving NO_ITEM.
        ConnectionListItem connectionListItem = (ConnectionListItem) CollectionsKt.getOrNull(this.items, position);
        if (connectionListItem instanceof ConnectionListItem.ConnectionListConnectionItem) {
            return ConnectionListAdapter.ViewType.CONNECTION_ITEM.getCode();
        }
        if (connectionListItem instanceof ConnectionListItem.ConnectionListHeaderItem) {
            return ConnectionListAdapter.ViewType.HEADER_ITEM.getCode();
        }
        if (connectionListItem instanceof ConnectionListItem.ConnectionListProgressItem) {
            return ConnectionListAdapter.ViewType.PROGRESS_ITEM.getCode();
        }
        return ConnectionListAdapter.ViewType.NO_ITEM.getCode();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof ConnectionViewHolder) {
            // The cast is still guarded, so a mismatched item binds as null rather than throwing a
            // ClassCastException.
            Object connectionItem = CollectionsKt.getOrNull(this.items, position);
            ((ConnectionViewHolder) holder).bind(connectionItem instanceof ConnectionListItem.ConnectionListConnectionItem ? (ConnectionListItem.ConnectionListConnectionItem) connectionItem : null, this.listener);
        } else if (holder instanceof TextItemViewHolder) {
            TextItemViewHolder textItemViewHolder = (TextItemViewHolder) holder;
            Object item = CollectionsKt.getOrNull(this.items, position);
            ConnectionListItem.ConnectionListHeaderItem connectionListHeaderItem = item instanceof ConnectionListItem.ConnectionListHeaderItem ? (ConnectionListItem.ConnectionListHeaderItem) item : null;
            // A missing or non-header item binds null text.
            textItemViewHolder.bindText(connectionListHeaderItem != null ? connectionListHeaderItem.getText() : null);
        } else if (holder instanceof ProgressViewHolder) {
            ((ProgressViewHolder) holder).showIndeterminate();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The codes must stay distinct because this chain compares the plain integers from
        // getItemViewType; for example, code 1 reaches the header branch.
        if (viewType == ViewType.CONNECTION_ITEM.getCode()) {
            Object companion = ConnectionViewHolder.Companion;
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(LayoutIds.connectionItem, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
            return new ConnectionViewHolder(view);
        }
        if (viewType == ViewType.HEADER_ITEM.getCode()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.headerItem, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
            return new TextItemViewHolder(view);
        }
        if (viewType == ViewType.PROGRESS_ITEM.getCode()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.progressBar, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
            return new ProgressViewHolder(view);
        }
        // Any other code, including NO_ITEM's -1, gets a bare View with no inflated layout.
        View view = new View(parent.getContext());
        return new EmptyViewHolder(view);
    }

    /**
     * Maps each supported item kind to the int code RecyclerView uses to pick and reuse holders.
     */
    private enum ViewType {
        NO_ITEM(-1),
        CONNECTION_ITEM(0),
        HEADER_ITEM(1),
        PROGRESS_ITEM(2);

        private static final EnumEntries<ViewType> lookup = EnumEntriesKt.enumEntries(values());
        private final int code;

        ViewType(int code) {
            this.code = code;
        }

        public final int getCode() {
            return this.code;
        }
    }

    /**
     * Placeholder for unrecognised rows; it matches none of the branches in onBindViewHolder, so
     * it is never bound.
     */
    public static final class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }
}
