/*
 * Parcelable booking data that carries a connection, an optional passenger list, a single
 * passenger and a ticket name. The values go to BookingData and are also kept in this class's own
 * fields, which the overridden getters, setters and writeToParcel use. writeToParcel and
 * ParcelCreator.createFromParcel must keep the same order: connection; a flag for the list, then
 * its size and each element; passenger; ticket name. Changing one without the other shifts every
 * later read.
 */
package booking.details;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import app.booking2.BookingData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.Passenger;

public final class ConnectionBookingParcel extends BookingData implements Parcelable {
    public static final Creator<ConnectionBookingParcel> CREATOR = new ParcelCreator();
    /**
     * The overridden accessors read and write these fields, so the setters change only these
     * copies and not what was handed to the superclass constructor.
     */
    private Connection connection3;
    private List passengers2;
    private Passenger passenger3;
    private String ticketName;

    public static final class ParcelCreator implements Creator<ConnectionBookingParcel> {
        @Override
        public final ConnectionBookingParcel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            Connection readSerializable = (Connection) parcel.readSerializable();
            ArrayList arrayList;
            // A flag of 0 means the list was null, which is kept apart from an empty list. An
            // empty list is written as 1 then 0, so it reads back as an empty ArrayList.
            if (parcel.readInt() == 0) {
                arrayList = null;
            } else {
                int readInt = parcel.readInt();
                arrayList = new ArrayList(readInt);
                for (int i = 0; i != readInt; i++) {
                    arrayList.add(parcel.readSerializable());
                }
            }
            return new ConnectionBookingParcel(readSerializable, arrayList, (Passenger) parcel.readSerializable(), parcel.readString());
        }

        @Override
        public final ConnectionBookingParcel[] newArray(int size) {
            return new ConnectionBookingParcel[size];
        }
    }

    // Applies the defaults for the arguments whose bit is set in mask.
    public ConnectionBookingParcel(Connection connection, List passengers, Passenger passenger, String ticketName, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 nulls passengers, bit 4 nulls passenger and bit 8 nulls ticketName; connection has
        // no bit. For example, mask 12 (4 + 8) passes passengers through but sets passenger and
        // ticketName to null.
        this(connection, (mask & 2) != 0 ? null : passengers, (mask & 4) != 0 ? null : passenger, (mask & 8) != 0 ? null : ticketName);
    }

    public ConnectionBookingParcel(Connection connection, List passengers, Passenger passenger, String ticketName) {
        super(connection, passengers, passenger, ticketName);
        this.connection3 = connection;
        this.passengers2 = passengers;
        this.passenger3 = passenger;
        this.ticketName = ticketName;
    }

    @Override
    public Connection getConnection() {
        return this.connection3;
    }

    @Override
    public List getPassengers() {
        return this.passengers2;
    }

    @Override
    public void setPassengers(List passengers) {
        this.passengers2 = passengers;
    }

    @Override
    public Passenger getPassenger() {
        return this.passenger3;
    }

    @Override
    public void setPassenger(Passenger passenger) {
        this.passenger3 = passenger;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeSerializable(this.connection3);
        List list = this.passengers2;
        if (list == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(list.size());
            Iterator it = list.iterator();
            while (it.hasNext()) {
                // Each list element is cast to Serializable, so an element that is not
                // Serializable throws ClassCastException here.
                out.writeSerializable((Serializable) it.next());
            }
        }
        out.writeSerializable(this.passenger3);
        out.writeString(this.ticketName);
    }
}
