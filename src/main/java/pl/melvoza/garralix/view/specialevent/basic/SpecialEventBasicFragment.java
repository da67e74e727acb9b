/*
 * Drives a step-by-step booking form for one special event. The passenger list and the event's
 * options appear first. Picking an option loads stations, and a chosen station loads its
 * connections. For options of type "TP", a return station and a return connection follow before
 * prices are fetched. Each step's container sits in optionViews, and setStepVisibility hides
 * everything from a given step on whenever an earlier choice changes. The Icepick helper saves the
 * selection held in the m-prefixed fields and isConnectionSelected, and restoreState rebuilds the
 * visible steps from it. The forward button validates the passengers and books through
 * BookingManager with the loaded price ids.
 */
package pl.melvoza.garralix.view.specialevent.basic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import core.data.source.repository.BookingApi;
import core.data.source.repository.ConnectionSearchService;
import core.data.source.util.ApiService;
import core.data.source.util.ErrorHandler;
import core.data.source.util.MoneyFormatter;
import core.data.source.util.PassengerValidator;
import core.domain.data.mapper.SearchStationMapper;
import core.domain.model.entity.ConnectionData;
import core.domain.model.entity.Passenger;
import core.domain.model.entity.Price;
import core.domain.model.entity.Station;

import i.b.o_2;
import i.b.t.a;
import i.b.t.b;

import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

import pl.melvoza.garralix.manager.BookingManager;
import pl.melvoza.garralix.model.specialevent.SpecialEvent;
import pl.melvoza.garralix.model.specialevent.basic.SpecialEventConnection;
import pl.melvoza.garralix.model.specialevent.basic.SpecialEventOption;
import pl.melvoza.garralix.model.specialevent.basic.SpecialEventStations;
import pl.melvoza.garralix.ui.connection.StationPickerView;
import pl.melvoza.garralix.view.BaseFragment;
import pl.melvoza.garralix.view.adapter.ConnectionListeners;
import pl.melvoza.garralix.view.adapter.StationPickerAdapter;
import pl.melvoza.garralix.view.common.passengers.PassengersView;
import pl.melvoza.garralix.view.common.passengers.listener.PassengerChangeListener;
import pl.garralix.data.database.AppDatabase;
import pl.garralix.data.rest.model.ReservationRequestJson;
import pl.torrevex.R;

public class SpecialEventBasicFragment extends BaseFragment implements PassengersView.PassengersListener, PassengerDialogFragment2.PassengerDialogListener, PassengerChangeListener {

    /**
     * Unwrapped from the "specialEventTag" argument in onCreate unless it is already set. Its
     * option list feeds the options adapter, and onOptionSelected indexes into it by position.
     */
    protected SpecialEvent mSpecialEvent;

    /**
     * True only once enough is chosen to price: after the outbound connection for single-leg
     * options, and after the return connection for "TP". setStepVisibility resets it to false, and
     * loadPrices does nothing while it is false.
     */
    boolean isConnectionSelected;

    SpecialEventOption mOption;

    List<Passenger> mPassengerList;

    /**
     * Station query type, "T" or "P", set in loadStations from the option type. A "TP" option
     * keeps "T" here for its outbound leg, because the return leg always asks with "P".
     */
    String mType;

    /**
     * Holds the main picker's list when mType is "T". When mType is "P" that list goes into
     * mReturnStations instead, which is why restoreState picks the field by mType.
     */
    SpecialEventStations mStations;

    SpecialEventStations mReturnStations;

    List<Price> mPrices;

    Station mSelectedStation;

    ConnectionSearchService specialEventApi;

    BookingApi bookingApi;

    ApiService apiService;

    BookingManager bookingManager;

    AppDatabase database;

    /**
     * Outbound connections with fully booked ones dropped. Click positions from the adapter index
     * into this list, so it must be the same list the adapter was given.
     */
    List<SpecialEventConnection> mConnections;

    List<SpecialEventConnection> mReturnConnections;

    SpecialEventConnection mConnection;

    SpecialEventConnection mReturnConnection;

    Station mSelectedReturnStation;

