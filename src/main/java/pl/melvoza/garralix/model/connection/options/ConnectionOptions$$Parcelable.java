/*
 * Writes a ConnectionOptions into an Android Parcel and reads it back, handing each Extra to
 * Extra$$Parcelable. write and read must walk the same sequence of ints: a key, then, only when
 * identity.c returned -1, the extras count or -1, followed by each extra. When identity.c returns
 * any other key, that key alone is written.
 */
package pl.melvoza.garralix.model.connection.options;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ConnectionOptions$$Parcelable
        implements Parcelable, ParcelWrapper<ConnectionOptions> {
    private ConnectionOptions connectionOptions;

    public ConnectionOptions$$Parcelable(ConnectionOptions options) {
        connectionOptions = options;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write and each createFromParcel starts with a new IdentityCollection, so
        // nothing carries over between separate parcels.
        write(connectionOptions, parcel, flags, new IdentityCollection());
    }

    public static void write(ConnectionOptions options, android.os.Parcel parcel,
                             int flags, IdentityCollection identity) {
        int key = identity.c(options);

        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identity.e(options));

            // -1 marks a null list so read can restore null rather than an empty list; a list of
            // two extras is written as 2 followed by both extras.
            if (options.extras == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(options.extras.size());
                for (Extra extra : options.extras) {
                    Extra$$Parcelable.write(extra, parcel, flags, identity);
                }
            }
        }
    }

    @Override
    public ConnectionOptions getParcel() {
        return connectionOptions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ConnectionOptions$$Parcelable> CREATOR
            = new Parcelable.Creator<ConnectionOptions$$Parcelable>() {
        @Override
        public ConnectionOptions$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new ConnectionOptions$$Parcelable(
                    read(parcel, new IdentityCollection()));
        }

        @Override
        public ConnectionOptions$$Parcelable[] newArray(int size) {
            return new ConnectionOptions$$Parcelable[size];
        }
    };

    public static ConnectionOptions read(android.os.Parcel parcel,
                                         IdentityCollection identity) {
        int key = parcel.readInt();

        // When identity.a holds for the key, no fields are read: identity.d holding raises the
        // loop error, otherwise the object from identity.b is returned, matching the key-only form
        // of write.
        if (identity.a(key)) {
            if (identity.d(key)) {
                throw new ParcelerRuntimeException("" +
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most" +
                        " likely due to using @ParcelConstructor or @ParcelFactory."
                );
            }
            return (ConnectionOptions) identity.b(key);
        }

        int reservedKey = identity.g();
        ConnectionOptions options;

        options = new ConnectionOptions();
        // The new instance goes to identity.f under the reserved key before any Extra is read, and
        // again under the parcel key once extras are set.
        identity.f(reservedKey, options);

        ArrayList<Extra> extras;
        extras = null;

        int size = parcel.readInt();

        // Size -1 leaves extras null and 0 gives an empty list, so null and empty survive the
        // round trip separately.
        if (size >= 0) {

            extras = new ArrayList<Extra>(size);

            for (int i = 0; i < size; i++) {
                extras.add(Extra$$Parcelable.read(parcel, identity));
            }
        }
        options.extras = extras;
        identity.f(key, options);

        return options;
    }
}
