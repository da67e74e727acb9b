/*
 * Shows the connection search results in a fragment driven by ConnectionListPresenter through the
 * ConnectionListView interface. createSavedState turns the fragment's argument bundle into a
 * ConnectionSearch, and the presenter then calls the view methods to fill the list, switch the
 * state layout, progress overlays and toolbar. The methods at the end of the class map the
 * presenter's calls onto the lower-level view methods above them. User input goes the other way:
 * button clicks, scrolling near the end, pull-to-refresh, row selection and fragment results from
 * the filter and details screens each become a ConnectionListInteraction passed to
 * presenter.onInteraction. The binding, the adapter and the scroll listener are the shared state.
 * The binding only exists between onCreateView and onDestroyView, and the adapter only exists
 * after the first showConnections call.
 */
package app.connections.ui;

import app.binding.ConnectionListBinding;
import app.binding.LinearButtonsBinding;
import app.binding.ToolbarActionsBinding;

import app.connections2.ConnectionListInteraction;
import app.connections2.ConnectionListPresenter;
import app.connections2.ConnectionListView;

import app.mvp.MvpFragment;

import app.resources3.DrawableIds;
import app.resources3.ResourceIds;
import app.resources3.StringIds2;

import app.ui.DialogHelper;

import app.ui.util.UiExtensionsKt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import connections.ConnectionListAdapter;
import connections.IdSelectionListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.melvoza.torrevex.ui.main.MainActivity;
import pl.melvoza.torrevex.ui.search.connectionlist.views.ConnectionSwipeRefreshLayout;
import pl.melvoza.torrevex.view.ProgressOverlayView;
import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.ConnectionFilter;
import pl.torrevex.domain.model.ConnectionListDTO;
import pl.torrevex.domain.model.SpecialEvent;
import pl.torrevex.domain.model.Station;

import java.util.List;

import ui.fragments.FragmentFactory;

/**
 * The lint warning is suppressed for the whole class because updateConnections and refreshAdapter
 * both call notifyDataSetChanged, which rebinds every visible row.
 */
