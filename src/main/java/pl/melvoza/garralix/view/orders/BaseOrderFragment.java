/*
 * Base for order-list screens: it takes a list of orders from its arguments, sets up the
 * RecyclerView and swipe refresh, and leaves loading and refreshing to subclasses through
 * loadOrders and onRefreshRequested. The OrderActions callbacks (ticket, details, map, seats,
 * search again, calendar) each gather the data they need and then open a screen through navigator
 * and activity. Ticket and connection actions look in orderStorage first and fetch from the
 * network only when nothing is stored, writing the fetched result back. Every subscription goes
 * into disposables, on which onDestroy calls f.
 */
package pl.melvoza.garralix.view.orders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import i.b.m_2;
import i.b.t.a;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import core.app.common.api.BookingApi;
import core.app.common.api.ConnectionSearchService;
import core.app.common.storage.DisposableHolder;
import core.domain.common.models.BrandFilter;
import core.domain.common.models.Connection;
import core.domain.common.models.Order;
import core.domain.common.models.Order2;
import core.domain.common.models.OrderList;
import core.domain.common.models.Train;
import core.domain.common.models.TrainStop;
import core.domain.common.services.UserService;
import core.domain.presentation.screens.main.ProceedDestinations;

import pl.melvoza.garralix.manager.AccountManager;
import pl.melvoza.garralix.manager.BookingManager;
import pl.melvoza.garralix.manager.CalendarManager;
import pl.melvoza.garralix.model.dto.ConnectionListDTO;
import pl.melvoza.garralix.model.filters.ConnectionFilter;
import pl.melvoza.garralix.ui.order.OrderArguments;
import pl.melvoza.garralix.ui.order.OrderFragment;
import pl.melvoza.garralix.ui.order.OrderMapper;
import pl.melvoza.garralix.view.BaseFragment;
import pl.melvoza.garralix.view.main.MainActivity;
import pl.melvoza.garralix.view.navigation.Navigator;
import pl.garralix.data.database.AppDatabase;
import pl.garralix.data.database.entities.EntityMapper;
import pl.torrevex.R;

public abstract class BaseOrderFragment extends BaseFragment implements OrderActions {

    /**
     * Filled from the "ordersTag" argument on a fresh creation and copied in and out of saved
     * state by BaseOrderFragment$$Icepick. When it is null or empty, updateEmptyView shows the
     * empty state.
     */
    protected List<Order> mOrders;

    protected BookingManager preferences;
    /**
     * Cache of connections and orders: openOrder and onShowTicket look here first and store
     * network results here.
     */
    protected DisposableHolder orderStorage;

    protected BookingApi ticketService;
    protected ConnectionSearchService connectionService;
    protected AccountManager accountManager;

    protected Navigator navigator;
    protected AppDatabase database;
    protected CalendarManager ticketRouter;
    protected OrdersPresenter orderPresenter;
    protected UserService userService;

    @BindView(R.id.orders_recycler_view)
    public RecyclerView ordersRecyclerView;

    @BindView(R.id.orders_swipe_layout)
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Every subscription made in this class is passed to its c method.
     */
    private final a disposables = new a();

    @BindView(R.id.orders_empty_view_container)
    LinearLayout mEmptyViewContainer;

    private Train loadOrderDetails(Train train) {
        train.setStartStation(database.stationDao().getById(train.getStartStationId()).d().toDomain());
        train.setEndStation(database.stationDao().getById(train.getEndStationId()).d().toDomain());
        train.setOperator(database.operatorDao().getById(train.getOperatorId()).d().toDomain());
        train.setAttributes(EntityMapper.toDomainList(database.attributeDao().getByIds(train.getAttributeIds()).d()));

        for (TrainStop trainStop : train.getStops()) {
            trainStop.setStation(database.stationDao().getById(trainStop.getStationId()).d().toDomain());
        }

        return train;
    }

    /**
     * Makes one deferred loadOrderDetails source per train, subscribed through A, and combines
     * them with m_2.J. The combiner receives plain Objects and casts each one back to Train in
     * list order. With no trains it returns m_2.q of an empty list and builds no sources.
     */
    private m_2<List<Train>> fetchTrips(Connection connection) {
        if (connection.getTrains().isEmpty()) {
            return m_2.q(new ArrayList<>());
        }

        List<m_2<Train>> observableList = new ArrayList<>();
        for (Train trip : connection.getTrains()) {
            observableList.add(m_2.p(() -> loadOrderDetails(trip)).A(i.b.z.a.c()));
        }

        return m_2.J(observableList, objects -> {
            List<Train> result = new ArrayList<>();
            for (Object object : objects) {
                result.add((Train) object);
            }
            return result;
        });
    }

