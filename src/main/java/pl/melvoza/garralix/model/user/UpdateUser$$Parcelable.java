/*
 * Converts an UpdateUser to and from an Android Parcel so it can be passed as a Parcelable through
 * Parceler's wrap and unwrap. The wrapper holds one instance. writeToParcel and the CREATOR each
 * start a fresh IdentityCollection and pass it to the static write and read methods, which track
 * instances by an integer identity so that a repeated reference is stored only once. The parcel
 * carries no field names, so write and read must visit the fields in exactly the same order with
 * the same null markers.
 */
package pl.melvoza.garralix.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UpdateUser$$Parcelable
        implements Parcelable, ParcelWrapper<UpdateUser> {

    /**
     * Holds either the instance passed to the constructor or the one rebuilt by read; getParcel
     * hands it back as is.
     */
    private UpdateUser updateUser;

    public UpdateUser$$Parcelable(UpdateUser updateUser) {
        this.updateUser = updateUser;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(updateUser, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes the identity key first and then each field in a fixed order. Callers that pass in
     * their own identityMap share identities with everything else they write into the same parcel.
     */
    public static void write(UpdateUser updateUser, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(updateUser);
        // An instance already written to this parcel is stored by its identity only.
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(updateUser));
        // writeString accepts null, so plain strings need no presence marker.
        parcel.writeString(updateUser.getBirthday());
        // Nullable values are prefixed with -1 for null or 1 for a present value.
        if (updateUser.getCompanyCode() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(updateUser.getCompanyCode().intValue());
        }
        // The primitive flag cannot be null, so it is written as 1 or 0 with no marker.
        parcel.writeInt(updateUser.isPartialUpdate() ? 1 : 0);
        if (updateUser.getDocumentType() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(updateUser.getDocumentType().intValue());
        }
        // A null list is written as -1 and any other list as its size, so an empty list writes 0
        // and reads back as empty, not null. Each element carries its own marker, so [5, null] is
        // written as 2, 1, 5, -1.
        if (updateUser.getDiscountCardIds() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(updateUser.getDiscountCardIds().size());
            for (Integer discountCardId : updateUser.getDiscountCardIds()) {
                if (discountCardId == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    parcel.writeInt(discountCardId.intValue());
                }
            }
        }
        parcel.writeString(updateUser.getSurname());
        parcel.writeString(updateUser.getDocumentNumber());
        parcel.writeString(updateUser.getName());
        if (updateUser.getDiscountId() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(updateUser.getDiscountId().intValue());
        }
        if (updateUser.getPrivacyAccepted() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            // Each Boolean has three states: -1 for null, or 1 followed by 1 for true or 0 for
            // false.
            parcel.writeInt(updateUser.getPrivacyAccepted().booleanValue() ? 1 : 0);
        }
        if (updateUser.getAgreedToTerms() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(updateUser.getAgreedToTerms().booleanValue() ? 1 : 0);
        }
        parcel.writeString(updateUser.getEmail());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public UpdateUser getParcel() {
        return updateUser;
    }

    /**
     * Android needs this to rebuild the wrapper from a parcel. Each createFromParcel call starts
     * an empty identity map, so identities never carry over from one parcel to another.
     */
    public static final Parcelable.Creator<UpdateUser$$Parcelable> CREATOR = new Parcelable.Creator<UpdateUser$$Parcelable>() {
        @Override
        public UpdateUser$$Parcelable[] newArray(int size) {
            return new UpdateUser$$Parcelable[size];
        }

        @Override
        public UpdateUser$$Parcelable createFromParcel(Parcel parcel) {
            return new UpdateUser$$Parcelable(read(parcel, new IdentityCollection()));
        }
    };

    /**
     * A known, finished identity returns the instance that was already rebuilt. A known identity
     * that is still reserved means the parcel points back to an object that is still being built,
     * and reading stops with an exception.
     */
    public static UpdateUser read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (UpdateUser) identityMap.get(identity);
        }
        UpdateUser updateUser = new UpdateUser();
        // Reserve a slot so that references to this instance can be detected while reading it.
        int reservation = identityMap.reserve();
        identityMap.put(reservation, updateUser);
        updateUser.setBirthday(parcel.readString());
        // The marker read in the condition decides whether the second readInt runs, so a null
        // value uses one int and a present value uses two.
        updateUser.setCompanyCode((parcel.readInt() < 0) ? null : Integer.valueOf(parcel.readInt()));
        updateUser.setPartialUpdate(parcel.readInt() == 1);
        updateUser.setDocumentType((parcel.readInt() < 0) ? null : Integer.valueOf(parcel.readInt()));
        int count = parcel.readInt();
        if (count < 0) {
            updateUser.setDiscountCardIds(null);
        } else {
            // After reading, the list is always an ArrayList, whatever List type was written.
            ArrayList<Integer> discountCardIds = new ArrayList<Integer>(count);
            for (int i = 0; i < count; i++) {
                discountCardIds.add((parcel.readInt() < 0) ? null : Integer.valueOf(parcel.readInt()));
            }
            updateUser.setDiscountCardIds(discountCardIds);
        }
        updateUser.setSurname(parcel.readString());
        updateUser.setDocumentNumber(parcel.readString());
        updateUser.setName(parcel.readString());
        updateUser.setDiscountId((parcel.readInt() < 0) ? null : Integer.valueOf(parcel.readInt()));
        updateUser.setPrivacyAccepted((parcel.readInt() < 0) ? null : Boolean.valueOf(parcel.readInt() == 1));
        updateUser.setAgreedToTerms((parcel.readInt() < 0) ? null : Boolean.valueOf(parcel.readInt() == 1));
        updateUser.setEmail(parcel.readString());
        // Registers the finished instance under the identity read from the parcel, so later
        // references to that identity resolve to it.
        identityMap.put(identity, updateUser);
        return updateUser;
    }
}
