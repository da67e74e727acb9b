package pl.melvoza.garralix.model.seasonoffers;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class SeasonReservationPricesResponse$$Parcelable implements Parcelable, ParcelWrapper<SeasonReservationPricesResponse> {
    private SeasonReservationPricesResponse seasonReservationPricesResponse;
    public static final Creator<SeasonReservationPricesResponse$$Parcelable> CREATOR = new Creator<SeasonReservationPricesResponse$$Parcelable>() {
        @Override
        public SeasonReservationPricesResponse$$Parcelable createFromParcel(Parcel parcel) {
            // Each unparcel gets its own IdentityCollection, so no earlier instance can match.
            // Every call returns a new response whose price lists are null, and
            // getPricesForRecycler then throws.
            return new SeasonReservationPricesResponse$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public SeasonReservationPricesResponse$$Parcelable[] newArray(int size) {
            return new SeasonReservationPricesResponse$$Parcelable[size];
        }
    };

    public SeasonReservationPricesResponse$$Parcelable(SeasonReservationPricesResponse seasonReservationPricesResponse) {
        this.seasonReservationPricesResponse = seasonReservationPricesResponse;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection per write means the key written is the first one put assigns
        // for this response.
        write(seasonReservationPricesResponse, parcel, flags, new IdentityCollection());
    }

    // Only the identity key is written; no field values are parceled.
    public static void write(SeasonReservationPricesResponse seasonReservationPricesResponse, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identityHash = identityMap.getKey(seasonReservationPricesResponse);
        // -1 marks an instance not yet in the map. A response met before reuses its key rather
        // than taking a new one, so several references to one object share a single key.
        if (identityHash != -1) {
            parcel.writeInt(identityHash);
        } else {
            parcel.writeInt(identityMap.put(seasonReservationPricesResponse));
        }
    }

    // Returns a known instance for the identity key, otherwise a fresh empty instance.
    public static SeasonReservationPricesResponse read(Parcel parcel, IdentityCollection identityMap) {
        int identityHash = parcel.readInt();
        if (identityMap.containsKey(identityHash)) {
            // A reserved key marks an object whose construction has not finished. Handing it back
            // would expose a partly built response, so this throws instead.
            if (identityMap.isReserved(identityHash)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SeasonReservationPricesResponse) identityMap.get(identityHash);
        }
        // The key is reserved first, so a nested read that meets the same key is detected as a
        // loop. The finished object is then registered under both the reserved key and the key
        // read from the parcel.
        int reservedKey = identityMap.reserve();
        SeasonReservationPricesResponse seasonReservationPricesResponse = new SeasonReservationPricesResponse();
        identityMap.put(reservedKey, seasonReservationPricesResponse);
        identityMap.put(identityHash, seasonReservationPricesResponse);
        return seasonReservationPricesResponse;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public SeasonReservationPricesResponse getParcel() {
        return seasonReservationPricesResponse;
    }
}