    private void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Runs on success of both openOrder paths, so the progress dialog from the uncached path is
     * dismissed before navigating.
     */
    private void openOrderScreen(Connection connection, Order order, OrderDestination destination) {
        hideProgressDialog();

        switch (destination) {
            case MAP:
                activity.openFragment(navigator.createMapFragment(connection), null);
                break;
            case DETAILS:
                activity.openFragment(navigator.createConnectionDetailsFragment(connection), null);
                break;
            case SEATS:
                activity.openFragment(navigator.createSeatsFragment(connection, order), null);
                break;
        }
    }

    /**
     * Cached path: the stored connection's trains are filled in, then its start and end stations
     * are loaded one after the other, and then the screen opens; no progress dialog is shown.
     * Uncached path: a progress dialog is shown, the connection is fetched by the order id as a
     * string, and it is saved to orderStorage so the next call takes the cached path. Errors on
     * either path go to handleError.
     */
    private void openOrder (Order order, OrderDestination destination) {
        Connection connection = orderStorage.findConnection(order.getId());

        if (connection != null) {
            disposables.c(
                    fetchTrips(connection)
                            .l(trips -> {
                                // Swaps in the trains filled in by fetchTrips before the station
                                // lookups continue the chain.
                                connection.setTrains(trips);
                                return database.stationDao().getById(connection.getStartStationId());
                            })
                            .l(startStation -> {
                                connection.setStartStation(startStation.toDomain());
                                return database.stationDao().getById(connection.getEndStationId());
                            })
                            .r(endStation -> {
                                connection.setEndStation(endStation.toDomain());
                                return connection;
                            })
                            .A(i.b.z.a.c())
                            .u(i.b.s.b.a.a())
                            .y(result -> openOrderScreen(result, order, destination), this::handleError));
        } else {
            showProgressDialog(R.string.orders_travel_progress);
            disposables.c(
                    connectionService.getConnection(Integer.toString(order.getId()))
                            .r(result -> {
                                orderStorage.saveConnection(result);
                                return result;
                            })
                            .A(i.b.z.a.c())
                            .u(i.b.s.b.a.a())
                            .y(result -> openOrderScreen(result, order, destination), this::handleError));
        }
    }

    /**
     * A null or empty mOrders makes both the container and the given view visible and calls
     * loadOrders; otherwise both are hidden and nothing is loaded.
     */
    protected void updateEmptyView(View emptyView) {
        if (mOrders == null || mOrders.size() == 0) {
            mEmptyViewContainer.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.VISIBLE);
            loadOrders();
        } else {
            mEmptyViewContainer.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * swipeRefreshLayout is null after BaseOrderFragment_ViewBinding.unbind, so a load that
     * finishes late does not touch a cleared view.
     */
    protected void hideRefreshing() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void openConnectionList(final ConnectionListDTO dto) {
        hideProgressDialog();
        activity.openFragment(navigator.createConnectionListFragment(dto), null);
    }

    /**
     * Logs the error and shows the no-connection info only when connectivity reports no network.
     * The refresh spinner is stopped in both cases.
     */
    public void onLoadError(Throwable error) {
        o.a.a.d(error);
        if (!connectivity.isConnected()) {
            connectivity.showNoConnectionInfo();
        }
        hideRefreshing();
    }

    private void setupRecycler() {
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL);
        ordersRecyclerView.addItemDecoration(dividerItemDecoration);
        ordersRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // false means the RecyclerView's size may change when the adapter content changes.
        ordersRecyclerView.setHasFixedSize(false);
    }

    /**
     * The fetched order is saved to orderStorage before openTicket runs, because openTicket finds
     * it again by looking up the stringified id in orderStorage.
     */
    protected void fetchTicket(String externalId) {
        showProgressDialog(R.string.orders_get_ticket_progress);
        disposables.c(
                ticketService.getOrder(externalId)
                        .r(result -> {
                            orderStorage.saveOrder(result);
                            return result;
                        })
                        .A(i.b.z.a.c())
                        .u(i.b.s.b.a.a())
                        .y(result -> openTicket("" + result.getId()), this::handleError));
    }

