/*
 * Wires BaseOrderFragment's RecyclerView, SwipeRefreshLayout and empty-view container from the
 * given root view by resource id, and unbind sets all three to null. Because the fields become
 * null, BaseOrderFragment.hideRefreshing checks swipeRefreshLayout before using it.
 */
package pl.melvoza.garralix.view.orders;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.torrevex.R;

public class BaseOrderFragment_ViewBinding implements Unbinder {
  private BaseOrderFragment target;

  public BaseOrderFragment_ViewBinding(BaseOrderFragment target, View source) {
    this.target = target;

    target.ordersRecyclerView = Utils.d(source, R.id.orders_recycler_view, "field 'ordersRecyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.d(source, R.id.orders_swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mEmptyViewContainer = Utils.d(source, R.id.orders_empty_view_container, "field 'mEmptyViewContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaseOrderFragment target = this.target;
    // The target reference is cleared before the fields, so a repeated unbind throws instead of
    // touching the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ordersRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.mEmptyViewContainer = null;
  }
}
