/*
 * Connection-search screen. The user picks start, end and via stations plus a date, then a search
 * resolves the via stations and queries the search service. The result opens the connections list,
 * or a toast appears when the list is empty. onCreate takes an optional SearchFragmentDTO from the
 * arguments and derives mDateTime. onViewCreated wires the connection view, the banner offers and
 * the available-tickets carousel, and runs a prefilled search when a DTO exists. The search button
 * listener is removed while a search runs and restored on result, error or pause.
 */
package pl.melvoza.garralix.view.search.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import i.b.t.a;

import java.util.List;

import app.core.base.repository.DisposableHolder;
import app.core.base.service.ConnectionSearchService;
import app.core.base.util.ConnectionConstants;
import app.core.base.util.CrashReporter;
import app.core.base.util.DateFormatter;
import app.core.base.util.station.StationSource;
import app.domain.core.model.Banner;
import app.domain.core.model.Order2;
import app.domain.core.model.Station;
import app.domain.data.mapper.ConnectionMapper;

import org.parceler.Parcels;
import org.threeten.bp.r;

import pl.melvoza.garralix.manager.appdata.BannersManager;
import pl.melvoza.garralix.model.CurrentAvailableTicket;
import pl.melvoza.garralix.model.dto.ConnectionListDTO;
import pl.melvoza.garralix.model.dto.SearchFragmentDTO;
import pl.melvoza.garralix.ui.SnapRecyclerView;
import pl.melvoza.garralix.ui.connection.SearchConnectionView;
import pl.melvoza.garralix.ui.normaloffer.main.SearchGlassView;
import pl.melvoza.garralix.view.AvailableTicketsAdapter;
import pl.melvoza.garralix.view.BaseFragment;
import pl.melvoza.garralix.view.LifecycleHandler;
import pl.melvoza.garralix.view.SearchCallbacks;
import pl.melvoza.garralix.view.common.listener.LocationPermissionCallback;
import pl.melvoza.garralix.view.navigation.Navigator;
import pl.melvoza.garralix.view.search.main.offers.OffersAdapter;
import pl.garralix.data.database.AppDatabase;
import pl.torrevex.R;

