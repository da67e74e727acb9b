/*
 * Wraps SpecialEventStations for an Android Parcel using identity bookkeeping only. write records
 * an int identity, and read maps that int back to one instance per identity table. No field values
 * are written, so a read instance has a null stationIds list. writeToParcel and CREATOR each start
 * a fresh IdentityCollection, while the static methods accept a shared one from an enclosing
 * writer.
 */
package pl.melvoza.garralix.model.specialevent.basic;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SpecialEventStations$$Parcelable implements Parcelable, ParcelWrapper<SpecialEventStations> {
    private SpecialEventStations specialEventStations;

    public static final Parcelable.Creator<SpecialEventStations$$Parcelable> CREATOR = new Parcelable.Creator<SpecialEventStations$$Parcelable>() {
        public SpecialEventStations$$Parcelable createFromParcel(Parcel parcel) {
            return new SpecialEventStations$$Parcelable(SpecialEventStations$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public SpecialEventStations$$Parcelable[] newArray(int size) {
            return new SpecialEventStations$$Parcelable[size];
        }
    };

    public SpecialEventStations$$Parcelable(SpecialEventStations specialEventStations) {
        this.specialEventStations = specialEventStations;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.specialEventStations, parcel, flags, new IdentityCollection());
    }

    public static void write(SpecialEventStations stations, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an object not yet in this collection, which selects the register
        // branch; any other value is an earlier identity.
        int identity = identityMap.getKey(stations);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the object, and the new identity it returns is what gets written.
            parcel.writeInt(identityMap.put(stations));
        }
    }

    public int describeContents() {
        return 0;
    }

    public SpecialEventStations getParcel() {
        return this.specialEventStations;
    }

    public static SpecialEventStations read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known identity points back to an instance the same read already created.
        if (identityMap.containsKey(identity)) {
            // A reserved identity means that instance is not finished, so returning it would close
            // a cycle; reading stops with an exception instead.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SpecialEventStations) identityMap.get(identity);
        } else {
            SpecialEventStations stations = new SpecialEventStations();
            // Registers the new object under a reserved slot and then under the read identity, so
            // later references in the same parcel resolve to it.
            identityMap.put(identityMap.reserve(), stations);
            identityMap.put(identity, stations);
            return stations;
        }
    }
}
