/*
 * A horizontal list that settles one item at a time. The nested adapter base sizes each item's
 * container from the screen width, so that part of the next item can show. The first and last
 * items are wider and get a 16 dp outer pad, while inner items get 4 dp on all sides.
 * ItemViewHolder looks up the container that the adapter resizes in onBindViewHolder.
 */
package pl.melvoza.torrevex.view;

import app.resources3.ResourceIds;
import app.ui.UiUtils;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class SnapRecyclerView extends RecyclerView {

    public SnapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // PagerSnapHelper ends each fling or drag with a single item snapped into place.
        new androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(this);
    }

    public static abstract class SnapItemAdapter extends Adapter<ItemViewHolder> {
        private final int edgePadding;
        private final int innerPadding;
        private final int edgeItemWidth;
        private final int itemWidth;

        public SnapItemAdapter(Context context) {
            super();
            // Widths come from the system display metrics, not from this view. On a 1080 px screen
            // where 20 dp is 55 px and 40 dp is 110 px, edge items are 1025 px wide and inner
            // items 970 px.
            edgeItemWidth = Resources.getSystem().getDisplayMetrics().widthPixels - UiUtils.INSTANCE.dpToPx(context, 20);
            itemWidth = Resources.getSystem().getDisplayMetrics().widthPixels - UiUtils.INSTANCE.dpToPx(context, 40);
            edgePadding = UiUtils.INSTANCE.dpToPx(context, 16);
            innerPadding = UiUtils.INSTANCE.dpToPx(context, 4);
        }

        // First and last items are wider and get extra padding on their outer side.
        @Override
        public void onBindViewHolder(ItemViewHolder itemViewHolder, int position) {
            // The existing height is kept, and only the width and padding change per position.
            int height = itemViewHolder.getContainer().getLayoutParams().height;
            // With a single item, position 0 takes this branch, so that item gets only the left
            // edge pad.
            if (position == 0) {
                itemViewHolder.getContainer().setPadding(edgePadding, innerPadding, innerPadding, innerPadding);
                itemViewHolder.getContainer().setLayoutParams(new ViewGroup.LayoutParams(edgeItemWidth, height));
            } else if (position == getItemCount() - 1) {
                itemViewHolder.getContainer().setPadding(innerPadding, innerPadding, edgePadding, innerPadding);
                itemViewHolder.getContainer().setLayoutParams(new ViewGroup.LayoutParams(edgeItemWidth, height));
            } else {
                itemViewHolder.getContainer().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
                itemViewHolder.getContainer().setLayoutParams(new ViewGroup.LayoutParams(itemWidth, height));
            }
        }
    }

    public static abstract class ItemViewHolder extends ViewHolder {
        private ViewGroup itemContainer;

        public ItemViewHolder(View view) {
            super(view);
            // The container is found by this id in the item view, and the adapter resizes and pads
            // it on every bind.
            itemContainer = view.findViewById(ResourceIds.itemContainer);
        }

        public final ViewGroup getContainer() {
            return itemContainer;
        }
    }
}
