/*
 * Shows a list of passengers, each row with a checkbox, a name and a discount subtitle. Row clicks
 * go to a PassengerActionListener: toggling the checkbox reports selection or deselection, and
 * tapping the row or the subtitle asks to edit. Each bind reattaches the click handlers and stores
 * the row's passenger as the checkbox tag, which the checkbox handler reads back when clicked.
 */
package pl.melvoza.torrevex.view.passengers;

import kotlin.jvm.internal.Intrinsics;

import app.resources3.LayoutIds;

import passengers.PassengerViewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.torrevex.domain.model.Discount;
import pl.torrevex.domain.model.Passenger;

import kotlin.collections.CollectionsKt;

public final class PassengersAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied; the owner's later changes show after it calls a notify
     * method.
     */
    private final List passengers;
    private final PassengerActionListener listener;


    public interface PassengerActionListener {
        void onPassengerDeselected(Passenger passenger);

        void onPassengerSelected(Passenger passenger);

        void onPassengerEdit(Passenger passenger);
    }

    public PassengersAdapter(List mPassengerList, PassengerActionListener mPassengersListener) {
        super();
        Intrinsics.checkNotNullParameter(mPassengerList, "mPassengerList");
        Intrinsics.checkNotNullParameter(mPassengersListener, "mPassengersListener");
        this.passengers = mPassengerList;
        this.listener = mPassengersListener;
    }

    /**
     * Reads the passenger from the view's tag and, because the checkbox has already toggled, its
     * new state picks the callback.
     */
    private static final void onCheckBoxClicked(PassengersAdapter adapter, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");

        Object tag = view != null ? view.getTag() : null;
        Passenger clickedPassenger = tag instanceof Passenger ? (Passenger) tag : null;

        // The checkbox has already toggled its state when the click arrives.
        CompoundButton compoundButton = view instanceof CheckBox ? (CheckBox) view : null;
        // A view that is not a CheckBox is treated like an unchecked one; a missing or wrong tag
        // sends nothing.
        if (compoundButton == null || !compoundButton.isChecked()) {

            if (clickedPassenger != null) {

                adapter.listener.onPassengerDeselected(clickedPassenger);
            }
        } else if (clickedPassenger != null) {
            adapter.listener.onPassengerSelected(clickedPassenger);
        }
    }

    /**
     * Row taps and subtitle taps both open editing for the row's passenger; a null passenger is
     * ignored.
     */
    private static final void onNameClicked(Passenger passenger, PassengersAdapter adapter, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        if (passenger != null) {
            adapter.listener.onPassengerEdit(passenger);
        }
    }

    private static final void onEditClicked(Passenger passenger, PassengersAdapter adapter, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        if (passenger != null) {
            adapter.listener.onPassengerEdit(passenger);
        }
    }

    public void bindPassenger(PassengerViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // Listeners are set on every bind, so a recycled holder's handlers capture the passenger
        // now bound to it.
        holder.getCheckBox().setOnClickListener(view -> onCheckBoxClicked(this, view));
        // A position outside the list gives a null passenger, which binds as an unchecked row with
        // empty texts.
        Passenger passenger = (Passenger) CollectionsKt.getOrNull(this.passengers, position);
        holder.getContainer().setOnClickListener(view -> onNameClicked(passenger, this, view));
        holder.getSubtitleView().setOnClickListener(view -> onEditClicked(passenger, this, view));
        holder.getCheckBox().setChecked(passenger != null && Intrinsics.areEqual(passenger.isSelected(), true));
        // The tag is how onCheckBoxClicked learns which passenger was toggled.
        holder.getCheckBox().setTag(passenger);
        // The main passenger, once selected, cannot be unchecked from this row.
        if (passenger != null && Intrinsics.areEqual(passenger.isMain(), true) && Intrinsics.areEqual(passenger.isSelected(), true)) {

            holder.getCheckBox().setClickable(false);
        }

        TextView subtitleView = holder.getSubtitleView();
        String discountDescription;
        Discount discount = passenger != null ? passenger.getDiscount() : null;
        // A missing discount or discount name shows an empty subtitle.
        if (discount == null || (discountDescription = discount.getName()) == null) {
            discountDescription = "";
        }
        subtitleView.setText(discountDescription);
        TextView titleView = holder.getTitleView();
        String firstName;
        if (passenger == null || (firstName = passenger.getFirstName()) == null) {
            firstName = "";
        }
        titleView.setText(firstName);
    }

    @Override
    public PassengerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        View inflate = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.passengerItem, parent, false);
        Intrinsics.checkNotNull(inflate);
        return new PassengerViewHolder(inflate);
    }

    @Override
    public int getItemCount() {

        return this.passengers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Assumes every holder comes from onCreateViewHolder, so the cast to PassengerViewHolder
        // holds.
        bindPassenger((PassengerViewHolder) holder, position);
    }
}
