/*
 * Shows an editable passenger list inside a FrameLayout and keeps a List<Passenger> supplied by
 * the caller in step with what the user does. After construction the host must call bindWithPrices
 * or bindWithoutPrices. These store the list, host fragment and listener and build the
 * PassengersAdapter; until then adapter is null, so refreshAdapter or any callback would throw.
 * Row actions arrive through PassengersAdapter.Listener and dialog results through
 * PassengerDialogFragment.PassengerListener; each changes the shared list or a Passenger,
 * refreshes the adapter and, on success, calls PassengersListener.onPassengersChanged. Enable and
 * disable go through BookingApi only when pricesEnabled is true.
 */
package pl.melvoza.garralix.view.common.passengers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import core.app.shared.api.BookingApi;
import core.app.shared.prefs.DisposableHolder;
import core.domain.common.model.Passenger;

import pl.melvoza.garralix.app.GarralixApp;
import pl.melvoza.garralix.ui.AddButtonView;
import pl.melvoza.garralix.view.BaseFragment;
import pl.melvoza.garralix.view.search.connectiondetail.PassengerDialogFragment;
import pl.torrevex.R;

public class PassengersView extends FrameLayout implements PassengersAdapter.Listener, PassengerDialogFragment.PassengerListener {

    private i.b.t.a disposables = new i.b.t.a();

    BookingApi passengerRepository;

    DisposableHolder settings;

    private RecyclerView recyclerView;
    private PassengersAdapter adapter;
    private AddButtonView addButton;

    /**
     * The caller's own list object, also handed to the adapter, so the add and remove calls below
     * change the list the caller holds.
     */
    private List<Passenger> passengers;
    /**
     * Set from the stored setting in initViews. Only bindWithPrices overrides it, so after
     * bindWithoutPrices the settings value still applies.
     */
    private boolean pricesEnabled;

    private PassengersListener listener;
    private BaseFragment host;
    private PassengerDialogFragment dialogFragment;

    public PassengersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        ((GarralixApp) getContext().getApplicationContext()).getGarralixAppComponent().inject(this);
        // Inflated without a parent, then attached by addView at the end of this method.
        View layout = FrameLayout.inflate(getContext(), R.layout.passengers_view_layout, null);
        recyclerView = layout.findViewById(R.id.passengers_view_recycler);
        addButton = layout.findViewById(R.id.passengers_view_add);
        pricesEnabled = settings.arePricesEnabled();
        addView(layout);
    }

    public void bindWithPrices(List<Passenger> passengers, BaseFragment host, PassengersListener listener, boolean pricesEnabled) {
        this.passengers = passengers;
        this.host = host;
        this.listener = listener;
        this.pricesEnabled = pricesEnabled;
        setupAddButton();
        setupAdapter();
    }

    /**
     * Unlike bindWithPrices, this leaves both the add button and pricesEnabled untouched.
     */
    public void bindWithoutPrices(List<Passenger> passengers, BaseFragment host, int limit, PassengersListener listener) {
        this.passengers = passengers;
        this.host = host;
        this.listener = listener;
        setupAdapter();
    }

    public void refreshAdapter() {
        adapter.n();
    }

    private void setupAddButton() {
        addButton.setVisibility(VISIBLE);
        addButton.setOnClickListener(v -> {
            // A new dialog is created on every click, with a null passenger, whereas
            // onPassengerEdit passes the passenger being edited. Setting this view as its listener
            // routes the dialog's results to the PassengerListener callbacks below.
            dialogFragment = PassengerDialogFragment.newInstance(getContext().getString(R.string.add_passenger), null, pricesEnabled);
            dialogFragment.v1(host.getBaseActivity().getSupportFragmentManager(), null);
            dialogFragment.setListener(this);
        });
    }

    private void setupAdapter() {
        adapter = new PassengersAdapter(passengers, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onPassengerEnabled(Passenger passenger) {
        host.showProgress(R.string.update_price_progress);
        // With prices on, the server call decides the final state. The no-argument callback
        // applies enabled=true; the error callback writes false back, refreshes the rows and shows
        // the error without notifying the listener. With prices off, the change is applied locally
        // at once.
        if (pricesEnabled) {
            // getId() + "" turns the id into the String the API takes.
            disposables.c(passengerRepository.enablePassenger(passenger.getId() + "")
                    .p(
                            () -> applyPassengerUpdate(true, passenger),
                            err -> handleUpdateError(false, err, passenger))
            );
        } else {
            applyPassengerUpdate(true, passenger);
        }
    }

    @Override
    public void onPassengerDisabled(Passenger passenger) {
        host.showProgress(R.string.update_price_progress);
        // Mirror of onPassengerEnabled: if the request fails, the passenger is set back to
        // enabled.
        if (pricesEnabled) {
            disposables.c(passengerRepository.disablePassenger(passenger.getId() + "")
                    .p(
                            () -> applyPassengerUpdate(false, passenger),
                            err -> handleUpdateError(true, err, passenger))
            );
        } else {
            applyPassengerUpdate(false, passenger);
        }
    }

    @Override
    public void onPassengerDeleted(Passenger passenger) {
        host.showProgress(R.string.update_price_progress);
        // List.remove(Object) matches by Passenger equality. If nothing matches, the list is
        // unchanged, but the adapter is still refreshed and the listener still notified.
        passengers.remove(passenger);
        adapter.n();
        listener.onPassengersChanged();
    }

    @Override
    public void onPassengerUpdated(Passenger passenger) {
        host.showProgress(R.string.update_price_progress);
        // The list itself is not touched here; only the rows are refreshed and the listener told.
        adapter.n();
        listener.onPassengersChanged();
    }

    @Override
    public void onPassengerEdit(Passenger passenger) {
        dialogFragment = PassengerDialogFragment.newInstance(getContext().getString(R.string.passenger_update_passenger_data),
                passenger, pricesEnabled);
        dialogFragment.v1(host.getBaseActivity().getSupportFragmentManager(), null);
        dialogFragment.setListener(this);
    }

    @Override
    public void onPassengerAdded(Passenger passenger) {
        host.showProgress(R.string.update_price_progress);
        // Appended, so the new passenger appears last in the shared list.
        passengers.add(passenger);
        adapter.n();
        listener.onPassengersChanged();
    }

    private void applyPassengerUpdate(boolean enabled, Passenger passenger) {
        passenger.setEnabled(enabled);
        adapter.n();
        listener.onPassengersChanged();
    }

    /**
     * enabled is the state from before the request, so the row returns to what it showed earlier;
     * for example, a failed disable passes true.
     */
    private void handleUpdateError(boolean enabled, Throwable error, Passenger passenger) {
        passenger.setEnabled(enabled);
        adapter.n();
        host.showError(error);
    }

    public void dismissDialog() {
        // Stays null until the add button or an edit has opened a dialog.
        if (dialogFragment != null) {
            dialogFragment.m1();
        }
    }

    public interface PassengersListener {
        void onPassengersChanged();
    }
}
