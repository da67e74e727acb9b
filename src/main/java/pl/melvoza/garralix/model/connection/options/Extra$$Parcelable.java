/*
 * Parcel writer and reader for Extra, using the same key scheme as ConnectionOptions$$Parcelable
 * and handing each Value to Value$$Parcelable. After the key, a first occurrence is laid out as
 * the purchasable flag, then the values list, then the type string, and read takes them in exactly
 * that order.
 */
package pl.melvoza.garralix.model.connection.options;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Extra$$Parcelable
        implements Parcelable, ParcelWrapper<Extra> {
    private Extra extra;

    public Extra$$Parcelable(Extra wrappedExtra) {
        extra = wrappedExtra;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(extra, parcel, flags, new IdentityCollection());
    }

    public static void write(Extra extra, android.os.Parcel parcel, int flags,
                             IdentityCollection identity) {
        int key = identity.c(extra);

        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identity.e(extra));

            // The nullable Boolean takes one or two ints: null is -1, true is 1 then 1, false is 1
            // then 0.
            if (extra.getPurchasable() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt((extra.getPurchasable() ? 1 : 0));
            }

            if (extra.getValues() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(extra.getValues().size());

                for (Value value : extra.getValues()) {
                    Value$$Parcelable.write(value, parcel, flags, identity);
                }
            }

            // Type is written last, after all nested values, so read must finish the values before
            // reading it.
            parcel.writeString(extra.getType());
        }
    }

    @Override
    public Extra getParcel() {
        return extra;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Extra$$Parcelable> CREATOR
            = new Parcelable.Creator<Extra$$Parcelable>() {
        @Override
        public Extra$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new Extra$$Parcelable(
                    read(parcel, new IdentityCollection()));
        }

        @Override
        public Extra$$Parcelable[] newArray(int size) {
            return new Extra$$Parcelable[size];
        }
    };

    public static Extra read(android.os.Parcel parcel,
                             IdentityCollection identity) {
        int key = parcel.readInt();

        // When identity.a holds for the key, read returns the object from identity.b, or throws
        // when identity.d holds, without reading any fields.
        if (identity.a(key)) {
            if (identity.d(key)) {
                throw new ParcelerRuntimeException("" +
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most" +
                        " likely due to using @ParcelConstructor or @ParcelFactory."
                );
            }
            return (Extra) identity.b(key);
        }

        int reservedKey = identity.g();
        Extra extra;

        extra = new Extra();
        identity.f(reservedKey, extra);

        // The second readInt runs only when the first is not negative, so a null flag uses one int
        // and a set flag two, mirroring write.
        extra.setPurchasable((int) parcel.readInt() < 0 ? null : parcel.readInt() == 1);

        ArrayList<Value> values;
        values = null;

        int size = parcel.readInt();

        // As with extras in ConnectionOptions, -1 restores null values and 0 an empty list.
        if (size >= 0) {

            values = new ArrayList<Value>(size);

            for (int i = 0; i < size; i++) {
                values.add(Value$$Parcelable.read(parcel, identity));
            }
        }
        extra.setValues(values);

        extra.setType(parcel.readString());

        identity.f(key, extra);

        return extra;
    }
}
