/*
 * Converts a ConnectionFilter to and from an Android Parcel under Parceler's wrapper contract. The
 * wrapper holds one filter. writeToParcel and the CREATOR each start a fresh IdentityCollection
 * and hand off to the static write and read, which take the map as a parameter so it can be
 * shared. write emits an identity key and, the first time an instance is seen, its four fields in
 * a fixed order. read consumes that same order, so any change to one side must be mirrored in the
 * other.
 */
package pl.melvoza.garralix.model.filters;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.domain.model.filters.BrandFilter;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ConnectionFilter$$Parcelable implements Parcelable, ParcelWrapper<ConnectionFilter> {
    /**
     * Filter given to the constructor or rebuilt by CREATOR. writeToParcel writes it and getParcel
     * returns it unchanged.
     */
    private ConnectionFilter connectionFilter$$0;

    public ConnectionFilter$$Parcelable(ConnectionFilter connectionFilter$$0) {
        this.connectionFilter$$0 = connectionFilter$$0;
    }

    /**
     * Android uses this to rebuild the wrapper. Each call starts an empty identity map, so
     * back-references resolve only within one parcel.
     */
    public static final Parcelable.Creator<ConnectionFilter$$Parcelable> CREATOR
        = new Parcelable.Creator<ConnectionFilter$$Parcelable>() {
        @Override
        public ConnectionFilter$$Parcelable createFromParcel(Parcel parcel) {
            return new ConnectionFilter$$Parcelable(ConnectionFilter$$Parcelable.read(parcel,
                new IdentityCollection()));
        }

        @Override
        public ConnectionFilter$$Parcelable[] newArray(int size) {
            return new ConnectionFilter$$Parcelable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ConnectionFilter$$Parcelable.write(connectionFilter$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(ConnectionFilter connectionFilter, Parcel parcel, int flags,
                             IdentityCollection identityMap) {
        // getKey yields -1 for an instance not yet in the map. Any other value means this filter
        // was already written in this pass, so only its key goes out and the fields are not
        // repeated.
        int identity = identityMap.getKey(connectionFilter);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            int key = identityMap.put(connectionFilter);
            parcel.writeInt(key);
            // A nullable Boolean is written as a presence flag, then the value: null gives -1,
            // true gives 1 then 1, and false gives 1 then 0.
            if (connectionFilter.getOnlyDirect() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(((Boolean) connectionFilter.getOnlyDirect()).booleanValue() ? 1 : 0);
            }
            if (connectionFilter.getOnlyPurchasable() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(((Boolean) connectionFilter.getOnlyPurchasable()).booleanValue() ? 1 : 0);
            }
            // A list is written as a count followed by that many serialized BrandFilter entries.
            // Null gives just -1, an empty list gives 0 with nothing after it, and a two-item list
            // gives 2 then two entries.
            if (connectionFilter.getVisibleBrands() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(connectionFilter.getVisibleBrands().size());
                for (BrandFilter brandFilter : connectionFilter.getVisibleBrands()) {
                    parcel.writeSerializable(brandFilter);
                }
            }
            if (connectionFilter.getExpandableBrands() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(connectionFilter.getExpandableBrands().size());
                for (BrandFilter brandFilter : connectionFilter.getExpandableBrands()) {
                    parcel.writeSerializable(brandFilter);
                }
            }
        }
    }

    public static ConnectionFilter read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A key already in the map refers back to an instance read earlier from this parcel. If
        // that key is still only reserved, the instance is being built right now, which the code
        // treats as an unresolvable loop.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ConnectionFilter) identityMap.get(identity);
        } else {
            // The new instance is registered under a reserved key before its fields are read, so
            // nested reads that refer back to it can find it.
            int key = identityMap.reserve();
            ConnectionFilter connectionFilter = new ConnectionFilter();
            identityMap.put(key, connectionFilter);
            // The presence flag is read first, and a second int is consumed only when the flag is
            // not negative; 1 maps to true and any other value to false.
            connectionFilter.setOnlyDirect((parcel.readInt()) < 0
                    ? null
                    : parcel.readInt() == 1);
            connectionFilter.setOnlyPurchasable((parcel.readInt()) < 0
                    ? null
                    : parcel.readInt() == 1);
            int visibleBrands$$0 = parcel.readInt();
            // A negative count restores null. The loop below then runs zero times, so the null
            // list is never touched.
            ArrayList<BrandFilter> list_BrandFilter = visibleBrands$$0 < 0
                ? null
                : new ArrayList<>(visibleBrands$$0);
            for (int visibleBrands$$1 = 0; visibleBrands$$1 < visibleBrands$$0; visibleBrands$$1++) {
                ((ArrayList<BrandFilter>) list_BrandFilter).add((BrandFilter) parcel.readSerializable());
            }
            connectionFilter.setVisibleBrands((List<BrandFilter>) list_BrandFilter);
            int expandableBrands$$0 = parcel.readInt();
            ArrayList<BrandFilter> list_BrandFilter2 = expandableBrands$$0 < 0
                ? null
                : new ArrayList<>(expandableBrands$$0);
            for (int expandableBrands$$1 = 0; expandableBrands$$1 < expandableBrands$$0; expandableBrands$$1++) {
                ((ArrayList<BrandFilter>) list_BrandFilter2).add((BrandFilter) parcel.readSerializable());
            }
            connectionFilter.setExpandableBrands((List<BrandFilter>) list_BrandFilter2);
            // Also registers the instance under the key read from the parcel, so later
            // back-references using that key return this same object.
            identityMap.put(identity, connectionFilter);
            return connectionFilter;
        }
    }

    @Override
    public ConnectionFilter getParcel() {
        return connectionFilter$$0;
    }
}
