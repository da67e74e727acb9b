/*
 * Wraps the standard linear RecyclerView layout so that an IndexOutOfBoundsException thrown while
 * laying out children is swallowed instead of crashing.
 */
package pl.melvoza.torrevex.ui.orders.archive;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class WrapContentLinearLayoutManager extends LinearLayoutManager {
    public WrapContentLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // If the exception is thrown partway through, this pass ends early and nothing here
            // retries the layout.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException ignored) {
            // Inconsistent adapter state during layout is ignored on purpose
        }
    }
}
