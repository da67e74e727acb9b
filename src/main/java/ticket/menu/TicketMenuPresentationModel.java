/*
 * Holds the menu's state: one order with its tickets, plus archive and logged-in flags. The values
 * go to the TicketsPresentationModel base and are kept again here so the model can be parceled and
 * compared. The Creator rebuilds it from a parcel in the exact field order writeToParcel uses, and
 * equality and hashing cover all three fields.
 */
package ticket.menu;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import pl.torrevex.domain.model.OrderWithTickets;

import ticket.presentation.TicketsPresentationModel;

public final class TicketMenuPresentationModel extends TicketsPresentationModel implements Parcelable {
    public static final Parcelable.Creator<TicketMenuPresentationModel> CREATOR = new Creator();
    private final boolean archive;
    private final OrderWithTickets orderWithTickets2;
    private final boolean userLoggedIn;

    public static final class Creator implements Parcelable.Creator<TicketMenuPresentationModel> {
        @Override
        public final TicketMenuPresentationModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the serialized order, then archive, then logged-in, with each flag stored as
            // an int where any non-zero value is true; changing the order in writeToParcel must
            // change this too.
            return new TicketMenuPresentationModel((OrderWithTickets) parcel.readSerializable(), parcel.readInt() != 0, parcel.readInt() != 0);
        }

        @Override
        public final TicketMenuPresentationModel[] newArray(int i) {
            return new TicketMenuPresentationModel[i];
        }
    }

    public TicketMenuPresentationModel(OrderWithTickets orderWithTickets, boolean isArchive, boolean isUserLoggedIn) {
        super(orderWithTickets, isArchive, isUserLoggedIn);
        Intrinsics.checkNotNullParameter(orderWithTickets, "orderWithTickets");
        this.orderWithTickets2 = orderWithTickets;
        this.archive = isArchive;
        this.userLoggedIn = isUserLoggedIn;
    }

    @Override
    public OrderWithTickets getOrderWithTickets() {
        return this.orderWithTickets2;
    }

    @Override
    public boolean isEditable() {
        // Editability follows only the logged-in flag, so an archived order viewed by a logged-in
        // user still counts as editable.
        return this.userLoggedIn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TicketMenuPresentationModel)) {
            return false;
        }
        TicketMenuPresentationModel ticketMenuPresentationModel = (TicketMenuPresentationModel) obj;
        if (Intrinsics.areEqual(this.orderWithTickets2, ticketMenuPresentationModel.orderWithTickets2) && this.archive == ticketMenuPresentationModel.archive && this.userLoggedIn == ticketMenuPresentationModel.userLoggedIn) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With h as the order's hash, archive false and logged-in true give ((h * 31 + 1237) * 31)
        // + 1231, since Boolean.hashCode is 1231 for true and 1237 for false.
        return (((this.orderWithTickets2.hashCode() * 31) + Boolean.hashCode(this.archive)) * 31) + Boolean.hashCode(this.userLoggedIn);
    }

    @Override
    public String toString() {
        OrderWithTickets orderWithTickets = this.orderWithTickets2;
        boolean isArchive = this.archive;
        return "TicketMenuPresentationModelParcelable(orderWithTickets=" + orderWithTickets + ", isArchive=" + isArchive + ", isUserLoggedIn=" + this.userLoggedIn + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeSerializable(this.orderWithTickets2);
        out.writeInt(this.archive ? 1 : 0);
        out.writeInt(this.userLoggedIn ? 1 : 0);
    }
}
