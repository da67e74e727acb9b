/*
 * Parcelable state holding one Connection, possibly null, which is also handed to
 * PresentationModel. writeToParcel writes the connection as a Serializable and CREATOR reads one
 * Serializable back into a new state, so both sides must keep writing and reading the same single
 * value in the same order.
 */
package ui.connectiondetails;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import pl.torrevex.domain.model.Connection;
import presentation.PresentationModel;

public final class ConnectionDetailsState extends PresentationModel implements Parcelable {
    /**
     * The platform finds this static field by name when it rebuilds a state from a parcel.
     */
    public static final Parcelable.Creator<ConnectionDetailsState> CREATOR = new ConnectionDetailsStateCreator();
    private Connection connection;

    public ConnectionDetailsState(Connection connection) {
        super(connection);
        this.connection = connection;
    }

    public static final class ConnectionDetailsStateCreator implements Parcelable.Creator<ConnectionDetailsState> {
        @Override // android.os.Parcelable.Creator
        public final ConnectionDetailsState createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // A null connection written as null reads back as null, giving a state with no
            // connection.
            return new ConnectionDetailsState((Connection) parcel.readSerializable());
        }

        @Override // android.os.Parcelable.Creator
        public final ConnectionDetailsState[] newArray(int size) {
            return new ConnectionDetailsState[size];
        }
    }

    @Override // presentation.PresentationModel
    public Connection getConnection() {
        return this.connection;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Zero means the contents hold no file descriptors.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeSerializable(this.connection);
    }
}
