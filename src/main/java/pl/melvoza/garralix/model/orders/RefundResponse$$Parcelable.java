/*
 * Lets a RefundResponse travel inside an Android Parcel. The CREATOR and writeToParcel give each
 * top-level transfer its own identity map. The static write and read accept a map as a parameter,
 * so one instance met twice in a parcel is written once and read back as the same object. Its
 * single field has no setter: write reads it through the getter, and read sets it by name through
 * InjectionUtil.
 */
package pl.melvoza.garralix.model.orders;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel form of RefundResponse. The identity key goes into the parcel, the first time followed by
 * refundedAmount, and read creates a RefundResponse with refundedAmount read back.
 */
public class RefundResponse$$Parcelable implements Parcelable, ParcelWrapper<RefundResponse> {
    private RefundResponse refundResponse$$0;

    public RefundResponse$$Parcelable(RefundResponse refundResponse$$0) {
        this.refundResponse$$0 = refundResponse$$0;
    }

    public static final Parcelable.Creator<RefundResponse$$Parcelable> CREATOR
        = new Parcelable.Creator<RefundResponse$$Parcelable>() {
        @Override
        public RefundResponse$$Parcelable createFromParcel(Parcel parcel) {
            return new RefundResponse$$Parcelable(RefundResponse$$Parcelable.read(parcel,
                new IdentityCollection()));
        }

        @Override
        public RefundResponse$$Parcelable[] newArray(int size) {
            return new RefundResponse$$Parcelable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        RefundResponse$$Parcelable.write(refundResponse$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(RefundResponse refundResponse, Parcel parcel, int flags,
                             IdentityCollection identityMap) {
        // -1 means this instance has not yet been written in this pass; otherwise only the
        // existing key is written.
        int identity = identityMap.getKey(refundResponse);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            int key = identityMap.put(refundResponse);
            parcel.writeInt(key);
            // The amount is the only payload, so read must consume exactly one string after the
            // key.
            parcel.writeString(refundResponse.getRefundedAmount());
        }
    }

    public static RefundResponse read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // Reserved means the instance is still under construction. Reaching it again is
            // treated as a loop and aborts reading.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (RefundResponse) identityMap.get(identity);
        } else {
            int key = identityMap.reserve();
            RefundResponse refundResponse = new RefundResponse();
            identityMap.put(key, refundResponse);
            // RefundResponse has no setter, so the field is set by its name. Renaming
            // refundedAmount would break this lookup at run time.
            InjectionUtil.setField(RefundResponse.class, refundResponse, "refundedAmount", parcel.readString());
            identityMap.put(identity, refundResponse);
            return refundResponse;
        }
    }

    @Override
    public RefundResponse getParcel() {
        return refundResponse$$0;
    }
}
