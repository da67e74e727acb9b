package pl.melvoza.garralix.model.seasonoffers;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import pl.torrevex.domain.model.SeasonReservationPrice;

@SuppressWarnings("unchecked")
public class SeasonReservationPricesResponse$$Parcelable implements Parcelable, ParcelWrapper<SeasonReservationPricesResponse> {
    private SeasonReservationPricesResponse seasonReservationPricesResponse;
    public static final Creator<SeasonReservationPricesResponse$$Parcelable> CREATOR = new Creator<SeasonReservationPricesResponse$$Parcelable>() {
        @Override
        public SeasonReservationPricesResponse$$Parcelable createFromParcel(Parcel parcel) {
            // Each unparcel gets its own IdentityCollection, so no earlier instance can match.
            // Every call returns a new response with the price lists read from the parcel.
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

    // After the identity key come the alternative and then the basic prices, each list as its
    // size (-1 for null) and then its prices.
    public static void write(SeasonReservationPricesResponse seasonReservationPricesResponse, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identityHash = identityMap.getKey(seasonReservationPricesResponse);
        // -1 marks an instance not yet in the map. A response met before reuses its key rather
        // than taking a new one, so several references to one object share a single key.
        if (identityHash != -1) {
            parcel.writeInt(identityHash);
        } else {
            parcel.writeInt(identityMap.put(seasonReservationPricesResponse));
            if (seasonReservationPricesResponse.getAlternativePrices() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(seasonReservationPricesResponse.getAlternativePrices().size());
                for (SeasonReservationPrice price : seasonReservationPricesResponse.getAlternativePrices()) {
                    parcel.writeSerializable(price);
                }
            }
            if (seasonReservationPricesResponse.getBasicPrices() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(seasonReservationPricesResponse.getBasicPrices().size());
                for (SeasonReservationPrice price : seasonReservationPricesResponse.getBasicPrices()) {
                    parcel.writeSerializable(price);
                }
            }
        }
    }

    // Returns a known instance for the identity key, otherwise a new instance with the price lists
    // read from the parcel.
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
        // loop. The new object is registered under the reserved key, and once its lists are read,
        // under the key read from the parcel.
        int reservedKey = identityMap.reserve();
        SeasonReservationPricesResponse seasonReservationPricesResponse = new SeasonReservationPricesResponse();
        identityMap.put(reservedKey, seasonReservationPricesResponse);
        int alternativePricesSize = parcel.readInt();
        ArrayList<SeasonReservationPrice> alternativePrices;
        if (alternativePricesSize < 0) {
            alternativePrices = null;
        } else {
            alternativePrices = new ArrayList<SeasonReservationPrice>(alternativePricesSize);
            for (int i = 0; i < alternativePricesSize; i++) {
                alternativePrices.add((SeasonReservationPrice) parcel.readSerializable());
            }
        }
        InjectionUtil.setField(SeasonReservationPricesResponse.class, seasonReservationPricesResponse, "alternativePrices", alternativePrices);
        int basicPricesSize = parcel.readInt();
        ArrayList<SeasonReservationPrice> basicPrices;
        if (basicPricesSize < 0) {
            basicPrices = null;
        } else {
            basicPrices = new ArrayList<SeasonReservationPrice>(basicPricesSize);
            for (int i = 0; i < basicPricesSize; i++) {
                basicPrices.add((SeasonReservationPrice) parcel.readSerializable());
            }
        }
        InjectionUtil.setField(SeasonReservationPricesResponse.class, seasonReservationPricesResponse, "basicPrices", basicPrices);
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
