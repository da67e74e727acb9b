/*
 * Holds the ticket-details screen state (an order, an optional label list, an archive flag and a
 * logged-in flag) and carries it through an Android Parcel. The constructor passes these to the
 * superclass and keeps its own copies, which the overridden getters and setTicketLabels use. Only
 * the labels are replaced later, through setTicketLabels; both flags are final. equals and
 * hashCode cover all four fields, and writeToParcel and CREATOR share one order: order, labels,
 * archive, logged-in.
 */
package ticket.ui;

import app.tickets.TicketsPresentationModel;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import pl.torrevex.domain.model.OrderWithTickets;

public final class TicketPresentationModel extends TicketsPresentationModel implements Parcelable {
    @Override
    public OrderWithTickets getOrderWithTickets() {
        return orderWithTickets;
    }

    @Override
    public void setTicketLabels(List ticketLabels) {
        this.ticketLabels = ticketLabels;
    }

    /**
     * Never null after construction, which hashCode depends on.
     */
    private OrderWithTickets orderWithTickets;
    /**
     * Null until setTicketLabels runs; Parcel writes a null list as a marker that
     * createStringArrayList turns back into null.
     */
    private List ticketLabels;
    private final boolean isArchive;
    private final boolean isUserLoggedIn;

    @Override
    public List getTicketLabels() {
        return ticketLabels;
    }


    public static final Parcelable.Creator<TicketPresentationModel> CREATOR = new Creator<TicketPresentationModel>() {
        @Override
        public final TicketPresentationModel createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            // Reads in write order; labels return as an ArrayList of strings, or null when none
            // were written.
            return new TicketPresentationModel((OrderWithTickets)in.readSerializable(), in.createStringArrayList(), in.readInt() != 0, in.readInt() != 0);
        }

        @Override
        public final TicketPresentationModel[] newArray(int size) {
            return new TicketPresentationModel[size];
        }
    };

    public TicketPresentationModel(
            OrderWithTickets orderWithTickets,
            List ticketLabels,
            boolean isArchive,
            boolean isUserLoggedIn
    ) {
        super(orderWithTickets, ticketLabels, isArchive, isUserLoggedIn);
        // Rejects a null order with an exception, enforcing the non-null rule the rest of the
        // class relies on.
        Intrinsics.checkNotNullParameter(orderWithTickets, "orderWithTickets");
        this.orderWithTickets = orderWithTickets;
        this.ticketLabels = ticketLabels;
        this.isArchive = isArchive;
        this.isUserLoggedIn = isUserLoggedIn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeSerializable(orderWithTickets);
        out.writeStringList(ticketLabels);

        // The flag becomes 1 or 0 as a byte, which writeInt widens back to the same int.
        byte a = (byte) (isArchive ? 1 : 0);
        out.writeInt(a);
        byte b = (byte) (isUserLoggedIn ? 1 : 0);
        out.writeInt(b);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if(!(other instanceof TicketPresentationModel)) {
            return false;
        }
        // areEqual tolerates null on either side, which matters for ticketLabels below.
        if (!Intrinsics.areEqual(orderWithTickets, ((TicketPresentationModel)other).orderWithTickets)) {
            return false;
        }
        if (!Intrinsics.areEqual(ticketLabels, ((TicketPresentationModel)other).ticketLabels)) {
            return false;
        }
        if (isArchive != ((TicketPresentationModel)other).isArchive) {
            return false;
        }
        if (isUserLoggedIn != ((TicketPresentationModel)other).isUserLoggedIn) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The order is called directly because it cannot be null; null labels contribute 0.
        int result = orderWithTickets.hashCode();
        result = 31 * result + (ticketLabels == null ? 0 : ticketLabels.hashCode());
        result = 31 * result + Boolean.hashCode(isArchive);
        result = 31 * result + Boolean.hashCode(isUserLoggedIn);
        return result;
    }

    @Override
    public String toString() {
        return "TicketPresentationModelParcelable(orderWithTickets=" + orderWithTickets + ", ticketLabels=" + ticketLabels + ", isArchive=" + isArchive + ", isUserLoggedIn=" + isUserLoggedIn + ")";
    }
}
