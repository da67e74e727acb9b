/*
 * Holds the order being refunded and the dialog's current OrderModel.State, and carries both
 * across a Parcel so the state survives being saved and restored. writeToParcel writes the order
 * and then the state as Serializable values, and the Creator reads them back in the same order.
 */
package refund.ticket;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import pl.torrevex.domain.model.Order;

import order.presentation.OrderModel;

public final class RefundDialogState extends OrderModel implements Parcelable {

    /**
     * The platform rebuilds instances from a Parcel through this field, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<RefundDialogState> CREATOR = new Creator();

    private OrderModel.State state;

    private Order order;

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class Creator implements Parcelable.Creator<RefundDialogState> {
        @Override
        public final RefundDialogState createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the order first and then the state, matching the write order in writeToParcel.
            // Swapping either side would cast the wrong object.
            return new RefundDialogState((Order) parcel.readSerializable(), (OrderModel.State) parcel.readSerializable());
        }

        @Override
        public final RefundDialogState[] newArray(int size) {
            return new RefundDialogState[size];
        }
    }

    @Override
    public Order getOrder() {
        return this.order;
    }

    @Override
    public OrderModel.State getState() {
        return this.state;
    }

    @Override
    public void setState(OrderModel.State state) {
        Intrinsics.checkNotNullParameter(state, "<set-?>");
        this.state = state;
    }

    public RefundDialogState(Order order, OrderModel.State state) {
        super(order, state);
        // The order may be null, but a null state is rejected here, after the superclass has
        // already received both values.
        Intrinsics.checkNotNullParameter(state, "state");
        this.order = order;
        this.state = state;
    }

    // When bit 2 of mask is set, the state defaults to Loaded.
    public RefundDialogState(Order order, OrderModel.State state, int mask, DefaultConstructorMarker marker) {
        // For example, mask 2 gives 2 & 2 = 2, so the passed state is ignored and Loaded is used,
        // while mask 0 keeps the given state.
        this(order, (mask & 2) != 0 ? OrderModel.State.Loaded.INSTANCE : state);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeSerializable(this.order);
        out.writeSerializable(this.state);
    }
}
