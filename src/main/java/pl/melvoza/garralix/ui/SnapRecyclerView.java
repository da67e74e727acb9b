/*
 * A horizontally scrolling list that snaps its items into place, paired with an adapter base that
 * sizes each item from the screen width. The constructor installs a horizontal LinearLayoutManager
 * and attaches a snap helper to this view. SnapViewHolder finds snap_root_layout in each item
 * view, and SnapAdapter's onBindViewHolder sets that layout's padding and width by position. Every
 * item layout therefore needs that id.
 */
package pl.melvoza.garralix.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.p;

import shared.ui.base.utils.CameraUpdates;

import pl.torrevex.R;

public class SnapRecyclerView extends RecyclerView {

    public SnapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    private void initLayout(Context context) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        setLayoutManager(layoutManager);

        SnapHelper snapHelper = new p();
        snapHelper.attachToRecyclerView(this);
    }

    public static abstract class SnapAdapter<VH extends SnapViewHolder> extends RecyclerView.Adapter<VH> {

        private final int edgePadding;
        private final int itemPadding;
        private final int edgeItemWidth;
        private final int itemWidth;

        public SnapAdapter(Context context) {
            // All sizes are computed once, when the adapter is created. The widths come from the
            // full screen width in the system display metrics, not from this view's measured
            // width.
            edgePadding = CameraUpdates.dpToPx(context, 16f);
            itemPadding = CameraUpdates.dpToPx(context, 4f);

            int edgeItemMargin = CameraUpdates.dpToPx(context, 20f);
            // For example, if the screen is 1080 px wide and the margins come to 60 px and 120 px,
            // edge items are 1020 px wide and inner items 960 px.
            edgeItemWidth = Resources.getSystem().getDisplayMetrics().widthPixels - edgeItemMargin;

            int regularItemMargin = CameraUpdates.dpToPx(context, 40f);
            itemWidth = Resources.getSystem().getDisplayMetrics().widthPixels - regularItemMargin;
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            // The current height is read before the params are replaced, so it carries over and
            // only the width changes.
            final int height = holder.rootLayout.getLayoutParams().height;

            // The first and last items are wider and get the larger padding on their outer side
            if (position == 0) {
                holder.rootLayout.setPadding(edgePadding, itemPadding, itemPadding, itemPadding);
                holder.rootLayout.setLayoutParams(new ViewGroup.LayoutParams(edgeItemWidth, height));
            }
            else if (position == getItemCount() - 1) {
                holder.rootLayout.setPadding(itemPadding, itemPadding, edgePadding, itemPadding);
                holder.rootLayout.setLayoutParams(new ViewGroup.LayoutParams(edgeItemWidth, height));
            }
            else {
                holder.rootLayout.setPadding(itemPadding, itemPadding, itemPadding, itemPadding);
                holder.rootLayout.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, height));
            }
        }
    }

    public static abstract class SnapViewHolder extends RecyclerView.ViewHolder {

        /**
         * Left package-private so SnapAdapter can resize it. It is null when the item view has no
         * snap_root_layout.
         */
        ViewGroup rootLayout;

        public SnapViewHolder(View v) {
            super(v);
            rootLayout = v.findViewById(R.id.snap_root_layout);
        }
    }
}
