/*
 * Shows one train connection and lets the user set up passengers and a ticket owner before moving
 * on to travel options. onCreate takes the connection from the arguments on first creation. After
 * that it comes from saved state, along with the passenger list and the ticket owner.
 * onViewCreated fills in the header, date, price and constriction texts, then sets up the
 * passenger section according to whether the connection can be bought and whether the user is
 * logged in. Changing passengers or the owner asks for prices again. The forward button validates
 * the input, checks prices, loads options and opens the travel options screen.
 */
package pl.melvoza.garralix.view.search.connectiondetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import core.android.app.config.DisposableHolder;
import core.android.app.repository.ConnectionSearchService;
import core.android.app.repository.PassengerRepository;
import core.android.app.util.CalendarEventBuilder;
import core.android.app.util.DateFormatter;
import core.android.app.util.ErrorHandler;
import core.android.app.util.MoneyFormatter;
import core.android.app.util.PassengerValidator;
import core.domain.shared.analytics.AnalyticsTracker;
import core.domain.shared.analytics.events.TravelOptionsEvent;
import core.domain.shared.model.Connection;
import core.domain.shared.model.Passenger;
import core.domain.shared.model.Price;
import core.domain.shared.model.Station;
import core.domain.shared.model.Train;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import pl.melvoza.garralix.manager.CalendarManager;
import pl.melvoza.garralix.model.connection.options.ConnectionOptions;
import pl.melvoza.garralix.model.dto.TravelOptionsDTO;
import pl.melvoza.garralix.model.torrevex.LoggedOutRequest;
import pl.melvoza.garralix.ui.AddButtonView;
import pl.melvoza.garralix.ui.connectiondetails.ConnectionDetailsView;
import pl.melvoza.garralix.view.BaseFragment;
import pl.melvoza.garralix.view.common.passengers.PassengersView;
import pl.melvoza.garralix.view.navigation.Navigator;
import pl.melvoza.garralix.view.search.connectiondetail.ticketowner.TicketOwnerDialogFragment;
import pl.torrevex.R;

/**
 * Listens to four sources: train clicks from the connection view, the popup menu, passenger
 * changes and the ticket owner dialog.
 */
