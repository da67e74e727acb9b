/*
 * Wraps a ConnectionFilter so it can travel in an Android Parcel. writeToParcel stores the filter
 * with Java serialization, and CREATOR reads it back and rebuilds the wrapper. The same filter
 * goes to BrandFilterModel's constructor and is returned by getFilter; equality and hashing depend
 * on it alone.
 */
package app.filter.brands;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import brands.presentation.BrandFilterModel;

import pl.torrevex.domain.model.ConnectionFilter;

public final class ConnectionFilterParcelable extends BrandFilterModel implements Parcelable {

    private final ConnectionFilter filter;

    public static final Parcelable.Creator<ConnectionFilterParcelable> CREATOR = new Creator();

    public ConnectionFilterParcelable(final ConnectionFilter filter) {
        super(filter);
        this.filter = filter;
    }

    @Override
    public ConnectionFilter getFilter() {
        return filter;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ConnectionFilterParcelable)) {
            return false;
        } else {
            final ConnectionFilterParcelable that = (ConnectionFilterParcelable) other;
            if (!Intrinsics.areEqual(filter, that.filter)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Needs a non-null filter, whereas equals compares a null filter without failing.
        return filter.hashCode();
    }

    @Override
    public String toString() {
        return "ConnectionFiltersDialogPresentationModelParcelable(filter=" + filter + ")";
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        // The filter is the only value written, so createFromParcel must read exactly one
        // Serializable back.
        out.writeSerializable(filter);
    }

    public static final class Creator implements android.os.Parcelable.Creator {

        @Override
        public final ConnectionFilterParcelable createFromParcel(final Parcel parcel) {
            // The cast holds only for parcels produced by writeToParcel, whose single value is a
            // ConnectionFilter.
            return new ConnectionFilterParcelable((ConnectionFilter) parcel.readSerializable());
        }

        @Override
        public final ConnectionFilterParcelable[] newArray(final int size) {
            return new ConnectionFilterParcelable[size];
        }
    }
}
