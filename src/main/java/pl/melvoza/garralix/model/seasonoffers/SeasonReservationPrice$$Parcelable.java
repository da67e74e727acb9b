/*
 * Moves a SeasonReservationPrice across an Android Parcel for Parceler, with writeToParcel and the
 * CREATOR each starting a fresh IdentityCollection for the static write and read. write emits the
 * identity and then twelve values in a fixed order. read consumes them in the same order through
 * the class's setters, so adding or moving a field means changing both methods alike.
 */
package pl.melvoza.garralix.model.seasonoffers;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.threeten.bp.r;

public class SeasonReservationPrice$$Parcelable implements Parcelable, ParcelWrapper<SeasonReservationPrice> {
private SeasonReservationPrice seasonReservationPrice;

public SeasonReservationPrice$$Parcelable(SeasonReservationPrice seasonReservationPrice) {
    this.seasonReservationPrice = seasonReservationPrice;
}

@Override
public void writeToParcel(Parcel parcel, int flags) {
    write(seasonReservationPrice, parcel, flags, new IdentityCollection());
}

public static void write(SeasonReservationPrice seasonReservationPrice, Parcel parcel, int flags, IdentityCollection identityCollection) {
    int identity = identityCollection.getKey(seasonReservationPrice);
    // An instance already written with this collection is written again as its identity alone.
    // read then returns the object it built for that identity.
    if (identity != -1) {
        parcel.writeInt(identity);
    } else {
        parcel.writeInt(identityCollection.put(seasonReservationPrice));
        // The date goes through Java serialization, and the strings through writeString, which
        // accepts null.
        parcel.writeSerializable(seasonReservationPrice.getDate());
        parcel.writeString(seasonReservationPrice.getValidityText());
        parcel.writeString(seasonReservationPrice.getTariffName());
        // Nullable values: -1 marks null, otherwise a marker precedes the value
        if (seasonReservationPrice.getConnectionId() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            // Example: connectionId 12 writes 1 then 12, while null writes only -1.
            parcel.writeInt(seasonReservationPrice.getConnectionId());
        }
        if (seasonReservationPrice.getEndStationId() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(seasonReservationPrice.getEndStationId());
        }
        if (seasonReservationPrice.getTariffId() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(seasonReservationPrice.getTariffId());
        }
        // For viaStations the marker is the list size instead: -1 for null and 0 for an empty
        // list; otherwise that many strings follow.
        if (seasonReservationPrice.getViaStations() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(seasonReservationPrice.getViaStations().size());
            for (String viaStation : seasonReservationPrice.getViaStations()) {
                parcel.writeString(viaStation);
            }
        }
        if (seasonReservationPrice.getStartStationId() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(seasonReservationPrice.getStartStationId());
        }
        if (seasonReservationPrice.getCarrierId() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(seasonReservationPrice.getCarrierId());
        }
        parcel.writeString(seasonReservationPrice.getValue());
        parcel.writeString(seasonReservationPrice.getAreaExtract());
        // selected is the boolean inherited from SelectableModel and is written as 1 or 0.
        parcel.writeInt(seasonReservationPrice.isSelected() ? 1 : 0);
    }
}

@Override
public int describeContents() {
    return 0;
}

@Override
public SeasonReservationPrice getParcel() {
    return seasonReservationPrice;
}

public static final Creator<SeasonReservationPrice$$Parcelable> CREATOR = new Creator<SeasonReservationPrice$$Parcelable>() {
    @Override
    public SeasonReservationPrice$$Parcelable createFromParcel(Parcel parcel) {
        return new SeasonReservationPrice$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public SeasonReservationPrice$$Parcelable[] newArray(int size) {
        return new SeasonReservationPrice$$Parcelable[size];
    }
};

public static SeasonReservationPrice read(Parcel parcel, IdentityCollection identityCollection) {
    int identity = parcel.readInt();
    // A reserved identity means that object is still being read further up this call, so the loop
    // is reported instead of returning a partial object.
    if (identityCollection.containsKey(identity)) {
        if (identityCollection.isReserved(identity)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        return (SeasonReservationPrice) identityCollection.get(identity);
    }
    // The object is registered under a reserved key first, and under the parcel identity after all
    // its fields are set.
    int key = identityCollection.reserve();
    SeasonReservationPrice seasonReservationPrice = new SeasonReservationPrice();
    identityCollection.put(key, seasonReservationPrice);
    seasonReservationPrice.setDate((r) parcel.readSerializable());
    seasonReservationPrice.setValidityText(parcel.readString());
    seasonReservationPrice.setTariffName(parcel.readString());
    // The marker readInt runs first, and the value readInt only for a non-negative marker. A null
    // thus uses one int and a value two, as written.
    seasonReservationPrice.setConnectionId(parcel.readInt() < 0 ? null : parcel.readInt());
    seasonReservationPrice.setEndStationId(parcel.readInt() < 0 ? null : parcel.readInt());
    seasonReservationPrice.setTariffId(parcel.readInt() < 0 ? null : parcel.readInt());
    // The size read here tells null (negative) from empty (0), matching the size that write
    // emitted.
    int viaStationsSize = parcel.readInt();
    ArrayList<String> viaStations;
    if (viaStationsSize < 0) {
        viaStations = null;
    } else {
        viaStations = new ArrayList<String>(viaStationsSize);
        for (int i = 0; i < viaStationsSize; i++) {
            viaStations.add(parcel.readString());
        }
    }
    seasonReservationPrice.setViaStations(viaStations);
    seasonReservationPrice.setStartStationId(parcel.readInt() < 0 ? null : parcel.readInt());
    seasonReservationPrice.setCarrierId(parcel.readInt() < 0 ? null : parcel.readInt());
    seasonReservationPrice.setValue(parcel.readString());
    seasonReservationPrice.setAreaExtract(parcel.readString());
    // Any value other than 1 reads back as false.
    seasonReservationPrice.setSelected(parcel.readInt() == 1);
    identityCollection.put(identity, seasonReservationPrice);
    return seasonReservationPrice;
}
}