    /**
     * Supplies the station map, the station list for a picker, the price text and the price ids
     * used for booking.
     */
    PriceCalculator priceCalculator;

    @BindView(R.id.special_event_basic_passengers_container)
    LinearLayout passengersContainer;

    @BindView(R.id.special_event_basic_connections_container)
    LinearLayout connectionsContainer;

    @BindView(R.id.special_event_basic_return_station_picker_container)
    LinearLayout returnStationPickerContainer;

    @BindView(R.id.special_event_basic_return_connections_container)
    LinearLayout returnConnectionsContainer;

    @BindView(R.id.special_event_basic_station_picker_container)
    LinearLayout stationPickerContainer;

    @BindView(R.id.special_event_basic_bottom_view)
    LinearLayout bottomView;

    @BindView(R.id.special_event_basic_options_container)
    LinearLayout optionsContainer;

    @BindView(R.id.special_event_basic_passengers)
    PassengersView passengersView;

    @BindView(R.id.special_event_basic_options)
    RecyclerView optionsRecyclerView;

    @BindView(R.id.special_event_basic_progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.special_event_basic_price_text)
    TextView priceText;

    @BindView(R.id.special_event_basic_forward_button)
    Button forwardButton;

    @BindView(R.id.special_event_basic_scrollview)
    NestedScrollView scrollView;

    @BindView(R.id.special_event_basic_retry_button)
    Button retryButton;

    private PassengerValidator passengerValidator;

    private StationPickerView stationPicker;

    private StationPickerView returnStationPicker;

    /**
     * The array index of each container is the step number that setStepVisibility takes.
     */
    private View[] optionViews;

    /**
     * Arrives asynchronously in onViewCreated, so an earlier picker build passes null here to
     * priceCalculator.getStations. It is not saved with the selection.
     */
    private Map<Long, Station> stationsById;

    private final a subscriptions = new a();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_special_event_basic, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        errorHandler = new ErrorHandler(requireContext(), apiService);
        passengerValidator = new PassengerValidator(requireContext(), errorHandler);

