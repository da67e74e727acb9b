/*
 * Hosts the passenger picker: a recycler of passengers plus an add button, driven by a
 * PassengersListener supplied through setPassengers. setPassengers copies the passenger list, then
 * wires the add button and builds the adapter, so callbacks before it find a null adapter and
 * listener and do nothing. Row actions from the adapter are forwarded to the listener, and the add
 * and edit actions open a PassengerDialogFragment with this view as its callback. When the dialog
 * reports back, this view changes the shared list, refreshes the adapter and sends the listener a
 * summary.
 */
package pl.melvoza.torrevex.view.passengers;

import kotlin.jvm.internal.Intrinsics;

import app.component.AppComponent;
import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import io.reactivex.disposables.CompositeDisposable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import passenger.parcel.PassengerCallback;
import passenger.parcel.PassengerDialogFragment;

import pl.melvoza.torrevex.app.TorrevexApp;
import pl.melvoza.torrevex.view.AddButtonView;
import pl.torrevex.domain.model.Discount;
import pl.torrevex.domain.model.Passenger;

import ui.fragments.FragmentFactory;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"NotifyDataSetChanged"})
public final class PassengersView extends FrameLayout implements PassengersAdapter.PassengerActionListener, PassengerCallback {

    // Injected from the application component; read through getFragmentProvider, which throws
    // while it is unset.
    @Inject
    public FragmentFactory fragmentProvider;
    // Owned copy made in setPassengers; the adapter holds this same list, so adds and removes here
    // show after notifyDataSetChanged.
    private ArrayList passengers;
    private PassengersAdapter adapter;
    private RecyclerView recyclerView;
    private AddButtonView addButton;
    private PassengersListener listener;
    // Disposed by clearDisposables; once disposed, anything later added to it is disposed at once.
    private final CompositeDisposable disposables;
    // The most recently created passenger dialog, the one dismissDialog closes.
    private PassengerDialogFragment dialog;
    // Passed through unchanged on every select and deselect call to the listener.
    private boolean multiSelect;


    public interface PassengersListener {
        void refresh();

        void updateSummary(List<Passenger> passengers, String selectedSeatsText, String transportType, String selectedDiscountText, String selectedDiscountSubtitleText);

        void selectPassenger(Passenger passenger, boolean z);

        void deselectPassenger(Passenger passenger, boolean z);

        FragmentManager getDialogFragmentManager();
    }

    public PassengersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        this.disposables = new CompositeDisposable();
        Context baseContext = context.getApplicationContext();

        // Injection happens only when the application context is TorrevexApp. Otherwise
        // fragmentProvider stays unset, and the first add or edit throws in getFragmentProvider.
        TorrevexApp acquireApp = baseContext instanceof TorrevexApp ? (TorrevexApp) baseContext : null;
        if (acquireApp != null) {

            AppComponent component = acquireApp.getTorrevexAppComponent();
            if (component != null) {
                component.injectPassengers(this);
            }
        }

        // Inflated without a parent and then added, so the layout sits as a single child of this
        // FrameLayout.
        View view = View.inflate(context, LayoutIds.passengersView, null);

        this.recyclerView = (RecyclerView) view.findViewById(ResourceIds.passengersRecyclerView);

