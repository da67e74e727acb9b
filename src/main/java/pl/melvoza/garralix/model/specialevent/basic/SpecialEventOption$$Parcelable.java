/*
 * Carries a SpecialEventOption through an Android Parcel. writeToParcel and CREATOR each open a
 * fresh IdentityCollection before delegating to the static write and read. Those static methods
 * take the collection as an argument, so an enclosing writer can share one table: an option that
 * appears twice is then written once and read back as the same object. read fills the private
 * catchphrase, description and type fields by name through InjectionUtil.setField, because
 * SpecialEventOption exposes only getters for them.
 */
package pl.melvoza.garralix.model.specialevent.basic;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for SpecialEventOption: an identity int, plus the selection flag, catchphrase,
 * description and type when c returns -1.
 */
public class SpecialEventOption$$Parcelable implements Parcelable, ParcelWrapper<SpecialEventOption> {
    /**
     * The option that writeToParcel sends and getParcel returns; only the constructor sets it.
     */
    private SpecialEventOption specialEventOption;

    public static final Parcelable.Creator<SpecialEventOption$$Parcelable> CREATOR = new Parcelable.Creator<SpecialEventOption$$Parcelable>() {
        public SpecialEventOption$$Parcelable createFromParcel(Parcel parcel) {
            return new SpecialEventOption$$Parcelable(SpecialEventOption$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public SpecialEventOption$$Parcelable[] newArray(int size) {
            return new SpecialEventOption$$Parcelable[size];
        }
    };

    public SpecialEventOption$$Parcelable(SpecialEventOption specialEventOption) {
        this.specialEventOption = specialEventOption;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.specialEventOption, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes the identity, then 1 or 0 for isSelected, then catchphrase, description and type; read
     * consumes them in this same order.
     */
    public static void write(SpecialEventOption option, Parcel parcel, int flags, IdentityCollection identityMap) {
        // On the repeat path only this int is written, so the reader must resolve it from its own
        // table.
        int identity = identityMap.c(option);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.e(option));
            parcel.writeInt(option.isSelected() ? 1 : 0);
            // writeString accepts null, so a null text field comes back as null from readString.
            parcel.writeString(option.getCatchphrase());
            parcel.writeString(option.getDescription());
            parcel.writeString(option.getType());
        }
    }

    public int describeContents() {
        return 0;
    }

    public SpecialEventOption getParcel() {
        return this.specialEventOption;
    }

    /**
     * Must consume exactly the sequence write produced. If a is true for the identity, the earlier
     * instance is returned and no fields are read.
     */
    public static SpecialEventOption read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.a(identity)) {
            if (identityMap.d(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SpecialEventOption) identityMap.b(identity);
        } else {
            SpecialEventOption option = new SpecialEventOption();
            // Registered under a reserve() slot before the fields are read, then under the read
            // identity.
            identityMap.put(identityMap.reserve(), option);
            option.setSelected(parcel.readInt() == 1);
            // These strings must match the private field names in SpecialEventOption; a rename
            // there fails only at run time, because the lookup is by name.
            InjectionUtil.setField(SpecialEventOption.class, option, "catchphrase", parcel.readString());
            InjectionUtil.setField(SpecialEventOption.class, option, "description", parcel.readString());
            InjectionUtil.setField(SpecialEventOption.class, option, "type", parcel.readString());
            identityMap.put(identity, option);
            return option;
        }
    }
}
