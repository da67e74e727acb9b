/*
 * Moves a SeasonOffers across an Android Parcel for Parceler. writeToParcel and the CREATOR each
 * start a fresh IdentityCollection and pass it to the static write and read, which take the
 * collection as a parameter so that it can be shared. write emits an identity int and then the
 * five offer lists in a fixed order, and read must consume them in exactly that order.
 * SeasonOffers has no setters, so read sets its fields by reflection, naming them as strings;
 * renaming a field in SeasonOffers breaks reading.
 */
package pl.melvoza.garralix.model.seasonoffers;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import pl.torrevex.data.rest.model.SeasonOfferJson;

public class SeasonOffers$$Parcelable implements Parcelable, ParcelWrapper<SeasonOffers> {
private SeasonOffers seasonOffers;

public SeasonOffers$$Parcelable(SeasonOffers seasonOffers) {
    this.seasonOffers = seasonOffers;
}

@Override
public void writeToParcel(Parcel parcel, int flags) {
    // A new collection per call means identities are shared only within this one write.
    write(seasonOffers, parcel, flags, new IdentityCollection());
}

/**
 * An instance already written is written again as its identity int only. Otherwise the identity is
 * followed by the five offer lists, each as its size (-1 for null) and then its offers.
 */
public static void write(SeasonOffers seasonOffers, Parcel parcel, int flags, IdentityCollection identityCollection) {
    // getKey returns -1 for an instance not yet written with this collection. Any other value is
    // the instance's earlier identity, and writing just that lets read return the object it
    // already built.
    int identity = identityCollection.getKey(seasonOffers);
    if (identity != -1) {
        parcel.writeInt(identity);
    } else {
        parcel.writeInt(identityCollection.put(seasonOffers));
        // A -1 in place of a size marks a null list, so read can tell null from empty: an empty
        // list writes 0 and reads back as an empty ArrayList. Example: monthly with two offers and
        // the other four lists null gives identity, 2, offer, offer, -1, -1, -1, -1.
        if (seasonOffers.getMonthlyOffers() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(seasonOffers.getMonthlyOffers().size());
            for (SeasonOfferJson offer : seasonOffers.getMonthlyOffers()) {
                // Each offer goes through Java serialization, so read gets new SeasonOfferJson
                // objects, not the ones written.
                parcel.writeSerializable(offer);
            }
        }
        if (seasonOffers.getQuarterlyOffers() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(seasonOffers.getQuarterlyOffers().size());
            for (SeasonOfferJson offer : seasonOffers.getQuarterlyOffers()) {
                parcel.writeSerializable(offer);
            }
        }
        if (seasonOffers.getShortTermOffers() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(seasonOffers.getShortTermOffers().size());
            for (SeasonOfferJson offer : seasonOffers.getShortTermOffers()) {
                parcel.writeSerializable(offer);
            }
        }
        if (seasonOffers.getWeeklyOffers() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(seasonOffers.getWeeklyOffers().size());
            for (SeasonOfferJson offer : seasonOffers.getWeeklyOffers()) {
                parcel.writeSerializable(offer);
            }
        }
        if (seasonOffers.getYearlyOffers() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(seasonOffers.getYearlyOffers().size());
            for (SeasonOfferJson offer : seasonOffers.getYearlyOffers()) {
                parcel.writeSerializable(offer);
            }
        }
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
        // The whole read gets its own identity collection, matching writeToParcel.
        return new SeasonOffers$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public SeasonOffers$$Parcelable[] newArray(int size) {
        return new SeasonOffers$$Parcelable[size];
    }
};

/**
 * Reads the identity int and, for an instance not read before, the five offer lists in the order
 * write put them.
 */
public static SeasonOffers read(Parcel parcel, IdentityCollection identityCollection) {
    int identity = parcel.readInt();
    // An identity already in the collection was read earlier in the same pass. If it is still only
    // reserved, its instance is still being built, so read throws instead of returning a
    // half-filled object.
    if (identityCollection.containsKey(identity)) {
        if (identityCollection.isReserved(identity)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        return (SeasonOffers) identityCollection.get(identity);
    }
    // The new instance is registered under a freshly reserved key before its lists are read, and
    // under the parcel identity only at the end.
    int key = identityCollection.reserve();
    SeasonOffers seasonOffers = new SeasonOffers();
    identityCollection.put(key, seasonOffers);
    int monthlyOffersSize = parcel.readInt();
    ArrayList<SeasonOfferJson> monthlyOffers;
    // A negative size means the writer saw null. Any non-negative size, including 0, creates a
    // list of that capacity and reads that many offers.
    if (monthlyOffersSize < 0) {
        monthlyOffers = null;
    } else {
        monthlyOffers = new ArrayList<SeasonOfferJson>(monthlyOffersSize);
        for (int i = 0; i < monthlyOffersSize; i++) {
            monthlyOffers.add((SeasonOfferJson) parcel.readSerializable());
        }
    }
    // The field name string must match the field declared in SeasonOffers. setField is needed
    // because that class exposes only getters.
    InjectionUtil.setField(SeasonOffers.class, seasonOffers, "monthlyOffers", monthlyOffers);
    // Each following list repeats the same size-then-offers step in write's order: monthly,
    // quarterly, short-term, weekly, yearly. Swapping two blocks here would fill the wrong fields.
    int quarterlyOffersSize = parcel.readInt();
    ArrayList<SeasonOfferJson> quarterlyOffers;
    if (quarterlyOffersSize < 0) {
        quarterlyOffers = null;
    } else {
        quarterlyOffers = new ArrayList<SeasonOfferJson>(quarterlyOffersSize);
        for (int i = 0; i < quarterlyOffersSize; i++) {
            quarterlyOffers.add((SeasonOfferJson) parcel.readSerializable());
        }
    }
    InjectionUtil.setField(SeasonOffers.class, seasonOffers, "quarterlyOffers", quarterlyOffers);
    int shortTermOffersSize = parcel.readInt();
    ArrayList<SeasonOfferJson> shortTermOffers;
    if (shortTermOffersSize < 0) {
        shortTermOffers = null;
    } else {
        shortTermOffers = new ArrayList<SeasonOfferJson>(shortTermOffersSize);
        for (int i = 0; i < shortTermOffersSize; i++) {
            shortTermOffers.add((SeasonOfferJson) parcel.readSerializable());
        }
    }
    InjectionUtil.setField(SeasonOffers.class, seasonOffers, "shortTermOffers", shortTermOffers);
    int weeklyOffersSize = parcel.readInt();
    ArrayList<SeasonOfferJson> weeklyOffers;
    if (weeklyOffersSize < 0) {
        weeklyOffers = null;
    } else {
        weeklyOffers = new ArrayList<SeasonOfferJson>(weeklyOffersSize);
        for (int i = 0; i < weeklyOffersSize; i++) {
            weeklyOffers.add((SeasonOfferJson) parcel.readSerializable());
        }
    }
    InjectionUtil.setField(SeasonOffers.class, seasonOffers, "weeklyOffers", weeklyOffers);
    int yearlyOffersSize = parcel.readInt();
    ArrayList<SeasonOfferJson> yearlyOffers;
    if (yearlyOffersSize < 0) {
        yearlyOffers = null;
    } else {
        yearlyOffers = new ArrayList<SeasonOfferJson>(yearlyOffersSize);
        for (int i = 0; i < yearlyOffersSize; i++) {
            yearlyOffers.add((SeasonOfferJson) parcel.readSerializable());
        }
    }
    InjectionUtil.setField(SeasonOffers.class, seasonOffers, "yearlyOffers", yearlyOffers);
    // Registering under the parcel identity lets later references to the same identity in this
    // read return this instance.
    identityCollection.put(identity, seasonOffers);
    return seasonOffers;
}
}
