/*
 * Wraps a long banner id as a Parcelable BaseId so it can travel in bundles. The value goes to the
 * superclass and is also kept locally. writeToParcel writes exactly that one long, and Creator
 * reads it back in the same order to rebuild the id.
 */
package app.banner;

import android.os.Parcel;
import android.os.Parcelable;

import presentation.BaseId;

public final class BannerId extends BaseId implements Parcelable {
    public static final Parcelable.Creator<BannerId> CREATOR = new Creator();
    private final long bannerId;

    public BannerId(long bannerId) {
        super(bannerId);
        this.bannerId = bannerId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public long getBannerId() {
        return this.bannerId;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(this.bannerId);
    }

    public static final class Creator implements Parcelable.Creator<BannerId> {
        @Override
        public final BannerId createFromParcel(Parcel parcel) {
            return new BannerId(parcel.readLong());
        }

        @Override
        public final BannerId[] newArray(int size) {
            return new BannerId[size];
        }
    }
}
