package pl.melvoza.garralix.model.seasonoffers;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for SeasonReservation. Only one int is exchanged, so write and read must stay in
 * step.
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
 * In both branches the parcel receives a single int and no reservation fields.
 */
public static void write(SeasonReservation seasonReservation, Parcel parcel, int flags, IdentityCollection identityCollection) {
    int identity = identityCollection.c(seasonReservation);
    if (identity != -1) {
        parcel.writeInt(identity);
    } else {
        parcel.writeInt(identityCollection.e(seasonReservation));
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
 * Returns a new SeasonReservation with every field null unless the identity was already present.
 */
public static SeasonReservation read(Parcel parcel, IdentityCollection identityCollection) {
    int identity = parcel.readInt();
    if (identityCollection.a(identity)) {
        if (identityCollection.d(identity)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        return (SeasonReservation) identityCollection.b(identity);
    }
    // The instance is put under the reserved key and then under the parcel identity.
    int key = identityCollection.reserve();
    SeasonReservation seasonReservation = new SeasonReservation();
    identityCollection.put(key, seasonReservation);
    identityCollection.put(identity, seasonReservation);
    return seasonReservation;
}
}
