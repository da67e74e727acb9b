/*
 * Connects a ConnectionListFragment to its inflated layout. The constructor fills each @BindView
 * field of the fragment from the source view by resource id. It also gives four views click
 * listeners that call the matching @OnClick handler. a() undoes all of this, and calling it a
 * second time throws.
 */
package pl.melvoza.garralix.view.search.connectionlist;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.c.b;
import butterknife.c.c;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.melvoza.garralix.ui.normaloffer.connectionlist.ConnectionSwipeRefreshLayout;
import pl.torrevex.R;

public class ConnectionListFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by a(); a null value means this binding has already been released.
     */
    private ConnectionListFragment target;
    /**
     * These references are kept only so that a() can detach the click listeners.
     */
    private View retryButtonView;
    private View favouriteButtonView;
    private View filterButtonView;
    private View resetFiltersView;

    public ConnectionListFragment_ViewBinding(final ConnectionListFragment target, View source) {
        this.target = target;

        target.connectionsRecyclerView = c.d(source, R.id.connection_list_recycler_view, "field 'connectionsRecyclerView'", RecyclerView.class);
        target.connectionSwipeRefreshLayout = c.d(source, R.id.connection_list_swipe_refresh_layout, "field 'connectionSwipeRefreshLayout'", ConnectionSwipeRefreshLayout.class);
        target.loadingLayout = c.d(source, R.id.connection_list_loading_content, "field 'loadingLayout'", LinearLayout.class);
        target.emptyLayout = c.d(source, R.id.connection_list_empty_layout, "field 'emptyLayout'", LinearLayout.class);
        // The retry, favourite and filter buttons are both fields and click targets, so each view
        // is stored in the fragment field and in a holder here.
        View view = c.c(source, R.id.retryButton, "field 'retryButton' and method 'onRetryButtonClicked'");
        target.retryButton = c.b(view, R.id.retryButton, "field 'retryButton'", Button.class);
        retryButtonView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onRetryButtonClicked();
            }
        });
        target.filtersProgressBar = c.d(source, R.id.contentProgress, "field 'filtersProgressBar'", ProgressBar.class);
        target.alertTextView = c.d(source, R.id.connection_list_alert, "field 'alertTextView'", TextView.class);
        view = c.c(source, R.id.connection_list_favourite_button, "field 'mFavouriteButton' and method 'onFavouriteButtonClicked'");
        target.mFavouriteButton = c.b(view, R.id.connection_list_favourite_button, "field 'mFavouriteButton'", FloatingActionButton.class);
        favouriteButtonView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onFavouriteButtonClicked();
            }
        });
        target.mStartStation = c.d(source, R.id.toolbarStartStationTextView, "field 'mStartStation'", TextView.class);
        target.mEndStation = c.d(source, R.id.toolbarEndStationTextView, "field 'mEndStation'", TextView.class);
        view = c.c(source, R.id.toolbar_right_button, "field 'mFilterButton' and method 'onFilterButtonClicked'");
        target.mFilterButton = c.b(view, R.id.toolbar_right_button, "field 'mFilterButton'", ImageButton.class);
        filterButtonView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onFilterButtonClicked();
            }
        });
        // The reset-filters view has a click handler but no fragment field, so it is kept only in
        // resetFiltersView.
        view = c.c(source, R.id.connection_list_reset_filters, "method 'onResetConnectionFiltersClicked'");
        resetFiltersView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onResetConnectionFiltersClicked();
            }
        });
    }

    @Override
    public void a() {
        ConnectionListFragment target = this.target;
        // A second call finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // With these fields null, the fragment's null checks in showLoading, cancelRequests and
        // the refresh handlers take their skip branches.
        target.connectionsRecyclerView = null;
        target.connectionSwipeRefreshLayout = null;
        target.loadingLayout = null;
        target.emptyLayout = null;
        target.retryButton = null;
        target.filtersProgressBar = null;
        target.alertTextView = null;
        target.mFavouriteButton = null;
        target.mStartStation = null;
        target.mEndStation = null;
        target.mFilterButton = null;

        // The listeners are removed so that these views no longer call into the fragment.
        retryButtonView.setOnClickListener(null);
        retryButtonView = null;
        favouriteButtonView.setOnClickListener(null);
        favouriteButtonView = null;
        filterButtonView.setOnClickListener(null);
        filterButtonView = null;
        resetFiltersView.setOnClickListener(null);
        resetFiltersView = null;
    }
}
