/*
 * Shows a scrollable list of connections for one route search and keeps it in step with the
 * connection search service. The first list comes from a ConnectionListDTO in the fragment
 * arguments. loadConnections, refreshConnections and loadNextPage then replace, prepend or append
 * results in the connections list. The adapter shares that list, so every change is made in place
 * and followed by an adapter call. A trailing null entry marks a page load in progress:
 * loadMoreConnections adds it, and appendConnections or onLoadMoreError removes it.
 */
package pl.melvoza.garralix.view.search.connectionlist;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import f.f.a.c;

import i.b.t.a;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

import pl.melvoza.garralix.manager.FavouritesManager;
import pl.melvoza.garralix.model.dto.ConnectionListDTO;
import pl.melvoza.garralix.model.filters.ConnectionFilter;
import pl.melvoza.garralix.model.specialevent.SpecialEvent;
import pl.melvoza.garralix.ui.normaloffer.connectionlist.ConnectionSwipeRefreshLayout;
import pl.melvoza.garralix.ui.normaloffer.connectionlist.WrapContentLinearLayoutManager;
import pl.melvoza.garralix.view.BaseActivity;
import pl.melvoza.garralix.view.BaseFragment;
import pl.melvoza.garralix.view.main.MainActivity;
import pl.melvoza.garralix.view.navigation.Navigator;
import pl.melvoza.garralix.view.search.connectionlist.filters.FilterBottomSheetDialogFragment;
import pl.garralix.data.database.AppDatabase;
import pl.torrevex.R;

import shared.core.data.mapper.BrandFilterMapper;
import shared.core.data.mapper.ConnectionMapper;
import shared.core.domain.events.EventDispatcher;
import shared.core.domain.events.connection.ConnectionSelectedEvent;
import shared.core.domain.model.BrandFilter;
import shared.core.domain.model.Connection;
import shared.core.domain.model.Station;
import shared.presentation.common.repository.BookingApi;
import shared.presentation.common.repository.ConnectionSearchService;
import shared.presentation.common.session.DisposableHolder;
import shared.presentation.common.state.ConnectionStateStore;
import shared.presentation.common.state.LoginIntentFactory;
import shared.presentation.common.util.DateFormatter;

/**
 * Implements the adapter's click listener, so onConnectionClicked receives a position into
 * connections. The fields activity, appConfig, connectivity and progressDialog are used here but
 * not declared here, so they are inherited.
 */
public class ConnectionListFragment extends BaseFragment implements ConnectionAdapter.OnConnectionClickListener {
    ConnectionSearchService connectionRepository;
    AppDatabase database;
    DisposableHolder loginManager;
    Navigator navigator;
    /**
     * mConnectionFilter through mSearchDate are read and written directly by
     * ConnectionListFragment$$Icepick. The two slugs and the filter go into every
     * searchConnections call.
     */
    ConnectionFilter mConnectionFilter;
    ConnectionListDTO mConnectionListDTO;
    String mStartStationSlug;
    String mEndStationSlug;
    String mSearchDate;
    FavouritesManager favouritesManager;
    BookingApi formatter;
    EventDispatcher eventBus;
    LoginIntentFactory loginIntentFactory;
    ConnectionStateStore stateStore;
    /**
     * The view fields below are filled by ConnectionListFragment_ViewBinding and set back to null
     * when it is unbound, which is why several methods check them for null first.
     */
    @BindView(R.id.connection_list_recycler_view)
    RecyclerView connectionsRecyclerView;
    @BindView(R.id.connection_list_swipe_refresh_layout)
    ConnectionSwipeRefreshLayout connectionSwipeRefreshLayout;
    @BindView(R.id.connection_list_loading_content)
    LinearLayout loadingLayout;
    @BindView(R.id.connection_list_empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.retryButton)
    Button retryButton;
    @BindView(R.id.contentProgress)
    ProgressBar filtersProgressBar;
    @BindView(R.id.connection_list_alert)
    TextView alertTextView;
    @BindView(R.id.connection_list_favourite_button)
    FloatingActionButton mFavouriteButton;
    @BindView(R.id.toolbarStartStationTextView)
    TextView mStartStation;
    @BindView(R.id.toolbarEndStationTextView)
    TextView mEndStation;
    @BindView(R.id.toolbar_right_button)
    ImageButton mFilterButton;
    private LinearLayoutManager layoutManager;
    private ConnectionAdapter connectionsAdapter;
    /**
     * Brand filters from the database; they stay null until the query started in onCreate
     * delivers.
     */
    private List<BrandFilter> filterData;
    /**
     * Shared with ConnectionAdapter, so items are added and removed in place. A null element is
     * the loading row at the tail.
     */
    private List<Connection> connections;
    private Station startStation;
    private Station endStation;
    private a disposables = new a();

