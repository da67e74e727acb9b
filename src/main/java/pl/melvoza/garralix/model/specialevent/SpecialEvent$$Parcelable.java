package pl.melvoza.garralix.model.specialevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class SpecialEvent$$Parcelable
    implements Parcelable,
    ParcelWrapper<SpecialEvent> {
  private SpecialEvent specialEvent;
  public static final Parcelable.Creator<SpecialEvent$$Parcelable> CREATOR = new Creator<SpecialEvent$$Parcelable>() {
    @Override
    public SpecialEvent$$Parcelable createFromParcel(
        Parcel parcel) {
      // Each unparcel starts a new IdentityCollection, so the result is always a new SpecialEvent
      // with every field null.
      return new SpecialEvent$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public SpecialEvent$$Parcelable[] newArray(int size) {
      return new SpecialEvent$$Parcelable[size];
    }
  };

  public SpecialEvent$$Parcelable(SpecialEvent specialEvent) {
    this.specialEvent = specialEvent;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(specialEvent, parcel, flags, new IdentityCollection());
  }

  // Only the identity key is written; no field values are parceled.
  public static void write(SpecialEvent specialEvent, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identityHash = identityMap.getKey(specialEvent);
    // -1 means the event is not yet mapped. A known event writes its existing key.
    if (identityHash != -1) {
      parcel.writeInt(identityHash);
    } else {
      parcel.writeInt(identityMap.put(specialEvent));
    }
  }

  // Returns a known instance for the identity key, otherwise a fresh empty instance.
  public static SpecialEvent read(Parcel parcel, IdentityCollection identityMap) {
    int identityHash = parcel.readInt();
    if (identityMap.containsKey(identityHash)) {
      // A reserved key means this event is still being built. Returning it would hand out a
      // partial object, so this throws.
      if (identityMap.isReserved(identityHash)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (SpecialEvent) identityMap.get(identityHash);
    }
    // Reserving before construction lets a nested read of the same key be caught as a loop. The
    // event is then stored under both keys.
    int reservedKey = identityMap.reserve();
    SpecialEvent specialEvent = new SpecialEvent();
    identityMap.put(reservedKey, specialEvent);
    identityMap.put(identityHash, specialEvent);
    return specialEvent;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public SpecialEvent getParcel() {
    return specialEvent;
  }
}
