/*
 * On each scroll event, reads the first and last visible item positions from a horizontal list's
 * LinearLayoutManager.
 */
package app.search2;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class OrdersScrollListener extends RecyclerView.OnScrollListener {

    /**
     * The manager may be null, because the fragment passes null when it had no Context while
     * building the list.
     */
    OrdersScrollListener(LinearLayoutManager manager) {
        super();
        this.manager = manager;
    }

    final LinearLayoutManager manager;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = manager;
        if (layoutManager != null) {
            manager.findFirstVisibleItemPosition();
        }

        layoutManager = manager;
        if (layoutManager != null) {
            manager.findLastVisibleItemPosition();
        }

    }
}
