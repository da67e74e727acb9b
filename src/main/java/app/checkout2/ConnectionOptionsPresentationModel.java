/*
 * Holds the mutable state of the connection options screen: the connection and its options, the
 * price list and the selected price index, the ticket owner and passengers, the main ticket
 * number, the reservation response and three sent flags. The fragment creates it in
 * createSavedState, and the constructor also passes every value to BasePresentationModel. As a
 * Parcelable it writes itself in writeToParcel and is rebuilt by ParcelCreator, which must read
 * fields in exactly the order they are written. equals, hashCode and toString cover all eleven
 * fields.
 */
package app.checkout2;

import android.os.Parcel;
import android.os.Parcelable;

import app.booking.presenter.BasePresentationModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.ConnectionOptions;
import pl.torrevex.domain.model.Passenger;
import pl.torrevex.domain.model.Price;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectionOptionsPresentationModel extends BasePresentationModel implements Parcelable {

    /**
     * Android looks up this static field to rebuild the model from a Parcel.
     */
    public static final Parcelable.Creator<ConnectionOptionsPresentationModel> CREATOR = new ParcelCreator();
    private ConnectionOptions connectionOptions;
    private Connection connection;
    private List<Price> prices;
    /**
     * ticketOwner and passengers are final and have no setter; passengers must be non-null, as the
     * constructor checks.
     */
    private final Passenger ticketOwner;
    private final List<Passenger> passengers;
    /**
     * Index into the price list; it defaults to 0 and has no range check here.
     */
    private int selectedPrice;
    private String mainTicketNumber;
    private List reservationResponse;
    private boolean isBeginCheckoutSent;
    private boolean isViewItemListEventSent;
    private boolean isViewItemListFullEventSent;

    public static final class ParcelCreator implements Creator<ConnectionOptionsPresentationModel> {
        /**
         * Reads fields in the order writeToParcel writes them. A nullable list is preceded by a
         * flag int, where 0 means null, then its size and that many serialized items. passengers
         * has no flag because it is never null. For example, a prices list of two items is read as
         * 1, 2, item, item.
         */
        @Override
        public final ConnectionOptionsPresentationModel createFromParcel(Parcel parcel) {
            ArrayList arrayList;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            ConnectionOptions connectionOptions = (ConnectionOptions) parcel.readSerializable();
            Connection connection = (Connection) parcel.readSerializable();
            ArrayList arrayList2 = null;
            if (parcel.readInt() == 0) {
                arrayList = null;
            } else {
                int readInt = parcel.readInt();
                arrayList = new ArrayList(readInt);
                for (int i = 0; i != readInt; i++) {
                    arrayList.add(parcel.readSerializable());
                }
            }
            Passenger passenger = (Passenger) parcel.readSerializable();
            int readInt2 = parcel.readInt();
            ArrayList arrayList3 = new ArrayList(readInt2);
            for (int i = 0; i != readInt2; i++) {
                arrayList3.add(parcel.readSerializable());
            }
            int readInt3 = parcel.readInt();
            String readString = parcel.readString();
            int readInt4 = parcel.readInt();
            if (readInt4 != 0) {
                int readInt5 = parcel.readInt();
                ArrayList arrayList4 = new ArrayList(readInt5);
                for (int i = 0; i != readInt5; i++) {
                    arrayList4.add(parcel.readSerializable());
                }
                arrayList2 = arrayList4;
            }
            // The three flag ints are read in argument order, which Java evaluates left to right,
            // matching the write order of the three booleans.
            return new ConnectionOptionsPresentationModel(connectionOptions, connection, arrayList, passenger, arrayList3, readInt3, readString, arrayList2, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0);
        }

        @Override
        public final ConnectionOptionsPresentationModel[] newArray(int size) {
            return new ConnectionOptionsPresentationModel[size];
        }
    }

    /**
     * Keeps every value in this class's own fields, which the getters return. passengers and
     * mainTicketNumber must be non-null; the other references may be null.
     */
    public ConnectionOptionsPresentationModel(ConnectionOptions connectionOptions2, Connection connection2, List<Price> prices, Passenger passenger, List<Passenger> passengers, int selectedPrice, String mainTicketNumber, List reservationResponse, boolean beginCheckoutSent, boolean viewItemListEventSent, boolean viewItemListFullEventSent) {
        super(connectionOptions2, connection2, prices, passenger, passengers, selectedPrice, mainTicketNumber, reservationResponse, beginCheckoutSent, viewItemListEventSent, viewItemListFullEventSent);
        Intrinsics.checkNotNullParameter(passengers, "passengers");
        Intrinsics.checkNotNullParameter(mainTicketNumber, "mainTicketNumber");
        this.connectionOptions = connectionOptions2;
        this.connection = connection2;
        this.prices = prices;
        this.ticketOwner = passenger;
        this.passengers = passengers;
        this.selectedPrice = selectedPrice;
        this.mainTicketNumber = mainTicketNumber;
        this.reservationResponse = reservationResponse;
        this.isBeginCheckoutSent = beginCheckoutSent;
        this.isViewItemListEventSent = viewItemListEventSent;
        this.isViewItemListFullEventSent = viewItemListFullEventSent;
    }

    // Default-arguments constructor: bits 0x20..0x400 of the mask select the default for each trailing parameter
    public ConnectionOptionsPresentationModel(ConnectionOptions connectionOptions2, Connection connection2, List<Price> prices, Passenger passenger, List<Passenger> passengers, int selectedPrice, String mainTicketNumber, List reservationResponse, boolean beginCheckoutSent, boolean viewItemListEventSent, boolean viewItemListFullEventSent, int mask, DefaultConstructorMarker marker) {
        // The first five parameters have no default. For example, createSavedState passes 2016,
        // which is 0x20+0x40+0x80+0x100+0x200+0x400, so all six trailing arguments it gives are
        // replaced by 0, an empty string, null and false.
        this(connectionOptions2, connection2, prices, passenger, passengers, (mask & 0x20) != 0 ? 0 : selectedPrice, (mask & 0x40) != 0 ? "" : mainTicketNumber,
                (mask & 0x80) != 0 ? null : reservationResponse, (mask & 0x100) != 0 ? false : beginCheckoutSent, (mask & 0x200) != 0 ? false : viewItemListEventSent,
                (mask & 0x400) != 0 ? false : viewItemListFullEventSent);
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
        if (!(obj instanceof ConnectionOptionsPresentationModel)) {
            return false;
        }
        ConnectionOptionsPresentationModel connectionOptionsPresentationModel = (ConnectionOptionsPresentationModel) obj;
        if (!Intrinsics.areEqual(this.connectionOptions, connectionOptionsPresentationModel.connectionOptions) || !Intrinsics.areEqual(this.connection, connectionOptionsPresentationModel.connection) || !Intrinsics.areEqual(this.prices, connectionOptionsPresentationModel.prices) || !Intrinsics.areEqual(this.ticketOwner, connectionOptionsPresentationModel.ticketOwner) || !Intrinsics.areEqual(this.passengers, connectionOptionsPresentationModel.passengers) || this.selectedPrice != connectionOptionsPresentationModel.selectedPrice || !Intrinsics.areEqual(this.mainTicketNumber, connectionOptionsPresentationModel.mainTicketNumber) || !Intrinsics.areEqual(this.reservationResponse, connectionOptionsPresentationModel.reservationResponse) || this.isBeginCheckoutSent != connectionOptionsPresentationModel.isBeginCheckoutSent || this.isViewItemListEventSent != connectionOptionsPresentationModel.isViewItemListEventSent || this.isViewItemListFullEventSent != connectionOptionsPresentationModel.isViewItemListFullEventSent) {
            return false;
        }
        return true;
    }

    @Override
    public Connection getConnection() {
        return this.connection;
    }

    @Override
    public ConnectionOptions getConnectionOptions() {
        return this.connectionOptions;
    }

    @Override
    public String getMainTicketNumber() {
        return this.mainTicketNumber;
    }

    @Override
    public List<Passenger> getPassengers() {
        return this.passengers;
    }

    @Override
    public List<Price> getPrices() {
        return this.prices;
    }

    @Override
    public List getReservationResponse() {
        return this.reservationResponse;
    }

    @Override
    public int getSelectedPrice() {
        return this.selectedPrice;
    }

    @Override
    public Passenger getTicketOwner() {
        return this.ticketOwner;
    }

    @Override
    public int hashCode() {
        int optionsHash;
        int connectionHash;
        ConnectionOptions connectionOptions2 = this.connectionOptions;
        int pricesHash = 0;
        if (connectionOptions2 == null) {
            optionsHash = 0;
        } else {
            optionsHash = connectionOptions2.hashCode();
        }
        int partial = optionsHash * 31;
        Connection connection2 = this.connection;
        if (connection2 == null) {
            connectionHash = 0;
        } else {
            connectionHash = connection2.hashCode();
        }
        int partial2 = (partial + connectionHash) * 31;
        List<Price> list = this.prices;
        if (list != null) {
            pricesHash = list.hashCode();
        }
        int hashCode = (partial2 + pricesHash) * 31;
        Passenger passenger = this.ticketOwner;
        return ((((((((((((((hashCode + (passenger == null ? 0 : passenger.hashCode())) * 31) + this.passengers.hashCode()) * 31) + this.selectedPrice) * 31) + this.mainTicketNumber.hashCode()) * 31) + (this.reservationResponse != null ? this.reservationResponse.hashCode() : 0)) * 31) + Boolean.hashCode(this.isBeginCheckoutSent)) * 31) + Boolean.hashCode(this.isViewItemListEventSent)) * 31) + Boolean.hashCode(this.isViewItemListFullEventSent);
    }

    @Override
    public boolean isBeginCheckoutSent() {
        return this.isBeginCheckoutSent;
    }

    @Override
    public boolean isViewItemListEventSent() {
        return this.isViewItemListEventSent;
    }

    @Override
    public boolean isViewItemListFullEventSent() {
        return this.isViewItemListFullEventSent;
    }

    @Override
    public void setBeginCheckoutSent(boolean z) {
        this.isBeginCheckoutSent = z;
    }

    @Override
    public void setMainTicketNumber(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.mainTicketNumber = str;
    }

    @Override
    public void setReservationResponse(List list) {
        this.reservationResponse = list;
    }

    @Override
    public void setSelectedPrice(int selectedPrice) {
        this.selectedPrice = selectedPrice;
    }

    @Override
    public void setViewItemListEventSent(boolean z) {
        this.isViewItemListEventSent = z;
    }

    @Override
    public void setViewItemListFullEventSent(boolean z) {
        this.isViewItemListFullEventSent = z;
    }

    @Override
    public String toString() {
        return "ConnectionOptionsPresentationModelParcelable(connectionOptions=" + this.connectionOptions + ", connection=" + this.connection + ", prices=" + this.prices + ", ticketOwner=" + this.ticketOwner + ", passengers=" + this.passengers + ", selectedPrice=" + this.selectedPrice + ", mainTicketNumber=" + this.mainTicketNumber + ", reservationResponse=" + this.reservationResponse + ", isBeginCheckoutSent=" + this.isBeginCheckoutSent + ", isViewItemListEventSent=" + this.isViewItemListEventSent + ", isViewItemListFullEventSent=" + this.isViewItemListFullEventSent + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeSerializable(this.connectionOptions);
        parcel.writeSerializable(this.connection);
        List<Price> list = this.prices;
        // A null list is written as the single int 0; otherwise it is written as 1, the size and
        // then the items, which is the layout createFromParcel expects.
        if (list == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            for (Price price : list) {
                parcel.writeSerializable(price);
            }
        }
        parcel.writeSerializable(this.ticketOwner);
        List<Passenger> list2 = this.passengers;
        // passengers is written as its size and items with no null flag.
        parcel.writeInt(list2.size());
        for (Passenger passenger : list2) {
            parcel.writeSerializable(passenger);
        }
        parcel.writeInt(this.selectedPrice);
        parcel.writeString(this.mainTicketNumber);
        List list3 = this.reservationResponse;
        if (list3 == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(list3.size());
            for (Serializable item : (List<Serializable>) list3) {
                parcel.writeSerializable(item);
            }
        }
        // Booleans are written as 1 or 0 in this order and read back as not equal to 0.
        parcel.writeInt(this.isBeginCheckoutSent ? 1 : 0);
        parcel.writeInt(this.isViewItemListEventSent ? 1 : 0);
        parcel.writeInt(this.isViewItemListFullEventSent ? 1 : 0);
    }
}
