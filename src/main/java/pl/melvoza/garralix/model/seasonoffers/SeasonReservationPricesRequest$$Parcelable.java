/*
 * Lets a SeasonReservationPricesRequest travel in an Android Parcel through Parceler's wrapper
 * contract. writeToParcel and CREATOR each start a new IdentityCollection and hand off to the
 * static write and read. Other wrappers can call those two methods with a shared collection, so an
 * instance met twice in one parcel is written once and read back as one object. The parcel holds
 * only an int key per instance, so read hands back an object whose fields are all null.
 */
package pl.melvoza.garralix.model.seasonoffers;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class SeasonReservationPricesRequest$$Parcelable
    implements Parcelable,
    ParcelWrapper<SeasonReservationPricesRequest> {
  private SeasonReservationPricesRequest seasonReservationPricesRequest;
  /**
   * Android looks up this public static final field by name to rebuild the wrapper.
   */
  public static final Parcelable.Creator<SeasonReservationPricesRequest$$Parcelable> CREATOR = new Creator<SeasonReservationPricesRequest$$Parcelable>() {
    @Override
    public SeasonReservationPricesRequest$$Parcelable createFromParcel(
        Parcel parcel) {
      // With a new, empty collection no key from the parcel is known yet, so read always builds a
      // new instance here.
      return new SeasonReservationPricesRequest$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public SeasonReservationPricesRequest$$Parcelable[] newArray(int size) {
      return new SeasonReservationPricesRequest$$Parcelable[size];
    }
  };

  public SeasonReservationPricesRequest$$Parcelable(SeasonReservationPricesRequest seasonReservationPricesRequest) {
    this.seasonReservationPricesRequest = seasonReservationPricesRequest;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(seasonReservationPricesRequest, parcel, flags, new IdentityCollection());
  }

  // Only the identity key is written; no field values are parceled.
  public static void write(SeasonReservationPricesRequest seasonReservationPricesRequest, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey returns -1 for an instance not yet written through this collection.
    int identityHash = identityMap.getKey(seasonReservationPricesRequest);
    if (identityHash != -1) {
      parcel.writeInt(identityHash);
    } else {
      // put registers the instance and returns the new key, which is what gets written.
      parcel.writeInt(identityMap.put(seasonReservationPricesRequest));
    }
  }

  // Returns a known instance for the identity key, otherwise a fresh empty instance.
  public static SeasonReservationPricesRequest read(Parcel parcel, IdentityCollection identityMap) {
    int identityHash = parcel.readInt();
    if (identityMap.containsKey(identityHash)) {
      // A key that is still reserved belongs to an object being built further up this read, so
      // Parceler stops instead of handing it out half-built.
      if (identityMap.isReserved(identityHash)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (SeasonReservationPricesRequest) identityMap.get(identityHash);
    }
    int reservedKey = identityMap.reserve();
    SeasonReservationPricesRequest seasonReservationPricesRequest = new SeasonReservationPricesRequest();
    // There are no fields to read, so the object is bound to the reserved key and to the parcel's
    // key at once.
    identityMap.put(reservedKey, seasonReservationPricesRequest);
    identityMap.put(identityHash, seasonReservationPricesRequest);
    return seasonReservationPricesRequest;
  }

  @Override
  public int describeContents() {
    // 0 means the parcel carries no file descriptors.
    return 0;
  }

  @Override
  public SeasonReservationPricesRequest getParcel() {
    return seasonReservationPricesRequest;
  }
}
