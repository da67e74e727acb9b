/*
 * Moves a SeasonReservation across an Android Parcel for Parceler, with writeToParcel and the
 * CREATOR each creating a fresh IdentityCollection for the static write and read. A nullable
 * Integer is written as -1 when null, or as 1 followed by its value. The date goes as a string and
 * the ticket owner through Java serialization. read sets the fields by reflection because
 * SeasonReservation has only getters, so its field names appear here as strings.
 */
package pl.melvoza.garralix.model.seasonoffers;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import pl.garralix.data.rest.model.PassengerJson;

/**
 * Parcel wrapper for SeasonReservation. Write and read must consume the parcel in the same order.
 */
public class SeasonReservation$$Parcelable implements Parcelable, ParcelWrapper<SeasonReservation> {
private SeasonReservation seasonReservation;

public SeasonReservation$$Parcelable(SeasonReservation seasonReservation) {
    this.seasonReservation = seasonReservation;
}

@Override
public void writeToParcel(Parcel parcel, int flags) {
    write(seasonReservation, parcel, flags, new IdentityCollection());
}

/**
 * An instance already written is written again as its identity int only. Otherwise the identity is
 * followed by carrierId, connectionId, date, tariffId and ticketOwner.
 */
public static void write(SeasonReservation seasonReservation, Parcel parcel, int flags, IdentityCollection identityCollection) {
    int identity = identityCollection.getKey(seasonReservation);
    // A key other than -1 means this instance was already written with this collection, so only
    // its identity goes out.
    if (identity != -1) {
        parcel.writeInt(identity);
    } else {
        parcel.writeInt(identityCollection.put(seasonReservation));
        // Example: carrierId 7 writes 1 then 7, while a null carrierId writes only -1. A value int
        // therefore follows only a non-negative marker.
        if (seasonReservation.getCarrierId() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(seasonReservation.getCarrierId());
        }
        if (seasonReservation.getConnectionId() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(seasonReservation.getConnectionId());
        }
        // writeString accepts null, so a missing date needs no marker.
        parcel.writeString(seasonReservation.getDate());
        if (seasonReservation.getTariffId() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(seasonReservation.getTariffId());
        }
        // ticketOwner goes through Java serialization, so read gets a new PassengerJson object.
        parcel.writeSerializable(seasonReservation.getTicketOwner());
    }
}

@Override
public int describeContents() {
    return 0;
}

@Override
public SeasonReservation getParcel() {
    return seasonReservation;
}

public static final Creator<SeasonReservation$$Parcelable> CREATOR = new Creator<SeasonReservation$$Parcelable>() {
    @Override
    public SeasonReservation$$Parcelable createFromParcel(Parcel parcel) {
        return new SeasonReservation$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public SeasonReservation$$Parcelable[] newArray(int size) {
        return new SeasonReservation$$Parcelable[size];
    }
};

/**
 * Returns the instance already read for the identity, otherwise a new SeasonReservation with its
 * fields read in the order write put them.
 */
public static SeasonReservation read(Parcel parcel, IdentityCollection identityCollection) {
    int identity = parcel.readInt();
    if (identityCollection.containsKey(identity)) {
        // A reserved identity means this instance is still being built higher up the same read, so
        // returning it would hand out a half-filled object.
        if (identityCollection.isReserved(identity)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        return (SeasonReservation) identityCollection.get(identity);
    }
    // The instance is put under the reserved key and, once its fields are read, under the parcel
    // identity.
    int key = identityCollection.reserve();
    SeasonReservation seasonReservation = new SeasonReservation();
    identityCollection.put(key, seasonReservation);
    // The first readInt is the marker, and the second readInt runs only when the marker is
    // non-negative. A null therefore consumes one int and a value two, matching write; reading 1
    // then 7 sets carrierId to 7.
    InjectionUtil.setField(SeasonReservation.class, seasonReservation, "carrierId", parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
    InjectionUtil.setField(SeasonReservation.class, seasonReservation, "connectionId", parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
    // The name strings must match SeasonReservation's declared fields, and the five reads must
    // stay in write's order.
    InjectionUtil.setField(SeasonReservation.class, seasonReservation, "date", parcel.readString());
    InjectionUtil.setField(SeasonReservation.class, seasonReservation, "tariffId", parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
    InjectionUtil.setField(SeasonReservation.class, seasonReservation, "ticketOwner", (PassengerJson) parcel.readSerializable());
    identityCollection.put(identity, seasonReservation);
    return seasonReservation;
}
}
