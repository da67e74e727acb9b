package pl.melvoza.garralix.model.seasonoffers;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for SeasonOffers. Write and read must consume the parcel in the same order.
 */
public class SeasonOffers$$Parcelable implements Parcelable, ParcelWrapper<SeasonOffers> {
private SeasonOffers seasonOffers;

public SeasonOffers$$Parcelable(SeasonOffers seasonOffers) {
    this.seasonOffers = seasonOffers;
}

@Override
public void writeToParcel(Parcel parcel, int flags) {
    write(seasonOffers, parcel, flags, new IdentityCollection());
}

/**
 * Only an int is written in either branch, and none of the SeasonOffers fields.
 */
public static void write(SeasonOffers seasonOffers, Parcel parcel, int flags, IdentityCollection identityCollection) {
    int identity = identityCollection.getKey(seasonOffers);
    if (identity != -1) {
        parcel.writeInt(identity);
    } else {
        parcel.writeInt(identityCollection.put(seasonOffers));
    }
}

@Override
public int describeContents() {
    return 0;
}

@Override
public SeasonOffers getParcel() {
    return seasonOffers;
}

public static final Creator<SeasonOffers$$Parcelable> CREATOR = new Creator<SeasonOffers$$Parcelable>() {
    @Override
    public SeasonOffers$$Parcelable createFromParcel(Parcel parcel) {
        return new SeasonOffers$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public SeasonOffers$$Parcelable[] newArray(int size) {
        return new SeasonOffers$$Parcelable[size];
    }
};

/**
 * Reads exactly the single int that write produced and returns a new SeasonOffers with no fields
 * set.
 */
public static SeasonOffers read(Parcel parcel, IdentityCollection identityCollection) {
    int identity = parcel.readInt();
    if (identityCollection.containsKey(identity)) {
        if (identityCollection.isReserved(identity)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        return (SeasonOffers) identityCollection.get(identity);
    }
    // The instance is stored under the reserved key and under the identity read from the parcel.
    int key = identityCollection.reserve();
    SeasonOffers seasonOffers = new SeasonOffers();
    identityCollection.put(key, seasonOffers);
    identityCollection.put(identity, seasonOffers);
    return seasonOffers;
}
}
