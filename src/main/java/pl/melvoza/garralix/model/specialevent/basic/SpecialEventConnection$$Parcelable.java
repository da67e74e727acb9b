/*
 * Moves a SpecialEventConnection across an Android Parcel. writeToParcel and CREATOR each start a
 * fresh IdentityCollection and hand off to the static write and read, which an enclosing writer
 * can also call with a shared collection. Each instance is written as an int identity. On its
 * first appearance the selection flag follows that identity; on a repeat appearance the identity
 * is written alone, and read returns the instance already built for it. Only the selection flag is
 * stored, so read leaves the connection's own fields unset.
 */
package pl.melvoza.garralix.model.specialevent.basic;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SpecialEventConnection$$Parcelable implements Parcelable, ParcelWrapper<SpecialEventConnection> {
    private SpecialEventConnection specialEventConnection;

    /**
     * Android calls CREATOR to rebuild the wrapper. Each call gets a new identity table, so
     * identities are only matched within one read.
     */
    public static final Parcelable.Creator<SpecialEventConnection$$Parcelable> CREATOR = new Parcelable.Creator<SpecialEventConnection$$Parcelable>() {
        public SpecialEventConnection$$Parcelable createFromParcel(Parcel parcel) {
            return new SpecialEventConnection$$Parcelable(SpecialEventConnection$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public SpecialEventConnection$$Parcelable[] newArray(int size) {
            return new SpecialEventConnection$$Parcelable[size];
        }
    };

    public SpecialEventConnection$$Parcelable(SpecialEventConnection specialEventConnection) {
        this.specialEventConnection = specialEventConnection;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.specialEventConnection, parcel, flags, new IdentityCollection());
    }

    public static void write(SpecialEventConnection connection, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A result of -1 from c selects the full write. Any other value is written alone, so the
        // reader reuses the instance it built earlier.
        int identity = identityMap.c(connection);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.e(connection));
            // The flag goes as 1 or 0, and read treats only 1 as true.
            parcel.writeInt(connection.isSelected() ? 1 : 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    public SpecialEventConnection getParcel() {
        return this.specialEventConnection;
    }

    public static SpecialEventConnection read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // When a is true for this identity, no fields follow it in the parcel, so nothing more is
        // read.
        if (identityMap.a(identity)) {
            if (identityMap.d(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SpecialEventConnection) identityMap.b(identity);
        } else {
            // The flag must be read right after the identity, in the same order write produced
            // them.
            SpecialEventConnection connection = new SpecialEventConnection();
            identityMap.put(identityMap.reserve(), connection);
            connection.setSelected(parcel.readInt() == 1);
            identityMap.put(identity, connection);
            return connection;
        }
    }
}