@SuppressLint("NotifyDataSetChanged")
public final class ConnectionListFragment extends MvpFragment<
        ConnectionSearch,
        ConnectionListView,
        ConnectionListPresenter
        > implements ConnectionListView, IdSelectionListener {

    /**
     * The companion has no members beyond its constructors. Passing null selects the public
     * constructor, which only forwards to the private one.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * This field is public and must be assigned from outside before any navigation method runs.
     * getFragmentProvider throws if it is still null when openAuthSlide, openFilterDialog,
     * openConnectionDetails or showSpecialEvent need it.
     */
    public FragmentFactory fragmentProvider;

    /**
     * Set in onCreateView and cleared in onDestroyView, and null outside that span.
     */
    private ConnectionListBinding binding;
    /**
     * This field is null until the first showConnections call, and setListItems uses that to
     * choose between creating and updating. Each showConnections call replaces it with a new
     * adapter, and onDestroyView does not clear it.
     */
    private ConnectionListAdapter adapter;
    /**
     * The scroll listener last added to the list, removed before another one is added.
     */
    private RecyclerView.OnScrollListener scrollListener;

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored. This constructor exists so the static field above can
         * build the single companion instance.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // By the time this runs, onCreateView has set the binding. The listener setup below
        // depends on that, because each of its steps is skipped when the binding is null.
        super.onViewCreated(view, savedInstanceState);
        setupButtonListeners();
        // Result listeners are registered on each view creation. A new registration for the same
        // key replaces the earlier one, so repeated calls do not stack.
        registerResultListeners();
    }

    @Override
    public ConnectionSearch createSavedState() {
        // Missing arguments or a missing DTO still give a usable state: null stations and via
        // list, an empty date string, a fresh default filter and a false arrival flag.
        ConnectionSearch searchResult;
        Bundle argBundle = getArguments();
        ConnectionListDTO connectionList = argBundle != null ? (ConnectionListDTO) getSerializableCompat(argBundle, "connectionsListTag", ConnectionListDTO.class) : null;
        String searchDate = connectionList != null ? connectionList.getSearchDate() : null;
        // Dates longer than 19 characters are cut to their first 19
        String date;
        // For example, a 25-character value keeps only its first 19 characters, a 10-character
        // value is kept whole, and a null value becomes the empty string.
        if (searchDate != null && searchDate.length() > 19) {
            date = searchDate.substring(0, 19);
        } else {
            date = searchDate != null ? searchDate : "";
        }
        Station startStation = connectionList != null ? connectionList.getStartStation() : null;
        Station endStation = connectionList != null ? connectionList.getEndStation() : null;
        List viaStations = connectionList != null ? connectionList.getViaStations() : null;
        ConnectionFilter connectionFilter = connectionList != null ? connectionList.getConnectionFilter() : null;
        // The DTO may carry no filter. A new ConnectionFilter is used then, so ConnectionSearch
        // always receives a non-null filter.
        if (connectionFilter == null) {
            connectionFilter = new ConnectionFilter();
        }
        // The arguments are start, end, via stations, cut date, filter and arrival flag, in that
        // order. The flag is false when no DTO was found.
        searchResult = new ConnectionSearch(startStation, endStation, viaStations, date, connectionFilter, connectionList != null ? connectionList.isDateArrival() : false);
        return searchResult;
    }

    @Override
    public void showConnections(List connections) {
        Intrinsics.checkNotNullParameter(connections, "connections");
        // The fragment passes itself as the IdSelectionListener, so row selections made in this
        // adapter come back through onIdSelected.
        this.adapter = new ConnectionListAdapter(connections, this);
        ConnectionListBinding connectionListBinding = this.binding;
        if (connectionListBinding != null) {
            RecyclerView rv = connectionListBinding.connectionList;
            if (rv != null) {
                rv.setAdapter(this.adapter);
                // This block only runs while the list has no item decorations. It turns off change
                // animations so that full data-set notifications redraw rows in place instead of
                // cross-fading them.
                if (rv.getItemDecorationCount() == 0) {
                    RecyclerView.ItemAnimator itemAnimator = rv.getItemAnimator();
                    if (itemAnimator instanceof SimpleItemAnimator) {
                        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
                    }
                    rv.setHasFixedSize(false);
                }
            }
        }
        // The scroll and refresh listeners are set on every call, after the new adapter is
        // set, each replacing the one set before.
        setupScrollListener();
        setupRefreshListener();
    }

    @Override
    public void updateConnections(List connections) {
        Intrinsics.checkNotNullParameter(connections, "connections");
        // This does nothing when no adapter exists yet. setListItems avoids that case by sending
        // the first list to showConnections instead.
        ConnectionListAdapter it = this.adapter;
        if (it != null) {
            it.updateItems(connections);
        }
        RecyclerView.Adapter adapter = this.adapter;
        if (adapter != null) {
            // The adapter first receives the new items and then a full data-set change
            // notification, so every visible row is rebound.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showEmptyState(String message) {
        ImageView icon;
        TextView textView;
        ConnectionListBinding connectionListBinding = this.binding;
        if (connectionListBinding != null) {
            LinearButtonsBinding linearButtonsBinding = connectionListBinding.toolbarInclude;
            if (linearButtonsBinding != null) {
                icon = linearButtonsBinding.imageView;
            } else {
                icon = null;
            }
        } else {
            icon = null;
        }
        if (icon != null) {
            Context ctx = requireContext();
            icon.setImageDrawable(ctx != null ? ContextCompat.getDrawable(ctx, DrawableIds.drawableSmall18) : null);
        }
        ConnectionListBinding connectionListBinding2 = this.binding;
        if (connectionListBinding2 != null) {
            LinearButtonsBinding linearButtonsBinding2 = connectionListBinding2.toolbarInclude;
            if (linearButtonsBinding2 != null) {
                textView = linearButtonsBinding2.titleText;
            } else {
                textView = null;
            }
        } else {
            textView = null;
        }
        if (textView != null) {
            // A null message gives the plain empty text. Otherwise the message fills the format
            // string, as when showApiError passes its code, while showEmptyResults passes null.
            textView.setText(message != null ? getString(StringIds2.search_empty_format, message) : getString(StringIds2.search_empty_text));
        }
        ConnectionListBinding connectionListBinding3 = this.binding;
        if (connectionListBinding3 != null) {
            LinearButtonsBinding linearButtonsBinding3 = connectionListBinding3.toolbarInclude;
            if (linearButtonsBinding3 != null) {
                Button button = linearButtonsBinding3.firstButton;
                if (button != null) {
                    UiExtensionsKt.goneView(button);
                }
            }
        }
        ConnectionListBinding connectionListBinding4 = this.binding;
        if (connectionListBinding4 != null) {
            LinearButtonsBinding linearButtonsBinding4 = connectionListBinding4.toolbarInclude;
            if (linearButtonsBinding4 != null) {
                Button button2 = linearButtonsBinding4.secondButton;
                if (button2 != null) {
                    UiExtensionsKt.showView(button2);
                }
            }
        }
        ConnectionListBinding connectionListBinding5 = this.binding;
        if (connectionListBinding5 != null) {
            LinearButtonsBinding linearButtonsBinding5 = connectionListBinding5.toolbarInclude;
            if (linearButtonsBinding5 != null) {
                LinearLayout container = linearButtonsBinding5.contentLayout;
                if (container != null) {
                    UiExtensionsKt.showView(container);
                }
            }
        }
    }

    @Override
    public void showNoConnections() {
        ImageView icon;
        TextView textView;
        ConnectionListBinding connectionListBinding = this.binding;
        if (connectionListBinding != null) {
            LinearButtonsBinding linearButtonsBinding = connectionListBinding.toolbarInclude;
            if (linearButtonsBinding != null) {
                icon = linearButtonsBinding.imageView;
            } else {
                icon = null;
            }
        } else {
            icon = null;
        }
        if (icon != null) {
            Context ctx = requireContext();
            icon.setImageDrawable(ctx != null ? ContextCompat.getDrawable(ctx, DrawableIds.drawableWide7) : null);
        }
        ConnectionListBinding connectionListBinding2 = this.binding;
        if (connectionListBinding2 != null) {
            LinearButtonsBinding linearButtonsBinding2 = connectionListBinding2.toolbarInclude;
            if (linearButtonsBinding2 != null) {
                textView = linearButtonsBinding2.titleText;
            } else {
                textView = null;
            }
        } else {
            textView = null;
        }
        if (textView != null) {
            textView.setText(getString(StringIds2.no_connections_text));
        }
        ConnectionListBinding connectionListBinding3 = this.binding;
        if (connectionListBinding3 != null) {
            LinearButtonsBinding linearButtonsBinding3 = connectionListBinding3.toolbarInclude;
            if (linearButtonsBinding3 != null) {
                Button button = linearButtonsBinding3.firstButton;
                if (button != null) {
                    UiExtensionsKt.goneView(button);
                }
            }
        }
        ConnectionListBinding connectionListBinding4 = this.binding;
        if (connectionListBinding4 != null) {
            LinearButtonsBinding linearButtonsBinding4 = connectionListBinding4.toolbarInclude;
            if (linearButtonsBinding4 != null) {
                Button button2 = linearButtonsBinding4.secondButton;
                if (button2 != null) {
                    UiExtensionsKt.goneView(button2);
                }
            }
        }
        ConnectionListBinding connectionListBinding5 = this.binding;
        if (connectionListBinding5 != null) {
            LinearButtonsBinding linearButtonsBinding5 = connectionListBinding5.toolbarInclude;
            if (linearButtonsBinding5 != null) {
                LinearLayout container = linearButtonsBinding5.contentLayout;
                if (container != null) {
                    UiExtensionsKt.showView(container);
                }
            }
        }
    }

    @Override
    public void showErrorMessage(String message) {
        ImageView icon;
        TextView textView;
        Intrinsics.checkNotNullParameter(message, "message");
        ConnectionListBinding connectionListBinding = this.binding;
        if (connectionListBinding != null) {
            LinearButtonsBinding linearButtonsBinding = connectionListBinding.toolbarInclude;
            if (linearButtonsBinding != null) {
                icon = linearButtonsBinding.imageView;
            } else {
                icon = null;
            }
        } else {
            icon = null;
        }
        if (icon != null) {
            Context ctx = requireContext();
            icon.setImageDrawable(ctx != null ? ContextCompat.getDrawable(ctx, DrawableIds.drawableSmall18) : null);
        }
        ConnectionListBinding connectionListBinding2 = this.binding;
        if (connectionListBinding2 != null) {
            LinearButtonsBinding linearButtonsBinding2 = connectionListBinding2.toolbarInclude;
            if (linearButtonsBinding2 != null) {
                textView = linearButtonsBinding2.titleText;
            } else {
                textView = null;
            }
        } else {
            textView = null;
        }
        if (textView != null) {
            textView.setText(message);
        }
        ConnectionListBinding connectionListBinding3 = this.binding;
        if (connectionListBinding3 != null) {
            LinearButtonsBinding linearButtonsBinding3 = connectionListBinding3.toolbarInclude;
            if (linearButtonsBinding3 != null) {
                Button button = linearButtonsBinding3.firstButton;
                if (button != null) {
                    UiExtensionsKt.goneView(button);
                }
            }
        }
        ConnectionListBinding connectionListBinding4 = this.binding;
        if (connectionListBinding4 != null) {
            LinearButtonsBinding linearButtonsBinding4 = connectionListBinding4.toolbarInclude;
            if (linearButtonsBinding4 != null) {
                LinearLayout container = linearButtonsBinding4.contentLayout;
                if (container != null) {
                    UiExtensionsKt.showView(container);
                }
            }
        }
    }

    @Override
    public void showRetryButton() {
        ConnectionListBinding connectionListBinding = this.binding;
        if (connectionListBinding != null) {
            LinearButtonsBinding linearButtonsBinding = connectionListBinding.toolbarInclude;
            if (linearButtonsBinding != null) {
                Button button = linearButtonsBinding.firstButton;
                if (button != null) {
                    UiExtensionsKt.showView(button);
                }
            }
        }
    }

    @Override
    public void showLoadError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // A settings dialog opens only when no network is available. The progress indicator below
        // is stopped in either case, and no message is shown here.
        if (!getErrorUtils().isNetworkAvailable()) {
            getHostActivity().showSettingsDialog();
        }
        ConnectionListBinding connectionListBinding = this.binding;
        if (connectionListBinding != null) {
            ConnectionSwipeRefreshLayout refresh = connectionListBinding.swipeRefresh;
            if (refresh != null) {
                refresh.stopProgressIndicator();
            }
        }
    }

    @Override
    public void stopRefreshing() {
        // This ends both the layout's refreshing state and its progress indicator. hideLoadMore
        // relies on both being cleared.
        ConnectionListBinding connectionListBinding = this.binding;
        if (connectionListBinding != null) {
            ConnectionSwipeRefreshLayout refresh = connectionListBinding.swipeRefresh;
            if (refresh != null) {
                refresh.stopRefreshing();
            }
        }
        ConnectionListBinding connectionListBinding2 = this.binding;
        if (connectionListBinding2 != null) {
            ConnectionSwipeRefreshLayout refresh2 = connectionListBinding2.swipeRefresh;
            if (refresh2 != null) {
                refresh2.stopProgressIndicator();
            }
        }
    }

    @Override
    public void hideRefreshIndicator() {
        ConnectionListBinding connectionListBinding = this.binding;
        if (connectionListBinding != null) {
            ConnectionSwipeRefreshLayout refresh = connectionListBinding.swipeRefresh;
            if (refresh != null) {
                // The whole swipe-refresh layout is removed from the screen, not just its spinner.
                // showRefreshIndicator makes it visible again, and hideContent and showList map
                // onto these two calls.
                UiExtensionsKt.goneView(refresh);
            }
        }
    }

    @Override
    public void showLoadingProgress() {
        ConnectionListBinding connectionListBinding = this.binding;
        if (connectionListBinding != null) {
            ProgressOverlayView progressOverlay = connectionListBinding.progressOverlay;
            if (progressOverlay != null) {
                // The overlay stays up until hideLoading calls hide on it. showProgress and
                // showSpecialEventProgress both reach this method.
                progressOverlay.showMessageRes(StringIds2.loading_progress_text);
            }
        }
    }

    @Override
    public void hideStateLayout() {
        ConnectionListBinding connectionListBinding = this.binding;
        if (connectionListBinding != null) {
            LinearButtonsBinding linearButtonsBinding = connectionListBinding.toolbarInclude;
            if (linearButtonsBinding != null) {
                LinearLayout container = linearButtonsBinding.contentLayout;
                if (container != null) {
                    // The container holds the icon, title and both buttons, so hiding it clears
                    // whatever empty, error or no-connections state was shown.
                    UiExtensionsKt.goneView(container);
                }
            }
        }
    }

    @Override
    public void startRefreshing() {
        ConnectionListBinding connectionListBinding = this.binding;
        if (connectionListBinding != null) {
            ConnectionSwipeRefreshLayout refresh = connectionListBinding.swipeRefresh;
            if (refresh != null) {
                // This only starts the progress indicator. stopRefreshing, showLoadError,
                // scrollToTop and hideLoadMore stop it again.
                refresh.startProgressIndicator();
            }
        }
    }

    @Override
    public void refreshAdapter() {
        // This redraws all rows from the adapter's current items without giving it new data.
        RecyclerView.Adapter adapter = this.adapter;
        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showRefreshError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // This only ends the refreshing state. Unlike stopRefreshing, it leaves the progress
        // indicator running and shows no message.
        ConnectionListBinding connectionListBinding = this.binding;
        if (connectionListBinding != null) {
            ConnectionSwipeRefreshLayout refresh = connectionListBinding.swipeRefresh;
            if (refresh != null) {
                refresh.stopRefreshing();
            }
        }
    }

    @Override
    public void showLoadingError() {
        // The message is handed to the host activity, so it outlives this fragment's views and
        // needs no binding.
        DialogHelper hostActivity = getHostActivity();
        String string = getString(StringIds2.loading_error_text);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        hostActivity.showMessage(string);
    }

    @Override
    public void showSearchError() {
        // This works like showLoadingError, but with the search error text.
        DialogHelper hostActivity = getHostActivity();
        String string = getString(StringIds2.search_error_text);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        hostActivity.showMessage(string);
    }

    @Override
    public void showToolbarProgress() {
        ConnectionListBinding connectionListBinding = this.binding;
        if (connectionListBinding != null) {
            ToolbarActionsBinding toolbarActionsBinding = connectionListBinding.overlayBinding;
            if (toolbarActionsBinding != null) {
                // The toolbar's divider view serves as the progress indicator here.
                // hideToolbarProgress removes it again.
                View progress = toolbarActionsBinding.divider;
                if (progress != null) {
                    UiExtensionsKt.showView(progress);
                }
            }
        }
    }

    @Override
    public void showSavingProgress() {
        ConnectionListBinding connectionListBinding = this.binding;
        if (connectionListBinding != null) {
            ProgressOverlayView progressOverlay = connectionListBinding.progressOverlay;
            if (progressOverlay != null) {
                // This uses the same overlay as showLoadingProgress with a different text, and
                // hideLoading hides it in both cases.
                progressOverlay.showMessageRes(StringIds2.saving_progress_text);
            }
        }
    }

    @Override
    public void setFilterIcon(boolean hasFilter) {
        FloatingActionButton filterButton;
        ConnectionListBinding connectionListBinding = this.binding;
        // Icon and content description are switched together so that the spoken description
        // matches the drawn icon. showResetFilterButton passes true and hideResetFilterButton
        // passes false.
        if (!(connectionListBinding == null || (filterButton = connectionListBinding.addFab) == null)) {
            if (hasFilter) {
                filterButton.setImageResource(DrawableIds.drawableSmall23);
                filterButton.setContentDescription(getString(StringIds2.filter_active_text));
            } else {
                filterButton.setImageResource(DrawableIds.drawableSmall24);
                filterButton.setContentDescription(getString(StringIds2.filter_inactive_text));
            }
        }
    }

    @Override
    public void scrollToTop() {
        RecyclerView rv;
        ConnectionListBinding connectionListBinding = this.binding;
        if (!(connectionListBinding == null || (rv = connectionListBinding.connectionList) == null)) {
            RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
            if (layoutManager != null) {
                // scrollToPosition jumps straight to the first row without a smooth scroll. The
                // progress indicator is then stopped as well.
                layoutManager.scrollToPosition(0);
            }
        }
        ConnectionListBinding connectionListBinding2 = this.binding;
        if (connectionListBinding2 != null) {
            ConnectionSwipeRefreshLayout refresh = connectionListBinding2.swipeRefresh;
            if (refresh != null) {
                refresh.stopProgressIndicator();
            }
        }
    }

    @Override
    public void setFabVisible(boolean visible) {
        ConnectionListBinding connectionListBinding = this.binding;
        FloatingActionButton floatingActionButton = null;
        if (connectionListBinding != null) {
            floatingActionButton = connectionListBinding.addFab;
        }
        if (floatingActionButton != null) {
            // The value 0 is View.VISIBLE and 8 is View.GONE, so a hidden button takes no space in
            // the layout.
            floatingActionButton.setVisibility(visible ? 0 : 8);
        }
    }

    @Override
    public void hideLoading() {
        ConnectionListBinding connectionListBinding = this.binding;
        if (connectionListBinding != null) {
            ConnectionSwipeRefreshLayout refresh = connectionListBinding.swipeRefresh;
            if (refresh != null) {
                // This clears the refreshing state and hides the overlay. It does not touch the
                // progress indicator that stopRefreshing also stops.
                refresh.stopRefreshing();
            }
        }
        ConnectionListBinding connectionListBinding2 = this.binding;
        if (connectionListBinding2 != null) {
            ProgressOverlayView progressOverlay = connectionListBinding2.progressOverlay;
            if (progressOverlay != null) {
                progressOverlay.hide();
            }
        }
    }

    @Override
    public void showRefreshIndicator() {
        ConnectionListBinding connectionListBinding = this.binding;
        if (connectionListBinding != null) {
            ConnectionSwipeRefreshLayout refresh = connectionListBinding.swipeRefresh;
            if (refresh != null) {
                UiExtensionsKt.showView(refresh);
            }
        }
    }

    @Override
    public void hideToolbarProgress() {
        ConnectionListBinding connectionListBinding = this.binding;
        if (connectionListBinding != null) {
            ToolbarActionsBinding toolbarActionsBinding = connectionListBinding.overlayBinding;
            if (toolbarActionsBinding != null) {
                View progress = toolbarActionsBinding.divider;
                if (progress != null) {
                    UiExtensionsKt.goneView(progress);
                }
            }
        }
    }

    @Override
    public void openAuthSlide() {
        FragmentActivity hostActivity = getActivity();
        // Navigation only happens when the host is MainActivity. Any other host makes this call do
        // nothing.
        MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
        if (mainActivity != null) {
            // The two nulls together with the mask 3 leave both optional factory arguments at
            // their defaults. The tag names the back-stack entry, so back returns to this list.
            UiExtensionsKt.replaceFragmentWithBackStack(mainActivity, FragmentFactory.createAuthSlideFragment$default(getFragmentProvider(), null, null, 3, null), "AUTH_SLIDE_FRAGMENT");
        }
    }

    @Override
    public void openFilterDialog(ConnectionFilter filter) {
        Intrinsics.checkNotNullParameter(filter, "filter");
        // The dialog is created before checking for an activity. It is shown on the activity's
        // fragment manager, which is the same manager registerResultListeners listens on for the
        // filter result key.
        DialogFragment filterDialog = getFragmentProvider().createConnectionFiltersFragment(filter);
        FragmentActivity hostActivity = getActivity();
        FragmentManager fragmentManager = hostActivity != null ? hostActivity.getSupportFragmentManager() : null;
        if (fragmentManager != null) {
            filterDialog.show(fragmentManager, null);
        }
    }

    @Override
    public void openConnectionDetails(Connection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        FragmentActivity hostActivity = getActivity();
        // Unlike openAuthSlide and showSpecialEvent, this accepts any FragmentActivity host. The
        // details screen's result is read later by onDetailsResult.
        if (hostActivity != null) {
            UiExtensionsKt.replaceFragmentWithBackStack(hostActivity, getFragmentProvider().createConnectionDetailsFragment(connection), "CONNECTION_DETAILS_FRAGMENT");
        }
    }

    @Override
    public void showStationNames(String startStationName, String endStationName) {
        Intrinsics.checkNotNullParameter(startStationName, "startStationName");
        Intrinsics.checkNotNullParameter(endStationName, "endStationName");
        FragmentActivity hostActivity = getActivity();
        MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
        // The binding's toolbar becomes the activity's action bar. If the binding is gone,
        // setSupportActionBar receives null.
        ConnectionListBinding connectionListBinding = this.binding;
        Toolbar toolbar = null;
        if (connectionListBinding != null) {
            ToolbarActionsBinding toolbarActionsBinding = connectionListBinding.overlayBinding;
            if (toolbarActionsBinding != null) {
                toolbar = toolbarActionsBinding.toolbar;
            }
        }
        if (mainActivity != null) {
            mainActivity.setSupportActionBar(toolbar);
        }
        ActionBar actionBar = mainActivity != null ? mainActivity.getSupportActionBar() : null;
        if (actionBar != null) {
            // The title is cleared so that the start and end station text views below carry the
            // heading.
            actionBar.setTitle("");
        }
        if (mainActivity != null) {
            ActionBar supportActionBar = mainActivity.getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
        // The back listener and the texts are set even when the host is not MainActivity. In that
        // case only the action bar steps are skipped.
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(view -> onNavigationClick(this, view));
        }
        View rootView = getView();
        // These views are found by id in the root view rather than through the binding, so they
        // are simply left unchanged when the view is absent.
        TextView textView = rootView != null ? (TextView) rootView.findViewById(ResourceIds.startStationText) : null;
        if (textView != null) {
            textView.setText(startStationName);
        }
        View rootView2 = getView();
        TextView textView2 = rootView2 != null ? (TextView) rootView2.findViewById(ResourceIds.endStationText) : null;
        if (textView2 != null) {
            textView2.setText(endStationName);
        }
        View rootView3 = getView();
        // setPurchasable and setFavorite look up this same view id, so later calls there change
        // the visibility, selection and click handling set here.
        ImageButton imageButton = rootView3 != null ? (ImageButton) rootView3.findViewById(ResourceIds.toolbarActionButton) : null;
        if (imageButton != null) {
            UiExtensionsKt.showView(imageButton);
            Context ctx = imageButton.getContext();
            imageButton.setImageDrawable(ctx != null ? ContextCompat.getDrawable(ctx, DrawableIds.drawableSmall20) : null);
            imageButton.setContentDescription(getString(StringIds2.back_button_description));
        }
    }

    @Override
    public void onIdSelected(long connectionId) {
        ((ConnectionListPresenter) getPresenter()).onInteraction(new ConnectionListInteraction.SelectConnection(connectionId));
    }

    @Override
    public void showSpecialEvent(SpecialEvent specialEvent) {
        Intrinsics.checkNotNullParameter(specialEvent, "specialEvent");
        FragmentActivity hostActivity = getActivity();
        MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
        // As with openAuthSlide, only a MainActivity host navigates, and the screen goes on the
        // back stack under its own tag.
        if (mainActivity != null) {
            UiExtensionsKt.replaceFragmentWithBackStack(mainActivity, getFragmentProvider().createSpecialEventFragment(specialEvent), "specialEventTag");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is not attached to the container, because the fragment framework adds the
        // returned root itself.
        this.binding = ConnectionListBinding.inflate(inflater, container, false);
        ConnectionListBinding connectionListBinding = this.binding;
        return connectionListBinding != null ? connectionListBinding.getRoot() : null;
    }

    @Override
    public void onDestroyView() {
        // The binding is dropped before super.onDestroyView() runs. Every view method here null-checks it, so
        // presenter calls that arrive later do nothing rather than touch old views.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public void onError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Error handling is delegated to the base fragment's handleError, and showError routes
        // here as well.
        handleError(error);
    }

    public final FragmentFactory getFragmentProvider() {
        FragmentFactory fragmentFactory = this.fragmentProvider;
        if (fragmentFactory != null) {
            // If the field was never assigned, this throws UninitializedPropertyAccessException.
            // The return after it is never reached.
            return fragmentFactory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fragmentProvider");
        return null;
    }

    private final void applyFilter(ConnectionFilter filter) {
        ((ConnectionListPresenter) getPresenter()).onInteraction(new ConnectionListInteraction.Search(filter));
    }

    private final void loadNextPage() {
        ((ConnectionListPresenter) getPresenter()).onInteraction(ConnectionListInteraction.LoadLater.INSTANCE);
    }

    private final void resetPrice() {
        ((ConnectionListPresenter) getPresenter()).onInteraction(ConnectionListInteraction.ClearPrices.INSTANCE);
    }

    private final void setupRefreshListener() {
        ConnectionListBinding connectionListBinding = this.binding;
        if (connectionListBinding != null) {
            ConnectionSwipeRefreshLayout refresh = connectionListBinding.swipeRefresh;
            if (refresh != null) {
                // The refresh layout takes a no-argument function, and invoke forwards each
                // pull-to-refresh to the presenter as Reload.
                final class RefreshCallback extends Lambda<Unit> implements Function0<Unit> {
                    RefreshCallback() {
                        super(0);
                    }

                    public final void onRefresh() {
                        ((ConnectionListPresenter) ConnectionListFragment.this.getPresenter()).onInteraction(ConnectionListInteraction.Reload.INSTANCE);
                    }

                    @Override
                    public Unit invoke() {
                        onRefresh();
                        return Unit.INSTANCE;
                    }
                }
                // Setting a new callback replaces the previous one, so repeated showConnections
                // calls leave one refresh callback.
                refresh.setOnRefreshListener(new RefreshCallback());
            }
        }
    }

    private final void setupScrollListener() {
        ConnectionListBinding connectionListBinding = this.binding;
        if (connectionListBinding != null) {
            RecyclerView rv = connectionListBinding.connectionList;
            if (rv != null) {
                // The previous listener is removed first. Otherwise each showConnections call
                // would add another listener, and every scroll would send LoadLater once per
                // listener.
                if (this.scrollListener != null) {
                    rv.removeOnScrollListener(this.scrollListener);
                }
                this.scrollListener = new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                        super.onScrolled(recyclerView, dx, dy);
                        // The binding is read again at event time, so once the view is destroyed
                        // the null binding makes the listener return early.
                        ConnectionListBinding currentBinding = ConnectionListFragment.this.binding;
                        RecyclerView list;
                        RecyclerView.LayoutManager layoutManager = (currentBinding == null || (list = currentBinding.connectionList) == null) ? null : list.getLayoutManager();
                        LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
                        if (linearLayoutManager == null) {
                            return;
                        }
                        // Request the next page once the last item comes into view
                        if (linearLayoutManager.getItemCount() <= linearLayoutManager.findLastVisibleItemPosition() + 1) {
                            loadNextPage();
                        }
                    }
                };
                rv.addOnScrollListener(this.scrollListener);
            }
        }
    }

    private final void setupButtonListeners() {
        // Retry sends Search, the date button sends LoadEarlier, the floating button and the filter
        // button send OpenFilter. Each listener is attached only if its view exists.
        ConnectionListBinding connectionListBinding = this.binding;
        if (connectionListBinding != null) {
            LinearButtonsBinding linearButtonsBinding = connectionListBinding.toolbarInclude;
            if (linearButtonsBinding != null) {
                Button retryButton = linearButtonsBinding.firstButton;
                if (retryButton != null) {
                    retryButton.setOnClickListener(view -> onSearchClick(this, view));
                }
            }
        }
        ConnectionListBinding connectionListBinding2 = this.binding;
        if (connectionListBinding2 != null) {
            ToolbarActionsBinding toolbarActionsBinding = connectionListBinding2.overlayBinding;
            if (toolbarActionsBinding != null) {
                View dateButton = toolbarActionsBinding.actionButton;
                if (dateButton != null) {
                    // The date button is made visible unconditionally here, before its click
                    // listener is attached.
                    UiExtensionsKt.showView(dateButton);
                    dateButton.setOnClickListener(view -> onDateClick(this, view));
                }
            }
        }
        ConnectionListBinding connectionListBinding3 = this.binding;
        if (connectionListBinding3 != null) {
            FloatingActionButton floatingActionButton = connectionListBinding3.addFab;
            if (floatingActionButton != null) {
                floatingActionButton.setOnClickListener(view -> onSwapClick(this, view));
            }
        }
        ConnectionListBinding connectionListBinding4 = this.binding;
        if (connectionListBinding4 != null) {
            LinearButtonsBinding linearButtonsBinding2 = connectionListBinding4.toolbarInclude;
            if (linearButtonsBinding2 != null) {
                Button filterButton = linearButtonsBinding2.secondButton;
                if (filterButton != null) {
                    filterButton.setOnClickListener(view -> onFilterClick(this, view));
                }
            }
        }
    }

    private static final void onSearchClick(ConnectionListFragment this$0, View view) {
        // Each lambda passes this explicitly as this$0. A null filter in Search tells the
        // presenter no new filter was chosen, unlike applyFilter.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ((ConnectionListPresenter) this$0.getPresenter()).onInteraction(new ConnectionListInteraction.Search(null));
    }

    private static final void onDateClick(ConnectionListFragment this$0, View view) {
        // Each click sends one LoadEarlier interaction, and paging is left to the presenter.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ((ConnectionListPresenter) this$0.getPresenter()).onInteraction(ConnectionListInteraction.LoadEarlier.INSTANCE);
    }

    private static final void onSwapClick(ConnectionListFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ((ConnectionListPresenter) this$0.getPresenter()).onInteraction(ConnectionListInteraction.OpenFilter.INSTANCE);
    }

    private static final void onFilterClick(ConnectionListFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ((ConnectionListPresenter) this$0.getPresenter()).onInteraction(ConnectionListInteraction.OpenFilter.INSTANCE);
    }

    private final void registerResultListeners() {
        FragmentActivity hostActivity = getActivity();
        if (hostActivity != null) {
            // The listeners are registered on the activity's fragment manager with this fragment
            // as lifecycle owner. Results are delivered only while the fragment is started, and
            // the listeners are dropped when it is destroyed.
            FragmentManager fragmentManager = hostActivity.getSupportFragmentManager();
            if (fragmentManager != null) {
                fragmentManager.setFragmentResultListener("FilterBottomSheetDialogResultKey", this, (resultKey, bundle) -> onFilterResult(this, resultKey, bundle));
            }
        }
        FragmentActivity hostActivity2 = getActivity();
        if (hostActivity2 != null) {
            FragmentManager fragmentManager2 = hostActivity2.getSupportFragmentManager();
            if (fragmentManager2 != null) {
                fragmentManager2.setFragmentResultListener("ConnectionDetailsResultKey", this, (resultKey, bundle) -> onDetailsResult(this, resultKey, bundle));
            }
        }
    }

    private static final void onFilterResult(ConnectionListFragment this$0, String resultKey, Bundle bundle) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(resultKey, "resultKey");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The key is checked again before reading the filter. A bundle without a filter under the
        // filter key results in no interaction.
        if (resultKey.equals("FilterBottomSheetDialogResultKey")) {
            ConnectionFilter filter = (ConnectionFilter) this$0.getSerializableCompat(bundle, "FilterBottomSheetDialogFilterKey", ConnectionFilter.class);
            if (filter != null) {
                this$0.applyFilter(filter);
            }
        }
    }

    private static final void onDetailsResult(ConnectionListFragment this$0, String resultKey, Bundle bundle) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(resultKey, "resultKey");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        if (resultKey.equals("ConnectionDetailsResultKey")) {
            // A missing flag reads as false, so prices are only cleared when the details screen
            // explicitly sets it true.
            boolean resetPrice = bundle.getBoolean("ConnectionDetailsResetPriceKey", false);
            if (resetPrice) {
                this$0.resetPrice();
            }
        }
    }

    private static final void onNavigationClick(ConnectionListFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FragmentActivity hostActivity = this$0.getActivity();
        if (hostActivity != null) {
            FragmentManager fragmentManager = hostActivity.getSupportFragmentManager();
            if (fragmentManager != null) {
                // The toolbar's up arrow pops the activity's back stack, returning to the screen
                // pushed before this one.
                fragmentManager.popBackStack();
            }
        }
    }
    // ConnectionListPresenter's calls, carried out through the view operations above.
    @Override
    public void setStationNames(String originName, String destinationName) {
        // The presenter's name pair is shown through the toolbar setup in showStationNames.
        showStationNames(originName, destinationName);
    }

    @Override
    public void setInitialListItems(List items) {
        // This always builds a new adapter and re-wires the scroll and refresh listeners, even
        // when one already exists.
        showConnections(items);
    }

    @Override
    public void setListItems(List items) {
        // The first list creates the adapter and listeners. Later lists reuse that adapter and
        // only update its items.
        if (this.adapter == null) {
            showConnections(items);
        } else {
            updateConnections(items);
        }
    }

    @Override
    public void clearConnections() {
        // A new empty list goes through setListItems. Before the first list arrives, this creates
        // an adapter holding no items.
        setListItems(new java.util.ArrayList());
    }

    @Override
    public void showList() {
        // Making the swipe-refresh layout visible is how the list is shown.
        showRefreshIndicator();
    }

    @Override
    public void hideContent() {
        // This hides the whole swipe-refresh layout.
        hideRefreshIndicator();
    }

    @Override
    public void showProgress() {
        showLoadingProgress();
    }

    @Override
    public void hideProgress() {
        // This ends both the refreshing state and the overlay.
        hideLoading();
    }

    @Override
    public void hideErrorViews() {
        // This hides the whole state layout, including any retry or filter button inside it.
        hideStateLayout();
    }

    /** The filter left no connection: the empty state offers the filter button. */
    @Override
    public void showEmptyResults() {
        // Passing null selects the generic empty text, and the filter button is shown while the
        // retry button stays hidden.
        showEmptyState(null);
    }

    @Override
    public void showApiError(String code) {
        // The code fills the empty-state text. The retry button must be shown afterwards, because
        // showEmptyState hides it.
        showEmptyState(code);
        showRetryButton();
    }

    @Override
    public void showError(Throwable error) {
        onError(error);
    }

    @Override
    public void hideLoadMore() {
        // Both the refreshing state and the progress indicator are stopped.
        stopRefreshing();
    }

    @Override
    public void showLoadEarlierError(Throwable error) {
        // Errors while loading earlier results and while loading later results are handled the
        // same way.
        showLoadError(error);
    }

    @Override
    public void showLoadLaterError(Throwable error) {
        showLoadError(error);
    }

    /** Filtering is offered once results are in. */
    @Override
    public void updateFilters() {
        // This only makes the floating button visible. Nothing here hides it again apart from
        // setFabVisible(false).
        setFabVisible(true);
    }

    @Override
    public void openFilter(ConnectionFilter filter) {
        // The dialog's result comes back through onFilterResult, which sends a new Search.
        openFilterDialog(filter);
    }

    @Override
    public void showResetFilterButton() {
        // A true value selects the filter-active icon and description.
        setFilterIcon(true);
    }

    @Override
    public void hideResetFilterButton() {
        // A false value selects the filter-inactive icon and description.
        setFilterIcon(false);
    }

    /** The favourite toggle in the toolbar is offered to a logged-in user only. */
    @Override
    public void setPurchasable(boolean purchasable) {
        View rootView = getView();
        // The view is looked up again on each call, so nothing happens if the fragment has no view
        // yet.
        View favouriteButton = rootView != null ? rootView.findViewById(ResourceIds.toolbarActionButton) : null;
        if (favouriteButton != null) {
            favouriteButton.setVisibility(purchasable ? View.VISIBLE : View.GONE);
            // The click listener is set again on every call, replacing the previous one, and it
            // stays attached even while the view is hidden.
            favouriteButton.setOnClickListener(view -> ((ConnectionListPresenter) getPresenter()).onInteraction(ConnectionListInteraction.ToggleFavorite.INSTANCE));
        }
    }

    @Override
    public void setFavorite(boolean favorite) {
        View rootView = getView();
        View favouriteButton = rootView != null ? rootView.findViewById(ResourceIds.toolbarActionButton) : null;
        if (favouriteButton != null) {
            // Only the view's selected state changes, and the drawable decides how that state
            // looks.
            favouriteButton.setSelected(favorite);
        }
    }

    @Override
    public void showFavoriteAdded() {
        // Both favourite messages go through the host activity, like the loading and search
        // errors.
        getHostActivity().showMessage(getString(pl.torrevex.R.string.favourite_route_added));
    }

    @Override
    public void showFavoriteRemoved() {
        getHostActivity().showMessage(getString(pl.torrevex.R.string.favourite_route_removed));
    }

    @Override
    public void showSpecialEventProgress() {
        // This uses the same overlay and loading text as a normal list load.
        showLoadingProgress();
    }

    /** Special events are for logged-in users: the sign-in screen opens instead. */
    @Override
    public void showNoSpecialEvent() {
        // The overlay is hidden before navigating, so it is not left showing when the user
        // returns.
        hideLoading();
        openAuthSlide();
    }
}
