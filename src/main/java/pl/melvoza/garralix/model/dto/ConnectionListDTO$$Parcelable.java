/*
 * Flattens a ConnectionListDTO into an Android Parcel and rebuilds it, using Parceler's
 * IdentityCollection so that an object already seen in the same pass is written as just its id.
 * write and read must visit the fields in the same order: the connection filter (delegated to
 * ConnectionFilter$$Parcelable with the shared collection), the search date, the via-station list
 * and the connection list, with each list prefixed by its size. CREATOR and writeToParcel each
 * start a fresh IdentityCollection, so ids only match within one parcel.
 */
package pl.melvoza.garralix.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.domain.model.entities.Connection;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import pl.melvoza.garralix.model.filters.ConnectionFilter$$Parcelable;

public class ConnectionListDTO$$Parcelable implements Parcelable, ParcelWrapper<ConnectionListDTO> {
    private ConnectionListDTO connectionListDTO$$0;

    /**
     * Android calls createFromParcel for each top-level read, and each call gets a new identity
     * collection.
     */
    public static final Creator<ConnectionListDTO$$Parcelable> CREATOR = new Creator<ConnectionListDTO$$Parcelable>() {
        @Override
        public ConnectionListDTO$$Parcelable createFromParcel(Parcel parcel) {
            return new ConnectionListDTO$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ConnectionListDTO$$Parcelable[] newArray(int size) {
            return new ConnectionListDTO$$Parcelable[size];
        }
    };

    public ConnectionListDTO$$Parcelable(ConnectionListDTO connectionListDTO$$2) {
        connectionListDTO$$0 = connectionListDTO$$2;
    }

    @Override
    public ConnectionListDTO getParcel() {
        return connectionListDTO$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ConnectionListDTO$$Parcelable.write(connectionListDTO$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(ConnectionListDTO connectionListDTO, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey yields -1 for an object not yet met in this pass; a known object is written as
        // just its id, and read returns the cached instance for it.
        int identity = identityCollection.getKey(connectionListDTO);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The id from put is written before the fields, so read sees it first and can tell a
            // new object from a back-reference.
            parcel.writeInt(identityCollection.put(connectionListDTO));
            ConnectionFilter$$Parcelable.write(connectionListDTO.getConnectionFilter(), parcel, flags, identityCollection);
            parcel.writeString(connectionListDTO.getSearchDate());
            // a size of -1 marks a null list
            if (connectionListDTO.getViaStations() == null) {
                parcel.writeInt(-1);
            } else {
                // For two via stations the parcel gets 2 followed by both strings; read uses that
                // count to know how many strings follow.
                parcel.writeInt(connectionListDTO.getViaStations().size());
                for (String string : connectionListDTO.getViaStations()) {
                    parcel.writeString(string);
                }
            }
            if (connectionListDTO.getConnections() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(connectionListDTO.getConnections().size());
                for (Connection connection : connectionListDTO.getConnections()) {
                    // Each connection is written with Java serialization rather than a Parcelable
                    // adapter, so it is copied independently and takes no part in identity
                    // tracking.
                    parcel.writeSerializable(connection);
                }
            }
        }
    }

    public static ConnectionListDTO read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A known id either points to a finished instance, which is returned as is, or to one
        // still being built (reserved), which means a cycle this reader cannot resolve, so it
        // throws.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ConnectionListDTO) identityCollection.get(identity);
        }

        // reserve an id so nested references can resolve to this instance
        int reservation = identityCollection.reserve();
        ConnectionListDTO connectionListDTO = new ConnectionListDTO();

        // Storing the empty DTO under the reservation before reading any field lets the nested
        // filter read resolve a reference back to it.
        identityCollection.put(reservation, connectionListDTO);

        // Fields are read in exactly the order write emitted them; swapping any two steps here or
        // in write corrupts every later value.
        connectionListDTO.setConnectionFilter(ConnectionFilter$$Parcelable.read(parcel, identityCollection));
        connectionListDTO.setSearchDate(parcel.readString());
        int size = parcel.readInt();
        List<String> list;
        // A negative size is the null marker from write, so a list written as null comes back
        // null, while an empty list writes 0 and comes back as an empty ArrayList.
        if (size < 0) {
            list = null;
        } else {
            list = new ArrayList<>(size);
            for (int index = 0; index < size; index++) {
                String string = parcel.readString();
                list.add(string);
            }
        }
        connectionListDTO.setViaStations(list);
        int size0 = parcel.readInt();
        List<Connection> list0;
        if (size0 < 0) {
            list0 = null;
        } else {
            list0 = new ArrayList<>(size0);
            for (int index = 0; index < size0; index++) {
                Connection connection = (Connection) parcel.readSerializable();
                list0.add(connection);
            }
        }
        connectionListDTO.setConnections(list0);
        // This also registers the instance under the id read from the parcel, so later references
        // to that id in the same pass return this object.
        identityCollection.put(identity, connectionListDTO);
        return connectionListDTO;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