    /**
     * When the host is MainActivity, its search item is selected first, and then the main fragment
     * at HOME is opened through openRootFragment.
     */
    protected void openHome() {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).selectSearchItem();
        }

        activity.openRootFragment(navigator.createMainFragment(ProceedDestinations.HOME), null);
    }

    /**
     * The order is read again from orderStorage, and the result of findOrder goes to
     * createTicketFragment as is.
     */
    protected void openTicket(String orderId) {
        hideProgressDialog();
        Order2 order = orderStorage.findOrder(orderId);

        activity.openFragment(navigator.createTicketFragment(order), null);
    }

    protected abstract void onRefreshRequested();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecycler();

        // Swipe-to-refresh goes straight to the subclass's onRefreshRequested.
        swipeRefreshLayout.setOnRefreshListener(this::onRefreshRequested);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are read only on a fresh creation. Missing arguments or a missing "ordersTag"
        // leave mOrders null, which updateEmptyView treats as empty.
        if (savedInstanceState == null) {
            if (getArguments() != null) {
                OrderList dto = (OrderList) getArguments().getSerializable("ordersTag");
                if (dto != null) {
                    mOrders = dto.getOrders();
                }
            }
        }
    }

    @Override
    protected String getScreenName () {
        return "";
    }

    protected abstract void loadOrders();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_orders, container, false);
    }

    @Override
    public void onShowTicket(String orderId) {
        // A stored order opens at once; otherwise fetchTicket loads it and stores it, and also
        // ends in openTicket.
        Order2 order2 = orderStorage.findOrder(orderId);
        if (order2 != null) {
            openTicket(orderId);
        } else {
            fetchTicket(orderId);
        }
    }

    @Override
    public void onAddToCalendar(Order order) {
        startActivity(ticketRouter.createCalendarIntent(order));
    }

    /**
     * Needs no loading: the order is mapped with OrderMapper and handed over as
     * OrderArguments.FromOrder.
     */
    @Override
    public void onOrderSelected(Order order) {
        activity.openFragment(OrderFragment.newInstance(new OrderArguments.FromOrder(OrderMapper.map(order))),
                null);
    }

    @Override
    public void onShowDetails(Order order) {
        openOrder(order, OrderDestination.DETAILS);
    }

    /**
     * Combines the start-station lookup, the end-station lookup and the connection fetch with
     * m_2.H. The combiner builds a filter that keeps only the first train's brand, marked
     * selected, with onlyDirect and onlyPurchasable off, and returns a new search source that
     * .l(search -> search) then flattens. The fetched connection must have at least one train,
     * since get(0) is read.
     */
    @Override
    public void onSearchAgain(Order order) {
        showProgressDialog(R.string.ticket_searching_connections);

        final ConnectionListDTO dto = new ConnectionListDTO();
        // dto is shared by both lambdas: the combiner reads the search date set here and stores
        // the filter, and the subscriber adds the connections before opening the list.
        dto.setSearchDate(order.getDate());

        disposables.c(
                m_2.H(
                        database.stationDao().getById(order.getStartStationId()),
                        database.stationDao().getById(order.getEndStationId()),
                        connectionService.getConnection(String.valueOf(order.getId())),
                        (departureStation, arrivalStation, connection) -> {

                            final String startStationName = departureStation.getName();
                            final String endStationName = arrivalStation.getName();

                            ConnectionFilter connectionFilter = new ConnectionFilter();
                            BrandFilter brandFilter = connection.getTrains().get(0).getBrand();
                            brandFilter.setSelected(true);
                            List<BrandFilter> brands = Collections.singletonList(brandFilter);
                            connectionFilter.setVisibleBrands(new ArrayList<>(brands));
                            connectionFilter.setOnlyDirect(false);
                            connectionFilter.setOnlyPurchasable(false);

                            dto.setConnectionFilter(connectionFilter);

                            return connectionService.searchConnections(startStationName, endStationName, dto.getSearchDate(), null, connectionFilter, null, false);
                        })
                        // flatten the search started inside the zip
                        .l(search -> search)
                        .A(i.b.z.a.c())
                        .u(i.b.s.b.a.a())
                        .y(result -> {
                            hideProgressDialog();
                            dto.setConnections(result);

                            openConnectionList(dto);
                        }, this::handleError));
    }

    @Override
    public void onShowMap(Order order) {
        openOrder(order, OrderDestination.MAP);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.f();
    }

    @Override
    public void onShowSeats(Order order) {
        openOrder(order, OrderDestination.SEATS);
    }

    /**
     * Target screen passed to openOrder and switched on in openOrderScreen.
     */
    private enum OrderDestination {
        MAP,
        DETAILS,
        SEATS,
        RETURN_SEATS,
    }
}