        this.addButton = (AddButtonView) view.findViewById(ResourceIds.addPassengerButton);
        addView(view);
    }

    private final void setupAddButton() {

        View addButton = this.addButton;
        if (addButton != null) {
            addButton.setOnClickListener(view -> onAddButtonClicked(this, view));
        }
    }

    private static final void onAddButtonClicked(PassengersView passengersView, View view) {
        Intrinsics.checkNotNullParameter(passengersView, "this$0");
        // false and null request a dialog for a new passenger; editing passes true and the
        // passenger.
        passengersView.dialog = passengersView.getFragmentProvider().createPassengerFragment(false, null);
        PassengersListener listener = passengersView.listener;
        if (listener != null) {
            FragmentManager fragmentManager = listener.getDialogFragmentManager();
            // The dialog is shown only when a listener and its fragment manager exist, but it gets
            // its callback below in any case.
            if (fragmentManager != null) {

                PassengerDialogFragment passengerDialog = passengersView.dialog;
                if (passengerDialog != null) {
                    passengerDialog.show(fragmentManager, (String) null);
                }
            }
        }

        PassengerDialogFragment dialog = passengersView.dialog;
        if (dialog != null) {
            dialog.setCallback(passengersView);
        }
    }

    private final void setupRecycler() {
        // Until setPassengers runs, passengers is null and the adapter gets an empty list.
        PassengersAdapter rvAdapter = new PassengersAdapter(this.passengers != null ? this.passengers : CollectionsKt.emptyList(), this);

        this.adapter = rvAdapter;
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {

            recyclerView.setAdapter(rvAdapter);
        }

        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {

            // Scrolling is left to the enclosing container rather than the recycler.
            recyclerView2.setNestedScrollingEnabled(false);
        }
    }

    @Override
    public void onPassengerUpdated(Passenger passenger, String transport, String price) {
        String discountDescriptionShort;
        String discountDescription;
        Intrinsics.checkNotNullParameter(passenger, "passenger");

        // A non-null transport fills missing discount texts with the fallbacks "Normalny" and "N";
        // a null transport leaves both null.
        if (transport != null) {
            Discount discount = passenger.getDiscount();
            if (discount == null || (discountDescription = discount.getName()) == null) {
                discountDescription = "Normalny";
            }
        } else {
            discountDescription = null;
        }
        if (transport != null) {
            Discount discount2 = passenger.getDiscount();
            if (discount2 == null || (discountDescriptionShort = discount2.getShortDiscountText()) == null) {
                discountDescriptionShort = "N";
            }
        } else {
            discountDescriptionShort = null;
        }

        PassengersAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        PassengersListener listener = this.listener;
        if (listener != null) {

            List passengers = this.passengers;
            // Arguments are positional: transport and price fill the second and third slots, then
            // the two discount texts.
            listener.updateSummary(passengers != null ? passengers : CollectionsKt.emptyList(), transport, price, discountDescription, discountDescriptionShort);
        }
    }

    @Override
    public void onPassengerConfirmed(Passenger passenger, String transport, String price) {
        Intrinsics.checkNotNullParameter(passenger, "passenger");
        ArrayList arrayList = this.passengers;
        if (arrayList != null) {
            // Removes the first element equal to this passenger; an absent passenger leaves the
            // list unchanged.
            arrayList.remove(passenger);
        }

        PassengersAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        PassengersListener listener = this.listener;
        if (listener != null) {

            List passengers = this.passengers;
            listener.updateSummary(passengers != null ? passengers : CollectionsKt.emptyList(), transport, price, null, null);
        }
    }

    @Override
    public void onPassengerDeselected(Passenger passenger) {
        Intrinsics.checkNotNullParameter(passenger, "passenger");

        // The listener is refreshed before it learns of the deselection; onPassengerSelected keeps
        // the same order.
        PassengersListener listener = this.listener;
        if (listener != null) {
            listener.refresh();
        }

        PassengersListener listener2 = this.listener;
        if (listener2 != null) {
            listener2.deselectPassenger(passenger, this.multiSelect);
        }
    }

    @Override
    public void onPassengerSelected(Passenger passenger) {
        Intrinsics.checkNotNullParameter(passenger, "passenger");

        PassengersListener listener = this.listener;
        if (listener != null) {
            listener.refresh();
        }

        PassengersListener listener2 = this.listener;
        if (listener2 != null) {
            listener2.selectPassenger(passenger, this.multiSelect);
        }
    }

    @Override
    public void onPassengerEdit(Passenger passenger) {
        Intrinsics.checkNotNullParameter(passenger, "passenger");

        // Replaces the stored dialog with an edit dialog for this passenger and, like the add
        // button, sets its callback even when it is not shown.
        this.dialog = getFragmentProvider().createPassengerFragment(true, passenger);
        PassengersListener listener = this.listener;
        if (listener != null) {
            FragmentManager fragmentManager = listener.getDialogFragmentManager();
            if (fragmentManager != null) {

                PassengerDialogFragment passengerDialog = this.dialog;
                if (passengerDialog != null) {
                    passengerDialog.show(fragmentManager, (String) null);
                }
            }
        }

        PassengerDialogFragment passengerDialog2 = this.dialog;
        if (passengerDialog2 != null) {

            passengerDialog2.setCallback(this);
        }
    }

    @Override
    public void onDiscountConfirmed(Passenger passenger, String discountName, String discountShortName) {
        Intrinsics.checkNotNullParameter(passenger, "passenger");
        Intrinsics.checkNotNullParameter(discountName, "discountName");
        Intrinsics.checkNotNullParameter(discountShortName, "discountShortName");
        ArrayList arrayList = this.passengers;
        if (arrayList != null) {
            // Appends without checking, so confirming the same passenger twice lists it twice.
            arrayList.add(passenger);
        }

        PassengersAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        PassengersListener listener = this.listener;
        if (listener != null) {

            List passengers = this.passengers;
            listener.updateSummary(passengers != null ? passengers : CollectionsKt.emptyList(), null, null, discountName, discountShortName);
        }
    }

    public final FragmentFactory getFragmentProvider() {
        FragmentFactory fragmentFactory = this.fragmentProvider;
        if (fragmentFactory != null) {
            return fragmentFactory;
        }
        // Throws when injection did not happen; the return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("fragmentProvider");
        return null;
    }

    public final void clearDisposables() {
        this.disposables.dispose();
    }

    public final void dismissDialog() {

        PassengerDialogFragment dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public final void setPassengerSelected(boolean isSelected, Passenger passenger) {
        Intrinsics.checkNotNullParameter(passenger, "passenger");
        // Sets the flag on the passenger object itself, then redraws and sends a summary with all
        // four texts null.
        passenger.setSelected(Boolean.valueOf(isSelected));

        PassengersAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        PassengersListener listener = this.listener;
        if (listener != null) {

            List passengers = this.passengers;
            listener.updateSummary(passengers != null ? passengers : CollectionsKt.emptyList(), null, null, null, null);
        }
    }

    public final void setPassengerSelectedQuietly(boolean isSelected, Passenger passenger) {
        Intrinsics.checkNotNullParameter(passenger, "passenger");
        // Same as setPassengerSelected but without a summary to the listener.
        passenger.setSelected(Boolean.valueOf(isSelected));

        PassengersAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public final void setPassengers(List passengers, PassengersListener listener, boolean multiSelect) {

        // A null list becomes an empty one; the copy keeps later changes here apart from the
        // caller's list.
        this.passengers = new ArrayList(passengers != null ? passengers : CollectionsKt.emptyList());
        this.listener = listener;
        this.multiSelect = multiSelect;
        // Each call rewires the add button and replaces the adapter with one over the new list.
        setupAddButton();
        setupRecycler();
    }

    public final void setFragmentProvider(FragmentFactory fragmentFactory) {
        Intrinsics.checkNotNullParameter(fragmentFactory, "<set-?>");
        this.fragmentProvider = fragmentFactory;
    }
}