    /**
     * Replaces the filter and reloads from scratch: the loading view appears, the indicators are
     * reset, the shared list is emptied and loadConnections fetches the first page again. The
     * retry button and the reset-filters button also end up here.
     */
    public void applyFilter(ConnectionFilter filter) {
        mConnectionFilter = filter;
        showLoading(true);
        cancelRequests();
        connections.clear();
        connectionsRecyclerView.getRecycledViewPool().b();
        connectionsAdapter.n();
        loadConnections();
    }

    private void loadMoreConnections() {
        // Assumes a non-empty list; on an empty list get(-1) throws IndexOutOfBoundsException.
        Connection lastConnection = connections.get(connections.size() - 1);
        // A null last element means a loading row is already present, so a second page request is
        // not started while one is pending.
        if (lastConnection != null) {
            // null item shows the loading row at the end of the list
            connections.add(null);
            // The adapter call is posted to the current thread's Handler, so it runs after the
            // current callback returns rather than inside it.
            new Handler().post(() -> connectionsAdapter.q(connections.size() - 1));
            // The next page starts from the departure of the last loaded connection.
            String nextEndDate = DateFormatter.formatNextPageDate(lastConnection.getDeparture());
            loadNextPage(nextEndDate);
        }
    }

    private void openConnection(Connection chosenConnection, int chosenConnectionIndex) {
        try {
            // The DTO's list is replaced before navigating, so later reads of
            // mConnectionListDTO.getConnections() see this result.
            mConnectionListDTO.setConnections(ConnectionListUtils.connectionsFrom(connections, chosenConnectionIndex));
            if (chosenConnection.shouldNotifySelection()) {
                eventBus.dispatch(new ConnectionSelectedEvent());
            }
            String specialEventId = chosenConnection.getSpecialEventId();
            // A connection with a non-empty special event id first fetches that event;
            // openSpecialEvent then decides where to go.
            if (specialEventId != null && !specialEventId.isEmpty()) {
                loadSpecialEvent(specialEventId);
            } else {
                activity.openScreen(navigator.connectionDetails(chosenConnection), null);
            }
        } catch (Exception e) {
            o.a.a.b(e);
        }
    }

    /**
     * Initial-load failure: shows the retry button instead of the progress bar before the shared
     * error handling.
     */
    private void showRetryError(Throwable throwable) {
        retryButton.setVisibility(View.VISIBLE);
        filtersProgressBar.setVisibility(View.GONE);
        showError(throwable);
    }

    /**
     * A failed pull-to-refresh only reports a missing network and stops the refresh animation; the
     * list is left unchanged.
     */
    private void onRefreshError(Throwable throwable) {
        if (!connectivity.isConnected()) {
            connectivity.showNoConnectionMessage();
        }
        if (connectionSwipeRefreshLayout != null) {
            connectionSwipeRefreshLayout.finishRefresh();
        }
    }

    private void onLoadMoreError(Throwable throwable) {
        // Removes the null loading row added by loadMoreConnections. After removal, size() equals
        // that row's former index: for [A, B, null] the size becomes 2.
        connections.remove(connections.size() - 1);
        connectionsAdapter.v(connections.size());
        connectionsAdapter.finishLoadingMore();
        if (connectionSwipeRefreshLayout != null) {
            connectionSwipeRefreshLayout.loadMoreIndicator.hide();
        }
    }