public class ConnectionDetailsFragment extends BaseFragment
        implements ConnectionDetailsView.OnChangeClickListener, PopupMenu.OnMenuItemClickListener,
        PassengersView.PassengersListener, TicketOwnerDialogFragment.TicketOwnerListener {

    @BindView(R.id.connection_details_not_purchasable_text) TextView mConnectionNotPurchasableText;
    @BindView(R.id.connection_details_forward_button) Button mForwardButton;
    @BindView(R.id.connection_details_connection_purchasable_container) LinearLayout mConnectionPurchasableContainer;
    @BindView(R.id.connection_details_passengers_container) LinearLayout mPassengersContainer;
    @BindView(R.id.connection_details_progress_bar) ProgressBar mPassengersProgress;
    @BindView(R.id.connection_details_try_again_button) Button mTryAgainButton;
    @BindView(R.id.connection_details_ticket_owner_container) RelativeLayout mTicketOwnerContainer;
    @BindView(R.id.connection_details_ticket_owner_name) TextView mTicketOwnerName;
    @BindView(R.id.connection_details_ticket_owner_discount) TextView mTicketOwnerDiscount;
    @BindView(R.id.connection_details_add_ticket_owner) AddButtonView mAddTicketOwnerButton;
    @BindView(R.id.connection_details_passengers_view) PassengersView mPassengersView;
    @BindView(R.id.toolbarStartStationTextView) TextView mStartStation;
    @BindView(R.id.toolbarEndStationTextView) TextView mEndStation;
    @BindView(R.id.toolbar_right_button) ImageButton mOptionsButton;
    @BindView(R.id.connectionDateTextView) TextView mDateText;
    @BindView(R.id.connectionPriceTextView) TextView mPriceText;
    @BindView(R.id.constrictionHeaderInfoTextView) TextView constrictionHeaderInfoTextView;
    @BindView(R.id.constrictionInfoTextView) TextView constrictionInfoTextView;
    /**
     * Starts empty, so the logged-out path binds an empty list. A successful passenger load
     * replaces it.
     */
    List<Passenger> mPassengerList = new ArrayList<>();
    /**
     * Must be set before onCreateView, because the view setup reads it with no null check.
     */
    Connection mConnection;
    /**
     * Null means no owner is chosen. updateTicketOwnerViews switches the UI between the owner row
     * and the add button based on this.
     */
    Passenger mTicketOwner;
    DisposableHolder featureFlags;
    ConnectionSearchService connectionRepository;
    PassengerRepository passengerRepository;
    DataManager requestBuilder;
    CalendarManager calendarManager;
    CalendarEventBuilder calendarEventBuilder;
    AnalyticsTracker analytics;
    /**
     * Stays null until the add-owner action first runs, which is why onPause checks it.
     */
    private TicketOwnerDialogFragment ticketOwnerDialog;
    private CompositeDisposable disposables = new CompositeDisposable();
    private PassengerValidator purchaseValidator;
    private ErrorHandler resourceProvider;
    Navigator navigator;

    /**
     * Ends the purchase flow that requestPurchaseOptions began. It closes that flow's progress
     * dialog and builds the DTO from a fresh request made from the current owner and passengers.
     */
    private void navigateToPurchase(ConnectionOptions options) {
        progressDialog.dismiss();
        TravelOptionsDTO dto = new TravelOptionsDTO(options, mConnection, requestBuilder.buildRequest(mTicketOwner,mPassengerList));
        analytics.track(new TravelOptionsEvent());
        mainActivity.showFragment(navigator.createTravelOptionsFragment(dto),null);
    }

    private void showConstrictionInfo() {
        // Without constrictions both constriction views keep their layout visibility.
        if (mConnection.getConstrictions() == null || mConnection.getConstrictions().isEmpty()) {
            return;
        }

        constrictionHeaderInfoTextView.setVisibility(View.VISIBLE);
        constrictionInfoTextView.setVisibility(View.VISIBLE);
        constrictionInfoTextView.setText(mConnection.getConstrictionInfo());
    }

    private void showDate() {
        String date = DateFormatter.formatDate(mConnection.getDate());
        // Upper-cases only the first character, so "abc" becomes "Abc". The formatted date needs
        // at least one character.
        String capitalizedDate = date.substring(0, 1).toUpperCase() + date.substring(1);
        mDateText.setText(capitalizedDate);
    }

    private void loadPassengers() {
        // Resets to a loading state, so a retry looks the same as the first load.
        mPassengersContainer.setVisibility(View.GONE);
        mTryAgainButton.setVisibility(View.GONE);
        mPassengersProgress.setVisibility(View.VISIBLE);
        disposables.c(
                passengerRepository.getPassengers()
                        .l(passengers -> {
                            // Splits one passenger response into the passenger list and the ticket
                            // owner, then asks for prices using the connection id turned into a
                            // string.
                            mPassengerList = requestBuilder.extractPassengers(passengers);
                            mTicketOwner = requestBuilder.extractTicketOwner(passengers);
                            return passengerRepository.getPrices(
                                    "" + mConnection.getId());
                        })
                        .A(Schedulers.c())
                        .u(AndroidSchedulers.mainThread())
                        .y(connectionPrice -> {
                            // On success the passenger list appears and the progress bar hides.
                            // Then the owner row and the first price are refreshed.
                            mPassengersContainer.setVisibility(View.VISIBLE);
                            mPassengersProgress.setVisibility(View.GONE);
                            // This logged-in path passes true, while
                            // showPassengersWithoutTicketOwner passes false.
                            mPassengersView.bindWithPrices(mPassengerList, this, this, true);
                            updateTicketOwnerViews();
                            showPrice(connectionPrice);
                        }, e -> {
                            // On failure only the retry button stays visible.
                            // tryAgainButtonClicked runs loadPassengers again.
                            mPassengersProgress.setVisibility(View.GONE);
                            mTryAgainButton.setVisibility(View.VISIBLE);
                            handleError(e);
                        })
        );
    }

    private void showPassengersWithoutTicketOwner() {
        mPassengersView.bindWithPrices(mPassengerList, this, this, false);
        updateTicketOwnerViews();
    }

    /**
     * A connection that can't be bought hides the passenger section. When logged in, passengers
     * are loaded from the repository. Otherwise the current list is shown without a load.
     */
    private void setupPassengerSection() {
        if (!mConnection.isPurchasable()) {
            showNotPurchasable();
        } else if (featureFlags.isLoggedIn()) {
            loadPassengers();
        } else {
            showPassengersWithoutTicketOwner();
        }
    }

    private void showNotPurchasable() {
        mConnectionPurchasableContainer.setVisibility(View.GONE);
        mForwardButton.setVisibility(View.GONE);
        mConnectionNotPurchasableText.setVisibility(View.VISIBLE);
        // Only the first reason is shown, capitalized in the same way as the date.
        String cause = mConnection.getNotPurchasableReasons().get(0).getMessage();
        String capitalizedCause = cause.substring(0, 1).toUpperCase() + cause.substring(1);
        mConnectionNotPurchasableText.setText(capitalizedCause);
    }

    /**
     * Uses only the first price in the list. A null list or a null first entry leaves the price
     * text unchanged. A "from" price gets the R.string.from text and a space put before the
     * formatted value.
     */
    private void showPrice(List<Price> priceDifference) {
        if (priceDifference == null) {
            return;
        }

        Price price = priceDifference.get(0);
        if (price == null) {
            return;
        }

        String priceValue = MoneyFormatter.formatPrice(price.getValue(),mainActivity);
        if (price.isFromPrice()) {
            priceValue = getString(R.string.from) + " " + priceValue;
        }

        mPriceText.setText(priceValue);
    }

    private void updateTicketOwnerViews() {
        // Exactly one of the owner row and the add button is visible at any time.
        mTicketOwnerContainer.setVisibility(mTicketOwner != null ? View.VISIBLE : View.GONE);
        mAddTicketOwnerButton.setVisibility(mTicketOwner != null ? View.GONE : View.VISIBLE);

        if (mTicketOwner != null) {
            mTicketOwnerName.setText(mTicketOwner.getName());
            mTicketOwnerDiscount.setText(mTicketOwner.getDiscount());
        }
    }

    private void showHeaderInfo() {
        Station start = mConnection.getStartStation();
        Station end = mConnection.getEndStation();
        // Station names are written only when both stations exist, but the options button is shown
        // in every case.
        if (start != null && end != null) {
            mStartStation.setText(start.getName());
            mEndStation.setText(end.getName());
        }

        mOptionsButton.setVisibility(View.VISIBLE);
        mOptionsButton.setImageDrawable(ContextCompat.getDrawable(mainActivity,R.drawable.options_dots));
    }

    /**
     * Stores the new list on the connection, so later screens get the updated prices. The first
     * value is shown with no "from" prefix.
     */
    private void onPriceUpdated(List<Price> price) {
        String value = price.get(0).getValue();
        mConnection.setPrices(price);
        mPriceText.setText(MoneyFormatter.formatPrice(value,mainActivity));
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void handlePriceError(Throwable throwable) {
        progressDialog.dismiss();
        // A cause message of "ERROR_VALID_PRICE" marks the error built in requestPurchaseOptions.
        // The toast then shows that error's own message, which is the first error of the invalid
        // price. Every other failure goes to handleError.
        if (throwable != null && throwable.getCause() != null && throwable.getCause().getMessage() != null &&
                throwable.getCause().getMessage().equals("ERROR_VALID_PRICE")) {
            Toast.makeText(requireContext(), throwable.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            handleError(throwable);
        }
    }

    private void requestPurchaseOptions() {
        showProgressDialog(R.string.connection_details_options_progress);

        // Built once and reused for the price, options and extra-price calls, so all of them see
        // the same owner and passengers.
        LoggedOutRequest request = requestBuilder.buildRequest(mTicketOwner,mPassengerList);

        disposables.c(connectionRepository.getPrices(
                "" + mConnection.getId(), request)
                        .u(AndroidSchedulers.mainThread())
                        .A(Schedulers.c())
                        .l(price -> {
                            // An invalid price fails with its first error message, marked by an ERROR_VALID_PRICE cause
                            for (Price p : price) {
                                if (!p.isValid()) {
                                    return i.b.m.j(new Throwable(p.getErrors().get(0), new Throwable("ERROR_VALID_PRICE")));
                                }
                            }
                            // Prices are stored on the connection only after every entry has
                            // passed isValid.
                            mConnection.setPrices(price);
                            return connectionRepository.getOptions("" + mConnection.getId(), request);
                        })
                        .y(
                                options -> onOptionsLoaded(options, request),
                                e -> handlePriceError(e)));
    }

    /**
     * A request with no passengers fetches extra prices first and appends them to the connection's
     * price list before navigating. Otherwise it navigates at once.
     */
    private void onOptionsLoaded(ConnectionOptions options, LoggedOutRequest request) {
        if (request.getPassengers().isEmpty()) {
            disposables.c(connectionRepository.getExtraPrices("" + mConnection.getId(), request)
                    .y(cardTypes -> {
                                mConnection.getPrices().addAll(cardTypes);
                                navigateToPurchase(options);
                            },
                            e -> handleError(e)));
        } else {
            navigateToPurchase(options);
        }

    }

    /**
     * Shows a progress dialog and asks for prices for the current owner and passengers.
     * onPriceUpdated closes the dialog when the call succeeds.
     */
    private void updatePrice() {
        showProgressDialog(R.string.update_price_progress);

        disposables.c(connectionRepository.getPrices(
                "" + mConnection.getId(),requestBuilder.buildRequest(mTicketOwner,mPassengerList))
                        .y(price -> onPriceUpdated(price), e -> handleError(e)));
    }

    @Override
    public void onPassengersChanged() {
        updatePrice();
        o.a.a.a(mPassengerList.toString());
    }

    @OnClick(R.id.toolbar_right_button)
    public void mapButtonClicked() {
        // The popup is anchored to the options button, and item clicks come back to
        // onMenuItemClick.
        PopupMenu popupMenu = new PopupMenu(mainActivity, mOptionsButton);
        popupMenu.inflate(R.menu.connection_details_menu);
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.show();
    }

    @Override
    public void onTrainClicked(Train train) {
        mainActivity.showFragment(navigator.createTrainFragment(train),null);
    }

    @OnClick(R.id.connection_details_add_ticket_owner)
    public void onAddTicketOwnerButtonClicked() {
        // Opens the dialog with the current owner, which may be null. The listener routes the
        // choice back to onOwnerSelected.
        ticketOwnerDialog = TicketOwnerDialogFragment.newInstance(mTicketOwner);
        ticketOwnerDialog.v1(getChildFragmentManager(), null);
        ticketOwnerDialog.setListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ErrorHandler is made first because PassengerValidator takes it as an argument.
        resourceProvider = new ErrorHandler(getContext(), errorLogger);
        purchaseValidator = new PassengerValidator(getContext(), resourceProvider);
        // Arguments are read only on first creation, and clearing them leaves getArguments() null
        // afterwards. On recreation the saved state supplies mConnection.
        if (savedInstanceState == null) {
            mConnection = (Connection) getArguments().getSerializable("connectionDetailsTag");
            setArguments(null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_connection_details, container, false);
        ConnectionDetailsView connectionDetailsView = rootView.findViewById(R.id.connection_details_view);
        // Passes this as the change listener, so train clicks reach onTrainClicked.
        connectionDetailsView.update(mConnection, this);
        return rootView;
    }

    @Override
    protected String getScreenTitle() {
        return "";
    }

    @Override
    public void onDestroyView() {
        // Clears the toolbar and unsets the activity's action bar before the base class tears down
        // the view.
        toolbar = null;
        mainActivity.setSupportActionBar(null);
        super.onDestroyView();
    }

    @OnClick(R.id.connection_details_forward_button)
    public void onForwardButtonClick() {
        // Purchase options are requested only when a validator exists and it accepts the current
        // owner and passenger list.
        if (purchaseValidator != null && purchaseValidator.validate(mTicketOwner, mPassengerList, this, this)) {
            requestPurchaseOptions();
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The map item opens a map screen for the connection. The calendar item starts an intent
        // built from the connection and an event made from it.
        switch (item.getItemId()) {
            case R.id.action_show_map:
                mainActivity.showFragment(navigator.createMapFragment(mConnection),null);
                break;
            case R.id.action_add_to_calendar:
                startActivity(calendarManager.createIntent(mConnection, calendarEventBuilder.build(mConnection)));
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes dialogs that are still open when the fragment pauses. The owner dialog exists
        // only if it was ever opened.
        mPassengersView.dismissDialog();
        if (ticketOwnerDialog != null) {
            ticketOwnerDialog.m1();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The stored price is shown first. On the logged-in path, loadPassengers may overwrite it
        // later with freshly loaded prices.
        showHeaderInfo();
        showDate();
        showPrice(mConnection.getPrices());
        showConstrictionInfo();
        setupPassengerSection();
    }

    @Override
    public void onOwnerSelected(Passenger owner) {
        // The owner row updates right away, and then the prices are requested again for the new
        // owner.
        mTicketOwner = owner;
        updateTicketOwnerViews();
        updatePrice();
    }

    @OnClick(R.id.connection_details_try_again_button)
    public void tryAgainButtonClicked() {
        loadPassengers();
    }
}