        // Checks the field rather than savedInstanceState, so an event already in the field is
        // kept instead of unwrapping the argument again.
        if (mSpecialEvent == null) {
            mSpecialEvent = (SpecialEvent) Parcels.unwrap(getArguments().getParcelable("specialEventTag"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the attach in bookConnection.
        bookingManager.detach();

        // Clears the selected flag on every option of the event. The loop variable shadows the
        // field mOption, which keeps its value.
        for (SpecialEventOption mOption : mSpecialEvent.getOptions()) {
            mOption.setSelected(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Every request this fragment starts is handed to subscriptions through c, including the
        // database query in loadStationPickerItems.
        subscriptions.f();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before restoreState, since setStepVisibility loops over optionViews.
        initOptionViews();

        // restoreState runs once straight away and again when the station map arrives, so the
        // pickers are rebuilt with stationsById filled. A failure goes to handleError and leaves
        // the first build in place.
        subscriptions.c(priceCalculator.getStationsById()
                .A(i.b.z.a.c())
                .u(i.b.s.b.a.a())
                .y((stationsById) -> {
                    this.stationsById = stationsById;
                    restoreState();
                }, this::handleError));

        restoreState();
    }

    @Override
    protected String getToolbarTitle() {
        return mSpecialEvent.getName();
    }

    private void restoreState() {
        setupPassengers();
        setupOptions();

        // The main picker's stations come from mReturnStations for type "P" and from mStations for
        // "T", mirroring where setupStationPicker stored them. With mType null the picker is not
        // rebuilt.
        if (mType != null && mType.equals("P") && mReturnStations != null) {
            setupStationPicker(mReturnStations, false);
        } else if (mType != null && mType.equals("T") && mStations != null) {
            setupStationPicker(mStations, false);
        }

        // Only a finished selection is rebuilt, with false passed so the pickers show the chosen
        // station names. showPrices then redisplays the saved mPrices without a new request.
        if (isConnectionSelected) {
            setupConnectionList(mConnections, connectionsContainer, (connectionId) -> onConnectionSelected(connectionId));

            // For "TP" the return picker and the return connections come back too. mReturnStations
            // holds the return leg here, because mType is "T" for "TP".
            if (mOption.getType().equals("TP")) {
                setupReturnStationPicker(mReturnStations, false);
                setupConnectionList(mReturnConnections, returnConnectionsContainer, (connectionId) -> onReturnConnectionSelected(connectionId));
            }

            showPrices(mPrices);
        }
    }

    @OnClick(R.id.special_event_basic_add_passenger_button)
    public void onAddPassengerButtonClicked() {
        showAddPassengerDialog();
    }

    private void initOptionViews() {
        optionViews = new View[]{
                stationPickerContainer,
                connectionsContainer,
                returnStationPickerContainer,
                returnConnectionsContainer
        };
    }

    /**
     * Failures go to onLoadError, whose retry button calls this method again.
     */
    private void loadPassengers() {
        subscriptions.c(bookingApi.getPassengers()
                .A(i.b.z.a.c())
                .u(i.b.s.b.a.a())
                .y((passengers) -> {
                    mPassengerList = passengers;
                    passengersView.bindWithoutPrices(mPassengerList, this, 3222, this);
                    showPassengers();
                }, (e) -> onLoadError(e)));
    }

    private void loadStations() {
        // Starts the station step over: every step container is hidden and isConnectionSelected
        // cleared before the request. Example: option type "P" gives mType "P", while types "T"
        // and "TP" give "T".
        progressBar.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
        setStepVisibility(0);
        mType = "T";

        if (mOption.getType().equals("P")) {
            mType = "P";
        }

        subscriptions.c(specialEventApi.getStations(mSpecialEvent.getSlug(), mType)
                .y((stations) -> setupStationPicker(stations, true), this::handleError));
    }

    private void loadStations2() {
        // Return stations are always asked for with type "P" and depend on the outbound station's
        // code, so mSelectedStation must be set first.
        subscriptions.c(specialEventApi.getReturnStations(mSpecialEvent.getSlug(), "P", mSelectedStation.getCode())
                .y((stations) -> setupReturnStationPicker(stations, true), this::handleError));
    }

    private void loadConnections() {
        // The list is flattened to drop fully booked connections and collected again
        subscriptions.c(specialEventApi.getConnections(mSpecialEvent.getSlug(), mType, mSelectedStation.getStationId())
                .o((connectionList) -> connectionList)
                .h((connection) -> !connection.getFullyBooked())
                .D()
                .y((connections) -> {
                    // Stored before the list is built, so onConnectionSelected's position lookup
                    // matches the adapter's list.
                    this.mConnections = connections;
                    setupConnectionList(connections, connectionsContainer, (connectionId) -> onConnectionSelected(connectionId));
                    // Posted rather than run at once, so the scroll happens after the list is set
                    // up and leaves the station picker at the top.
                    scrollView.post(() -> scrollView.scrollTo(0, stationPickerContainer.getTop()));

                }, this::handleError));
    }

    private void loadReturnConnections() {
        // Mirrors loadConnections for the return leg, always with type "P" from the chosen return
        // station. Results go to mReturnConnections and the return container.
        subscriptions.c(specialEventApi.getConnections(mSpecialEvent.getSlug(), "P", mSelectedReturnStation.getStationId())
                .o((connectionList) -> connectionList)
                .h((connection) -> !connection.getFullyBooked())
                .D()
                .y((connections) -> {
                    this.mReturnConnections = connections;
                    setupConnectionList(connections, returnConnectionsContainer, (connectionId) -> onReturnConnectionSelected(connectionId));
                    scrollView.post(() -> scrollView.scrollTo(0, returnStationPickerContainer.getTop()));

                }, this::handleError));
    }

    private void loadPrices() {

        // Passenger changes also call this method and can come before any connection is chosen.
        if (!isConnectionSelected) {
            return;
        }

        progressBar.setVisibility(View.VISIBLE);
        scrollView.post(() -> scrollView.N(0, bottomView.getBottom()));

        String departureStationId = mSelectedStation.getStationId();
        String tripId = mSpecialEvent.getSlug();
        // Return prices need both a return connection and a "TP" option. Otherwise one-way prices
        // are asked for with mType and the outbound connection.
        if (mReturnConnection != null && mOption.getType().equals("TP")) {
            String returnDepartureStationId = mSelectedReturnStation.getStationId();

            subscriptions.c(bookingApi.getReturnPrices(tripId, mConnection.getId(), departureStationId, mReturnConnection.getId(), returnDepartureStationId)
                    .y((prices) -> showPrices(prices), this::handleError));
        } else {
            subscriptions.c(bookingApi.getPrices(tripId, mType, mConnection.getId(), departureStationId)
                    .y((prices) -> showPrices(prices), this::handleError));
        }
    }

    private void showPrices(List<Price> prices) {
        // Stored so saved state can redisplay the prices and bookConnection can read their ids.
        // This is the only place the forward button is shown.
        mPrices = prices;
        String priceTextString = priceCalculator.getPriceText(prices);
        priceText.setText(priceTextString);
        progressBar.setVisibility(View.GONE);
        priceText.setVisibility(View.VISIBLE);
        forwardButton.setVisibility(View.VISIBLE);
        scrollView.post(() -> scrollView.N(0, bottomView.getBottom()));
    }

    private void setupPassengers() {
        // A null list means the passengers were never loaded; a restored list is bound without a
        // request.
        if (mPassengerList == null) {
            loadPassengers();

        } else {
            passengersView.bindWithoutPrices(mPassengerList, this, 3222, this);
            showPassengers();
        }
    }

    private void showPassengers() {
        passengersContainer.setVisibility(View.VISIBLE);
        optionsContainer.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    private void setupOptions() {
        SpecialEventOptionAdapter optionsAdapter = new SpecialEventOptionAdapter(mSpecialEvent.getOptions(), (position) -> onOptionSelected(position));
        optionsRecyclerView.setAdapter(optionsAdapter);
        optionsRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        optionsRecyclerView.setNestedScrollingEnabled(false);
    }

    private void setupConnectionList(List<SpecialEventConnection> connections, View connectionList, ConnectionListeners.OnItemClickListener connectionClickListener) {
        progressBar.setVisibility(View.GONE);
        connectionList.setVisibility(View.VISIBLE);
        // Both connection containers hold a recycler with this same id, so the lookup is scoped to
        // the container passed in. The listener receives the clicked position.
        RecyclerView recyclerView = connectionList.findViewById(R.id.special_event_basic_connections_recycler_view);
        SpecialEventConnectionAdapter connectionAdapter = new SpecialEventConnectionAdapter(connections, connectionClickListener);
        recyclerView.setAdapter(connectionAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void setupReturnStationPicker(SpecialEventStations specialEventStations, boolean resetView) {
        mReturnStations = specialEventStations;
        // The return picker shares its view ids with the main picker, so each view is found inside
        // returnStationPickerContainer.
        returnStationPicker = returnStationPickerContainer.findViewById(R.id.special_event_basic_station_picker);

        String stationPickerLabel = getString(R.string.special_event_basic_second_return_label);
        setupStationPickerView(specialEventStations, returnStationPickerContainer, stationPickerLabel, returnStationPicker);
        setupReturnSearchButton();

        // true is passed for a freshly loaded list and empties the text. false restores the saved
        // station name in upper case, but only for a finished selection.
        if (resetView) {
            returnStationPicker.post(() -> returnStationPicker.setText(""));

        } else if (mSelectedReturnStation != null && isConnectionSelected) {
            String stationName = mSelectedReturnStation.getName().toUpperCase();
            returnStationPicker.post(() -> returnStationPicker.setText(stationName));
        }
    }

    private void setupStationPicker(SpecialEventStations specialEventStations, boolean resetView) {
        String stationPickerLabel;

        // mType must be set before this call. The list is stored in the field that restoreState
        // reads for that type.
        if (mType.equals("P")) {
            mReturnStations = specialEventStations;
            stationPickerLabel = getString(R.string.special_event_basic_return_label);

        } else {
            mStations = specialEventStations;
            stationPickerLabel = getString(R.string.special_event_basic_arrival_label);
        }

        stationPicker = stationPickerContainer.findViewById(R.id.special_event_basic_station_picker);
        setupStationPickerView(specialEventStations, stationPickerContainer, stationPickerLabel, stationPicker);
        setupSearchButton();

        if (resetView) {
            stationPicker.post(() -> stationPicker.setText(""));

        } else if (mSelectedStation != null && isConnectionSelected) {
            String stationName = mSelectedStation.getName().toUpperCase();
            stationPicker.post(() -> stationPicker.setText(stationName));
        }
    }

    private void setupSearchButton() {
        Button button = stationPickerContainer.findViewById(R.id.special_event_basic_station_search);
        button.setOnClickListener((v) -> {
            // The field is overwritten even with null, but only a chosen station hides the steps
            // from the connection list on and loads connections.
            Station selectedStation = stationPicker.getStation();
            mSelectedStation = selectedStation;
            if (selectedStation != null) {
                setStepVisibility(1);
                progressBar.setVisibility(View.VISIBLE);
                loadConnections();
            }
        });
    }

    private void setupReturnSearchButton() {
        Button button = returnStationPickerContainer.findViewById(R.id.special_event_basic_station_search);
        button.setOnClickListener((v) -> {
            Station selectedStation = returnStationPicker.getStation();
            mSelectedReturnStation = selectedStation;
            if (selectedStation != null) {
                // Step 3 hides only the return connection list and keeps the return picker
                // visible.
                setStepVisibility(3);
                progressBar.setVisibility(View.VISIBLE);
                loadReturnConnections();
            }
        });
    }

    private void setupStationPickerView(
            SpecialEventStations specialEventStations,
            View stationPickerContainer,
            String label,
            StationPickerView stationPickerView) {

        stationPickerContainer.setVisibility(View.VISIBLE);
        // The container parameter shadows the field of the same name, so the label is found inside
        // whichever container was passed.
        TextView stationPickerLabel = stationPickerContainer.findViewById(R.id.special_event_basic_station_picker_header);
        stationPickerLabel.setText(label);

        loadStationPickerItems(specialEventStations, stationPickerView);
        scrollView.post(() -> scrollView.N(0, bottomView.getBottom()));
        progressBar.setVisibility(View.GONE);
    }

    private void loadStationPickerItems(SpecialEventStations specialEventStations, StationPickerView stationPickerView) {
        // Picker items come from the event's stations via stationsById. The adapter also gets the
        // stored search stations from the database, each renamed through MoneyFormatter.format and
        // mapped with SearchStationMapper.
        List<Station> items = priceCalculator.getStations(specialEventStations, stationsById);

        database.searchStationDao()
                .getAll()
                .n((searchStations) -> searchStations)
                .q((station) -> {
                    station.setName(MoneyFormatter.format(station.getName()));
                    return SearchStationMapper.map(station);
                })
                .D()
                .A(i.b.z.a.c())
                .u(i.b.s.b.a.a())
                .b(new o_2<List<ConnectionData>>() {
                    @Override
                    public void b(Throwable e) {
                        o.a.a.b(e);
                    }

                    @Override
                    public void c(b d) {
                        subscriptions.c(d);
                    }

                    @Override
                    public void a(List<ConnectionData> responses) {
                        // items was computed before the query started. The adapter is only built
                        // once the database list arrives, so the picker fills in later.
                        StationPickerAdapter stationsAdapter = new StationPickerAdapter(activity, items, null, responses);
                        stationPickerView.setStations(items, stationsAdapter);
                    }
                });
    }

    private void onOptionSelected(int position) {
        o.a.a.a(mSpecialEvent.getOptions().toString());
        SpecialEventOption oldOption = mOption;
        mOption = mSpecialEvent.getOptions().get(position);
        // Stations reload only when the option type changes. Example: switching from a "T" option
        // to a "TP" one reloads, while moving from one "TP" option to another swaps mOption but
        // keeps the current steps.
        if (oldOption == null || !oldOption.getType().equals(mOption.getType())) {
            loadStations();
        }
    }

    @Override
    public void onPassengersChanged() {
        passengerDialog.dismiss();
        // loadPrices does nothing if no connection is selected yet.
        loadPrices();
    }

    @Override
    public void onPassengerAdded(Passenger passenger) {
        // mPassengerList must already be loaded. The passenger is appended to the same list the
        // view is bound to, so refreshAdapter shows it.
        mPassengerList.add(passenger);
        passengersView.refreshAdapter();
        loadPrices();
    }

    private void onConnectionSelected(int position) {
        // setStepVisibility clears isConnectionSelected, so a "TP" option stays unpriced until a
        // return connection is picked. Other types set the flag again at once and fetch prices.
        setStepVisibility(2);
        mConnection = mConnections.get(position);
        if (mOption.getType().equals("TP")) {
            progressBar.setVisibility(View.VISIBLE);
            loadStations2();
        } else {
            isConnectionSelected = true;
            loadPrices();
        }
    }

    private void onReturnConnectionSelected(int position) {
        // Runs before the flag is set, since setStepVisibility clears it. With 4 no container is
        // hidden, only the price and the forward button until prices return.
        setStepVisibility(4);
        isConnectionSelected = true;
        mReturnConnection = mReturnConnections.get(position);
        loadPrices();
    }

    private void onLoadError(Throwable e) {
        handleError(e);
        progressBar.setVisibility(View.GONE);
        retryButton.setVisibility(View.VISIBLE);
        // Retry reloads only the passengers, the one request routed to this handler.
        retryButton.setOnClickListener((v) -> {
            progressBar.setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.GONE);
            loadPassengers();
        });
    }

    @OnClick(R.id.special_event_basic_forward_button)
    public void onForwardButtonClick() {

        if (!passengerValidator.validate(mPassengerList, false)) {
            return;
        }

        bookConnection();
    }

    private ReservationRequestJson buildReservationRequest(List<Integer> priceIds) {
        // Only the price ids are set; the other four request fields are null.
        return new ReservationRequestJson(
                null,
                priceIds,
                null,
                null,
                null);
    }

    // Hides the price, the forward button and every booking step from the given index on
    private void setStepVisibility(int stepFrom) {
        // Any change to an earlier step invalidates the selection. Example: stepFrom 2 hides the
        // return station picker and return connection list (indices 2 and 3) and keeps the
        // outbound ones, while stepFrom 4 hides no container.
        isConnectionSelected = false;
        forwardButton.setVisibility(View.GONE);
        priceText.setVisibility(View.GONE);

        for (int i = stepFrom; i < optionViews.length; i++) {
            optionViews[i].setVisibility(View.GONE);
        }
    }

    private void showAddPassengerDialog() {
        PassengerDialogFragment2 passengerDialogFragment = new PassengerDialogFragment2();
        passengerDialogFragment.setTargetFragment(this, 0);
        passengerDialogFragment.showDialog(activity.getSupportFragmentManager(), null);
    }

    private void bookConnection() {
        showProgress(R.string.booking_connection);
        // Passes this fragment as the listener; onDestroy detaches it.
        bookingManager.attach(activity, passengerDialog, this);
        List<Integer> prices = priceCalculator.getPriceIds(mPrices);
        ReservationRequestJson reservationRequestJson = buildReservationRequest(prices);
        // mPrices.get(0) gives the outbound trip id and, for "TP", get(1) the return one, so a
        // "TP" booking needs at least two loaded prices.
        String tripId = mPrices.get(0).getId();

        if (mOption.getType().equals("TP")) {
            String returnTripId = mPrices.get(1).getId();
            bookingManager.bookReturnConnection(tripId, returnTripId, reservationRequestJson);

        } else {
            bookingManager.bookConnection(tripId, reservationRequestJson, null);
        }
    }

    @Override
    public void onPassengersChanged2() {
        // Unlike onPassengersChanged, this only refreshes the list and does not reprice.
        passengersView.refreshAdapter();
    }
}