    private void showInitialConnections(List<Connection> newConnections) {
        // With no results, the swipe layout stays hidden, as showLoading left it, and only the
        // empty layout is shown.
        if (newConnections.isEmpty()) {
            loadingLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            connections.addAll(newConnections);
            connectionsAdapter.n();
            loadingLayout.setVisibility(View.GONE);
            connectionSwipeRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    private void openSpecialEvent(SpecialEvent specialEvent) {
        // Closes the progress shown by loadSpecialEvent.
        progressDialog.dismiss();
        // Events of type "basic" need a logged-in user; otherwise the login screen is started with
        // request code 999.
        if (specialEvent.getType().equals("basic") && !loginManager.isLoggedIn()) {
            activity.startActivityForResult(loginIntentFactory.createIntent(requireContext()), 999);
        } else {
            activity.openScreen(navigator.specialEventDetails(specialEvent), null);
        }
    }

    private void resetTicketState() {
        // The cast holds only because onViewCreated calls this just when activity is a
        // MainActivity.
        if (((MainActivity) activity).isTicketStateChanged()) {
            for (Connection connection : connections) {
                // Null loading rows are skipped.
                if (connection != null)
                    connection.setTicketState(null);
            }
            ((MainActivity) activity).setTicketStateChanged(false);
        }
    }

    private void loadFavouriteState() {
        mFavouriteButton.t();
        // The favourite state is judged by the DTO's first connection, so the DTO list must be
        // non-empty.
        Connection favouriteCheckConnection = mConnectionListDTO.getConnections().get(0);
        disposables.c(favouritesManager.isFavourite(favouriteCheckConnection)
                .A(i.b.z.a.c())
                .u(i.b.s.b.a.a())
                .y(this::updateFavouriteIcon, this::showError)
        );
    }

    private void updateFavouriteIcon(boolean favourite) {
        if (favourite) {
            mFavouriteButton.setImageResource(R.drawable.heart);
        } else {
            mFavouriteButton.setImageResource(R.drawable.heart_outline);
        }
    }

    private void showLoading(boolean continueFiltering) {
        // Does nothing once the views are unbound.
        if (loadingLayout == null || emptyLayout == null || connectionSwipeRefreshLayout == null) return;
        loadingLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        connectionSwipeRefreshLayout.setVisibility(View.GONE);
        if (filtersProgressBar != null && retryButton != null) {
            // true keeps the progress bar up, as while applying a filter. false, as onViewCreated
            // passes for an empty list, shows the retry button instead.
            if (continueFiltering) {
                filtersProgressBar.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.GONE);
            } else {
                filtersProgressBar.setVisibility(View.GONE);
                retryButton.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setupRefresh() {
        if (connectionSwipeRefreshLayout != null) {
            connectionSwipeRefreshLayout.setTriggerDistance(80);
            // Refresh asks for connections from the first item's departure to its arrival time, so
            // it requires a non-empty list. The results are prepended.
            connectionSwipeRefreshLayout.setOnRefreshListener(() -> refreshConnections(
                    DateFormatter.formatRefreshDate(connections.get(0).getDeparture()),
                    DateFormatter.formatRefreshDate(connections.get(0).getArrival())));
        }
    }

    private void setupRecyclerView() {
        layoutManager = new WrapContentLinearLayoutManager(activity);
        connectionsRecyclerView.setLayoutManager(layoutManager);
        // The adapter receives the same connections instance, so every later edit of the list must
        // be followed by an adapter call.
        connectionsAdapter = new ConnectionAdapter(connections, this, connectionsRecyclerView, formatter, appConfig);
        ((SimpleItemAnimator) connectionsRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        connectionsRecyclerView.setAdapter(connectionsAdapter);
        connectionsRecyclerView.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        connectionsRecyclerView.setHasFixedSize(false);

        connectionsRecyclerView.addItemDecoration(new c(connectionsAdapter));
        // Scrolling to the end triggers loadMoreConnections.
        connectionsAdapter.setOnLoadMoreListener(this::loadMoreConnections);
        setupRefresh();
    }

    private void setupToolbar() {
        // The stations may still be null while the database lookups from loadStations are pending;
        // the text views are then left as they are.
        if (!connections.isEmpty() && startStation != null && endStation != null) {
            mStartStation.setText(startStation.getName());
            mEndStation.setText(endStation.getName());
        }
        mFilterButton.setVisibility(View.VISIBLE);
        mFilterButton.setImageDrawable(e.h.e.a.f(activity, R.drawable.filter_icon));
        mFilterButton.setContentDescription(getString(R.string.access_filter));
    }

    /**
     * Null checks let this run both from applyFilter and from onDestroy, when the adapter or views
     * may not exist.
     */
    private void cancelRequests() {
        disposables.f();
        if (connectionsAdapter != null) {
            connectionsAdapter.finishLoadingMore();
        }
        if (connectionSwipeRefreshLayout != null) {
            connectionSwipeRefreshLayout.loadMoreIndicator.hide();
        }
        if (connectionSwipeRefreshLayout != null) {
            connectionSwipeRefreshLayout.finishRefresh();
        }
    }

    private void refreshConnections(String startDate, String endDate) {
        disposables.c(connectionRepository
                .searchConnections(mStartStationSlug, mEndStationSlug, startDate, endDate, mConnectionFilter, mConnectionListDTO.getViaStations(), null)
                .y(this::prependConnections, this::onRefreshError)
        );
    }

    private void loadConnections() {
        disposables.c(connectionRepository
                .searchConnections(mStartStationSlug, mEndStationSlug, mSearchDate, null, mConnectionFilter, mConnectionListDTO.getViaStations(), null)
                .y(this::showInitialConnections, this::showRetryError)
        );
    }

    private void loadNextPage(String nextEndDate) {
        if (connectionSwipeRefreshLayout != null) {
            connectionSwipeRefreshLayout.loadMoreIndicator.show();
        }
        disposables.c(connectionRepository
                .searchConnections(mStartStationSlug, mEndStationSlug, nextEndDate, null, mConnectionFilter, mConnectionListDTO.getViaStations(), null)
                .y(this::appendConnections, this::onLoadMoreError)
        );
    }

    private void loadSpecialEvent(String eventId) {
        // This progress is dismissed in openSpecialEvent on success.
        showProgress(R.string.special_event_details_progress);
        disposables.c(connectionRepository
                .getSpecialEvent(eventId)
                .y(this::openSpecialEvent, this::showError)
        );
    }

    private void loadStations() {
        // Station data comes from the DTO's first connection, so the DTO list must be non-empty
        // here.
        Connection connection = mConnectionListDTO.getConnections().get(0);
        // When the connection carries no station object, the station is looked up by id in the
        // database and the slug is set when the lookup delivers.
        if (mConnectionListDTO.getConnections().get(0).getStartStation() == null) {
            disposables.c(database.stationDao()
                    .getStation(connection.getStartStationId())
                    .r(ConnectionMapper::toStation)
                    .A(i.b.z.a.c())
                    .u(i.b.s.b.a.a())
                    .y(station -> {
                        startStation = station;
                        if (startStation != null)
                            mStartStationSlug = startStation.getSlug();
                    }, this::showError));
        } else {
            startStation = mConnectionListDTO.getConnections().get(0).getStartStation();
        }

        // Runs right away. In the database branch startStation may still be null or unset at this
        // point, and the slug is then set by the callback above.
        if (startStation != null)
            mStartStationSlug = startStation.getSlug();

        if (mConnectionListDTO.getConnections().get(0).getEndStation() == null) {
            disposables.c(database.stationDao()
                    .getStation(connection.getEndStationId())
                    .r(ConnectionMapper::toStation)
                    .A(i.b.z.a.c())
                    .u(i.b.s.b.a.a())
                    .y(station -> {
                        endStation = station;
                        if (endStation != null)
                            mEndStationSlug = endStation.getSlug();
                    }, this::showError));
        } else {
            endStation = mConnectionListDTO.getConnections().get(0).getEndStation();
            if (endStation != null)
                mEndStationSlug = endStation.getSlug();
        }
    }

    private void prependConnections(List<Connection> newConnections) {
        // Inserting at 0 from the last element backwards keeps the page's order: with [A, B, C]
        // and an existing [X, Y] the steps give [C, X, Y], then [B, C, X, Y], then [A, B, C, X,
        // Y].
        for (int i = newConnections.size() - 1; i >= 0; i--) {
            connections.add(0, newConnections.get(i));
        }
        connectionsAdapter.t(0, newConnections.size());
        layoutManager.x1(0);
        if (connectionSwipeRefreshLayout != null) {
            connectionSwipeRefreshLayout.finishRefresh();
        }
    }

    private void appendConnections(List<Connection> newConnections) {
        // drop the loading row added by loadMoreConnections
        connections.remove(connections.size() - 1);
        // The removed row's index equals the size after removal.
        connectionsAdapter.v(connections.size());
        for (Connection connection : newConnections) {
            connections.add(connection);
            connectionsAdapter.q(connections.size());
        }
        // finishLoadingMore is called only when the page brought items; an empty page skips it.
        if (!newConnections.isEmpty()) {
            connectionsAdapter.finishLoadingMore();
        }
        if (connectionSwipeRefreshLayout != null) {
            connectionSwipeRefreshLayout.loadMoreIndicator.hide();
        }
    }

    @Override
    public void onConnectionClicked(int position) {
        // position indexes the shared connections list.
        openConnection(connections.get(position), position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // The DTO is unwrapped from the arguments only on a first creation. With saved state,
        // mConnectionListDTO must already be non-null before loadStations and the copy below run.
        if (savedInstanceState == null && args != null) {
            mConnectionListDTO = (ConnectionListDTO) Parcels.unwrap(args.getParcelable("connectionsListTag"));
            mSearchDate = mConnectionListDTO.getSearchDate();
            mConnectionFilter = mConnectionListDTO.getConnectionFilter();
            // The arguments are cleared, so the parceled DTO is read once.
            setArguments(null);
        }

        // Runs before connections is built because it reads only the DTO.
        loadStations();
        connections = new ArrayList<>();
        connections.addAll(mConnectionListDTO.getConnections());

        // Fills filterData for the default filter that onFilterButtonClicked builds.
        disposables.c(database.brandFilterDao().getAll()
                .r(BrandFilterMapper::toBrandFilters)
                .A(i.b.z.a.c())
                .u(i.b.s.b.a.a())
                .y(data -> filterData = data, this::showError)
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_connection_list, container, false);
    }

    @Override
    public void onDestroy() {
        // Pending requests and indicators are reset before the fragment is torn down.
        cancelRequests();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        BaseActivity baseActivity = (BaseActivity) requireActivity();
        baseActivity.setSupportActionBar(null);
        layoutManager = null;
        // Detaching the adapter releases the RecyclerView's hold on it; layoutManager is null from
        // here until setupRecyclerView runs again.
        connectionsRecyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @OnClick(R.id.connection_list_favourite_button)
    public void onFavouriteButtonClicked() {
        Connection favouriteCheckConnection = mConnectionListDTO.getConnections().get(0);
        // The toggle follows the state the favourites manager reports, not the icon, and the icon
        // is then set to the new state.
        disposables.c(favouritesManager.isFavourite(favouriteCheckConnection).A(i.b.z.a.c()).u(i.b.s.b.a.a()).y(favourite -> {
            if (favourite) {
                favouritesManager.removeFavourite(favouriteCheckConnection);
                updateFavouriteIcon(false);
            } else {
                favouritesManager.addFavourite(favouriteCheckConnection);
                updateFavouriteIcon(true);
            }
        }, this::showError));
    }

    @OnClick(R.id.toolbar_right_button)
    public void onFilterButtonClicked() {
        // The first opening builds a default filter from the loaded connections and filterData,
        // which may still be null; later openings reuse the stored filter.
        if (mConnectionFilter == null) {
            mConnectionFilter = FilterBottomSheetDialogFragment.createFilter(connections, filterData);
        }
        FilterBottomSheetDialogFragment frag = FilterBottomSheetDialogFragment.newInstance(mConnectionFilter);
        // The sheet's target is this fragment, with request code 0.
        frag.setTargetFragment(this, 0);
        frag.v1(activity.getSupportFragmentManager(), null);
    }

    @OnClick(R.id.connection_list_reset_filters)
    public void onResetConnectionFiltersClicked() {
        // The filter object is reset in place and then reapplied, which reloads the list.
        ConnectionListUtils.resetFilter(mConnectionFilter);
        applyFilter(mConnectionFilter);
    }

    @OnClick(R.id.retryButton)
    public void onRetryButtonClicked() {
        applyFilter(mConnectionFilter);
    }

    @Override
    protected String getToolbarTitle() {
        return "";
    }

    @Override
    public void onStart() {
        super.onStart();
        // The list and both stations are stored at both start and stop; the list may still end in
        // a null loading row.
        stateStore.save(connections, startStation, endStation);
    }

    @Override
    public void onStop() {
        stateStore.save(connections, startStation, endStation);
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Ticket states are cleared before the adapter is set up, so the first bind sees the
        // cleared values.
        if (activity instanceof MainActivity) {
            resetTicketState();
        }
        setupToolbar();
        setupRecyclerView();
        // An empty list, for example after an empty result, shows the loading layout with the
        // retry button.
        if (connections.isEmpty()) {
            showLoading(false);
        }
        // The favourite state is fetched only for a logged-in user.
        if (loginManager.isLoggedIn()) {
            loadFavouriteState();
        }
    }
}
