/*
 * Moves a SpecialEvent through an Android Parcel by Parceler's wrapper contract, writing and
 * reading every field in one fixed order. writeToParcel and CREATOR each start an
 * IdentityCollection and hand off to the static write and read. The same collection is passed into
 * SpecialEventOption$$Parcelable for each option, so an object met twice in one parcel is written
 * once and read back as one instance. read fills private fields by name through InjectionUtil, so
 * write's order, read's order and SpecialEvent's field names must change together.
 */
package pl.melvoza.garralix.model.specialevent;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import pl.garralix.data.rest.model.PriceJson;
import pl.melvoza.garralix.model.specialevent.basic.SpecialEventOption;
import pl.melvoza.garralix.model.specialevent.basic.SpecialEventOption$$Parcelable;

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
      // with the fields read from the parcel.
      return new SpecialEvent$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public SpecialEvent$$Parcelable[] newArray(int size) {
      // Android uses this to unparcel arrays of the wrapper; every slot starts null.
      return new SpecialEvent$$Parcelable[size];
    }
  };

  public SpecialEvent$$Parcelable(SpecialEvent specialEvent) {
    this.specialEvent = specialEvent;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A new collection per top-level write means keys only mean something within this one parcel.
    write(specialEvent, parcel, flags, new IdentityCollection());
  }

  // After the identity key come the fields in declaration order. A nullable Boolean or Integer is
  // -1 for null or 1 and its value, a list is its size (-1 for null) and then its elements.
  public static void write(SpecialEvent specialEvent, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identityHash = identityMap.getKey(specialEvent);
    if (identityHash != -1) {
      parcel.writeInt(identityHash);
    } else {
      parcel.writeInt(identityMap.put(specialEvent));
      // writeString and readString carry null themselves, so String fields need no marker.
      parcel.writeString(specialEvent.getCatchphrase());
      parcel.writeString(specialEvent.getConnectionId());
      parcel.writeString(specialEvent.getDescription());
      if (specialEvent.getDiscountsAvailable() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        // E.g. TRUE is written as 1 then 1, FALSE as 1 then 0, null as -1 alone.
        parcel.writeInt(specialEvent.getDiscountsAvailable() ? 1 : 0);
      }
      if (specialEvent.getId() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(specialEvent.getId());
      }
      parcel.writeString(specialEvent.getImageUrl());
      if (specialEvent.getMaxPassengersCount() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(specialEvent.getMaxPassengersCount());
      }
      parcel.writeString(specialEvent.getName());
      if (specialEvent.getOptions() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(specialEvent.getOptions().size());
        for (SpecialEventOption option : specialEvent.getOptions()) {
          // Options share this identityMap, so an option already written in this parcel is written
          // again only as its key.
          SpecialEventOption$$Parcelable.write(option, parcel, flags, identityMap);
        }
      }
      if (specialEvent.getPrices() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(specialEvent.getPrices().size());
        for (PriceJson price : specialEvent.getPrices()) {
          // Prices are Java-serialized, so PriceJson must be Serializable for writeSerializable to
          // succeed.
          parcel.writeSerializable(price);
        }
      }
      parcel.writeString(specialEvent.getRegulations());
      parcel.writeString(specialEvent.getSlug());
      parcel.writeString(specialEvent.getType());
    }
  }

  // Returns a known instance for the identity key, otherwise a new instance with its fields read
  // in the order write put them.
  public static SpecialEvent read(Parcel parcel, IdentityCollection identityMap) {
    int identityHash = parcel.readInt();
    if (identityMap.containsKey(identityHash)) {
      if (identityMap.isReserved(identityHash)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (SpecialEvent) identityMap.get(identityHash);
    }
    int reservedKey = identityMap.reserve();
    SpecialEvent specialEvent = new SpecialEvent();
    // The bare object is bound to a reserved key before any field is read; the parcel's own key is
    // added only at the end, after the options.
    identityMap.put(reservedKey, specialEvent);
    InjectionUtil.setField(SpecialEvent.class, specialEvent, "catchphrase", parcel.readString());
    InjectionUtil.setField(SpecialEvent.class, specialEvent, "connectionId", parcel.readString());
    InjectionUtil.setField(SpecialEvent.class, specialEvent, "description", parcel.readString());
    // The first readInt is the null marker; the second, read only when the marker is not negative,
    // holds the value. E.g. ints 1, 0 give FALSE, while -1 gives null and uses up one int.
    InjectionUtil.setField(SpecialEvent.class, specialEvent, "discountsAvailable", parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1));
    // Same marker scheme: the ints 1, 42 set id to 42.
    InjectionUtil.setField(SpecialEvent.class, specialEvent, "id", parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
    InjectionUtil.setField(SpecialEvent.class, specialEvent, "imageUrl", parcel.readString());
    InjectionUtil.setField(SpecialEvent.class, specialEvent, "maxPassengersCount", parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
    InjectionUtil.setField(SpecialEvent.class, specialEvent, "name", parcel.readString());
    // A negative size means the list was null; 0 gives an empty list, so null and empty stay
    // distinct.
    int optionsSize = parcel.readInt();
    ArrayList<SpecialEventOption> options;
    if (optionsSize < 0) {
      options = null;
    } else {
      options = new ArrayList<SpecialEventOption>(optionsSize);
      for (int i = 0; i < optionsSize; i++) {
        // The shared identityMap lets an option written earlier as only its key resolve to the
        // instance already built.
        options.add(SpecialEventOption$$Parcelable.read(parcel, identityMap));
      }
    }
    InjectionUtil.setField(SpecialEvent.class, specialEvent, "options", options);
    int pricesSize = parcel.readInt();
    ArrayList<PriceJson> prices;
    if (pricesSize < 0) {
      prices = null;
    } else {
      prices = new ArrayList<PriceJson>(pricesSize);
      for (int i = 0; i < pricesSize; i++) {
        // readSerializable returns a newly deserialized object, so each price is a copy and not
        // the instance that was written.
        prices.add((PriceJson) parcel.readSerializable());
      }
    }
    InjectionUtil.setField(SpecialEvent.class, specialEvent, "prices", prices);
    InjectionUtil.setField(SpecialEvent.class, specialEvent, "regulations", parcel.readString());
    InjectionUtil.setField(SpecialEvent.class, specialEvent, "slug", parcel.readString());
    InjectionUtil.setField(SpecialEvent.class, specialEvent, "type", parcel.readString());
    // Only now is the parcel's key bound, so later references to it in this read return this
    // event.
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