public class SearchFragment extends BaseFragment implements
        LocationPermissionCallback,
        SearchConnectionView.ViaStationsVisibilityListener,
        OffersAdapter.OfferClickListener,
        BannersManager.BannersListener,
        SearchConnectionView.LocationButtonListener,
        SearchCallbacks {

    /**
     * Date-time used for the search. SearchFragment$$Icepick saves and restores it together with
     * the DTO and the via-station visibility.
     */
    r mDateTime;

    /**
     * Non-null only when arguments supplied it on first creation, or state restored it. It makes
     * onViewCreated prefill the stations and search at once. openConnections nulls it so the
     * prefilled search is not repeated.
     */
    SearchFragmentDTO mSearchFragmentDTO;
    @BindView(R.id.search_connection_view) SearchConnectionView mSearchConnectionView;
    @BindView(R.id.search_glass_view) SearchGlassView mSearchGlassView;
    @BindView(R.id.search_glass_container) LinearLayout mSearchButton;
    @BindView(R.id.search_offers_recycler_view) SnapRecyclerView mOffersRecyclerView;
    @BindView(R.id.search_radio_arrival) RadioButton mRadioArrival;
    /**
     * Visibility of via-station rows, reported back by the connection view. It is handed to setup
     * again so it survives view recreation.
     */
    int[] mViaStationsVisibility;

    @BindView(R.id.availableTicketsSnapRecyclerView) RecyclerView availableOrdersSnapRecyclerView;
    @BindView(R.id.availableTicketTextView) TextView availableTicketTextView;

    ConnectionSearchService searchService;
    DisposableHolder stationRepository;
    StationHelper stationHelper;
    Navigator navigator;
    AppDatabase database;
    BannersManager bannersManager;
    LifecycleHandler lifecycleHandler;
    StationSource stationSource;

    private Station startStation;
    private Station endStation;
    private AvailableTicketsAdapter availableTicketsAdapter;

    /**
     * Every subscription in this fragment is added here with c(...). onDestroyView calls f() on it
     * before the view is released.
     */
    private final a compositeDisposable = new a();

    /**
     * Callers only reach this once ACCESS_FINE_LOCATION is granted, hence the suppressed lint
     * warning. A non-null location triggers loading all stored stations from the database. They
     * are mapped to Station objects, and the nearest one's name becomes the start station text.
     */
    @SuppressLint("MissingPermission")
    private void loadNearestStation() {
        com
                .google
                .android
                .gms
                .location
                .b.a(activity)
                .o()
                .e(
                        location -> {
                            // A null location ends the lookup and the start station text stays
                            // unchanged.
                            if (location != null) {
                                compositeDisposable.c(
                                        database.stationDao().getAll()
                                                .A(i.b.z.a.c())
                                                .u(i.b.s.b.a.a())
                                                .y(
                                                        stationList -> {
                                                            final List<Station> cachedStations =
                                                                    ConnectionMapper.toStations(stationList);
                                                            final Station nearestStation =
                                                                    stationHelper.findNearestStation(cachedStations, location);

                                                            // The result arrives asynchronously, so the view may
                                                            // already be unbound. findNearestStation may also
                                                            // find nothing, and both cases leave the text alone.
                                                            if (mSearchConnectionView != null
                                                                    && nearestStation != null) {
                                                                mSearchConnectionView.setStartStationText(
                                                                        nearestStation.getName());
                                                            }
                                                        },
                                                        this::handleError));
                            }
                        });
    }

    @Override
    protected String getTitle() {
        return "";
    }

    /**
     * Undoes what onSearchClicked set up, stopping the animation and restoring the button, so the
     * user can retry after a failed search.
     */
    private void showError(Throwable throwable) {
        mSearchGlassView.stopAnimation();
        enableSearch();
        handleError(throwable);
        throwable.printStackTrace();
    }

    /**
     * The adapter passes a numeric id. It is turned into a string to look up the order that the
     * details screen shows.
     */
    private void openStationDetails(Integer stationId) {
        final Order2 order = stationRepository.findOrder(String.valueOf(stationId));
        activity.showFragment(navigator.createOrderDetailsFragment(order), null);
    }

    /**
     * Removing the click listener stops a second tap from starting a parallel search while one is
     * running.
     */
    private void disableSearch() {
        mSearchButton.setOnClickListener(null);
        mSearchConnectionView.disableInputs();
    }

    private void saveStations() {
        stationHelper.saveStations(startStation, endStation);
    }

    /**
     * Nothing happens unless the connection view reports valid input. The stations are copied into
     * fields because searchConnections and later saveStations read them from there.
     */
    private void onSearchClicked() {
        if (mSearchConnectionView.isValid()) {
            disableSearch();
            mSearchGlassView.startAnimation();
            startStation = mSearchConnectionView.getStartStation();
            endStation = mSearchConnectionView.getEndStation();
            searchConnections();
        }
    }

    /**
     * Banners arrive two ways: pushed through onBannersChanged as listener, and from the
     * getBanners subscription. Both end in showOffers.
     */
    private void subscribeToBanners() {
        bannersManager.setListener(this);
        getLifecycle().a(bannersManager);
        compositeDisposable.c(
                bannersManager
                        .getBanners()
                        .A(i.b.z.a.c())
                        .u(i.b.s.b.a.a())
                        .y(this::showOffers, this::handleError));
    }

    /**
     * The upper bound passed to setup is computed from the current time and
     * ConnectionConstants.MAX_SEARCH_OFFSET.
     */
    private void setupConnectionView() {
        final r endTime =
                r.o0().y0(ConnectionConstants.MAX_SEARCH_OFFSET.intValue());
        mSearchConnectionView.setup(
                mDateTime, true, endTime, this, this, this, mViaStationsVisibility);
    }

    private void initDateTime() {
        // Defaults to the current time. A date string in the DTO replaces it through
        // DateFormatter.parse.
        mDateTime = r.o0();
        if (mSearchFragmentDTO != null && mSearchFragmentDTO.getDate() != null) {
            mDateTime = (DateFormatter.parse(mSearchFragmentDTO.getDate()));
        }

        mDateTime = mDateTime.l0(mDateTime.f0());
    }

    /**
     * Called from onViewCreated, onPause, showError and handleConnections, so every path out of a
     * search restores the button and inputs.
     */
    private void enableSearch() {
        mSearchButton.setOnClickListener(view -> onSearchClicked());
        mSearchConnectionView.enableInputs();
    }

    private void openConnections(ConnectionListDTO connectionListDTO) {
        // Stores the chosen stations before leaving. The DTO is cleared so coming back does not
        // rerun the prefilled search.
        saveStations();
        mSearchFragmentDTO = null;

        activity.showFragment(
                navigator.createConnectionsFragment(connectionListDTO), null);
    }

    /**
     * Requires a non-null mSearchFragmentDTO and a set-up connection view. The search starts
     * immediately if the filled-in input is valid.
     */
    private void fillFromArguments() {
        mSearchConnectionView.setStartStationText(mSearchFragmentDTO.getStationFrom());
        mSearchConnectionView.setEndStationText(mSearchFragmentDTO.getStationTo());
        onSearchClicked();
    }

    /**
     * Arguments are read under "searchFragmentTag" only on a fresh start. On recreation the DTO is
     * expected from saved state. initDateTime runs in both cases and rebuilds mDateTime from the
     * DTO.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            final Bundle args = getArguments();
            mSearchFragmentDTO = (SearchFragmentDTO) Parcels.unwrap(
                    args.getParcelable("searchFragmentTag"));
        }
        initDateTime();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    /**
     * Detaches the lifecycle handler, clears the action bar and calls f() on the subscriptions
     * before the superclass tears the view down. Late results are then guarded by the null checks
     * on bound views.
     */
    @Override public void onDestroyView() {
        toolbar = null;
        lifecycleHandler.detach();
        activity.setSupportActionBar(null);
        compositeDisposable.f();
        super.onDestroyView();
    }

    /**
     * Resets the search button and animation even if a search is still in flight, so the screen is
     * usable on return.
     */
    @Override public void onPause() {
        enableSearch();
        mSearchGlassView.stopAnimation();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(
            final int requestCode,
            final String[] permissions,
            final int[] grantResults) {
        // 998 is the code used in onLocationButtonClicked. An empty result array, as with a
        // cancelled request, is ignored.
        if (requestCode == 998
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadNearestStation();
        }
    }

    @Override public void onResume() {
        super.onResume();
        lifecycleHandler.resume();
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters here: the connection view is set up and search enabled before
        // fillFromArguments. Its onSearchClicked reads the view and disables search again.
        setupToolbar();
        setupConnectionView();
        enableSearch();
        subscribeToBanners();
        availableTicketsAdapter = new AvailableTicketsAdapter(
                stationSource,
                stationId -> {
                    openStationDetails(stationId);
                    return stationId;
                });

        final LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false);

        layoutManager.E1(false);

        final androidx.recyclerview.widget.t snapHelper = new androidx.recyclerview.widget.p();

        availableOrdersSnapRecyclerView.setLayoutManager(layoutManager);
        availableOrdersSnapRecyclerView.setAdapter(availableTicketsAdapter);
        availableOrdersSnapRecyclerView.setHasFixedSize(false);

        // Prefills and searches only when a DTO is present, that is, on first creation with
        // arguments or after restore.
        if (mSearchFragmentDTO != null) {
            fillFromArguments();
        }
        availableOrdersSnapRecyclerView.addOnScrollListener(new RecyclerView.t() {
            @Override
            public void b(final RecyclerView recyclerView,
                          final int dx,
                          final int dy) {
                super.b(recyclerView, dx, dy);
                layoutManager.u1();
                layoutManager.t1();
            }
        });

        snapHelper.b(availableOrdersSnapRecyclerView);
        // Attached last, once the adapter exists. onDestroyView detaches it again.
        lifecycleHandler.attach(this);
    }

    /*
    For selecting connections.
     */
    private void searchConnections() {
        // Start and end stations must already be set by onSearchClicked, or this throws.
        final String departureStationId = startStation.getId();
        final String destinationStationId = endStation.getId();
        final String searchDate;
        // The same formatted string is stored in the DTO and sent with the request.
        searchDate = DateFormatter.format(mDateTime.m0(mDateTime.i0()));

        final ConnectionListDTO connectionListDTO = new ConnectionListDTO();

        connectionListDTO.setSearchDate(searchDate);

        // Via station ids are resolved first and stored in the DTO. The connection search is then
        // chained on them, passing the arrival radio state. Success fills the DTO and goes to
        // handleConnections, while any failure goes to showError.
        compositeDisposable.c(
                stationHelper.getViaStations(mSearchConnectionView.getViaStationIds())
                        .l(stations -> {
                            connectionListDTO.setViaStations(stations);
                            return searchService.searchConnections(departureStationId,
                                    destinationStationId,
                                    searchDate,
                                    null,
                                    null,
                                    connectionListDTO.getViaStations(),
                                    mRadioArrival.isChecked());
                        })
                        .y(
                                connectionList -> {
                                    connectionListDTO.setConnections(connectionList);
                                    handleConnections(connectionListDTO);
                                },
                                this::showError));
    }

    private void handleConnections(ConnectionListDTO connectionListDTO) {
        // Exceptions while resetting the UI are passed to o.a.a.b, so the result below is still
        // handled.
        try {
            mSearchGlassView.stopAnimation();
            activity.hideKeyboard();

            enableSearch();
        } catch (Exception e) {
            o.a.a.b(e);
        }
        // An empty result only shows a toast and the user stays on this screen. Any connections
        // open the list.
        if (connectionListDTO.getConnections().isEmpty()) {
            Toast.makeText(activity, R.string.search_no_connections, Toast.LENGTH_LONG)
                    .show();
        } else {
            openConnections(connectionListDTO);
        }
    }

    private void showOffers(List<Banner> banners) {
        // A new adapter replaces the previous one on each banner update.
        final OffersAdapter offersAdapter = new OffersAdapter(activity, banners, this);
        mOffersRecyclerView.setAdapter(offersAdapter);
    }

    @Override public void onBannerClick(Banner banner) {
        // TextUtils.isEmpty treats a null URL as empty, so banners without a link open the details
        // screen. Others open in an external viewer.
        if (TextUtils.isEmpty(banner.getUrl())) {
            activity.showFragment(navigator.createBannerDetailsFragment(banner), null);
        } else {
            final Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(banner.getUrl()));
            startActivity(i);
        }
    }

    @Override public void onViaStationsVisibilityChanged(int[] visibility) {
        this.mViaStationsVisibility = visibility;
    }

    /**
     * Reports the error and shows a generic toast.
     */
    @Override public void onError(Throwable error) {
        CrashReporter.report(error);
        Toast.makeText(requireContext(), R.string.fatal_error_message, Toast.LENGTH_LONG).show();
    }

    @Override public void onLocationButtonClicked() {
        if (e.h.e.a.a(this.activity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                    new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                    998);
        } else {
            loadNearestStation();
        }
    }

    @Override
    public void showAvailableTickets(final List<CurrentAvailableTicket> currentAvailableTicketList) {
        // An empty list leaves the carousel and its label as they were. They are only made visible
        // when tickets exist.
        if (!currentAvailableTicketList.isEmpty()) {
            availableOrdersSnapRecyclerView.setVisibility(View.VISIBLE);
            availableTicketTextView.setVisibility(View.VISIBLE);
            availableTicketsAdapter.setTickets(currentAvailableTicketList);
        }
    }

    @Override
    public void onDateChanged(r dateTime) {
        this.mDateTime = dateTime;
        // May be called while no view is bound. The date is still kept for the next setup.
        if (mSearchConnectionView != null) {
            mSearchConnectionView.setDateTime(dateTime);
        }
    }

    @Override
    public void onBannersChanged(List<Banner> banners) {
        showOffers(banners);
    }
}
