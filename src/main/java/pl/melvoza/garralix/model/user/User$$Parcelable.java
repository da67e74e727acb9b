/*
 * Writes a User into an Android Parcel and reads it back, so Parceler can pass the user as a
 * Parcelable. writeToParcel and createFromParcel each start their own IdentityCollection. The
 * static write and read methods use it to store an instance already seen as a bare identity and to
 * detect reads that loop back into an object still being built. Every field is written and read at
 * the same position in the stream, so adding or moving a field means changing both methods
 * together.
 */
package pl.melvoza.garralix.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class User$$Parcelable
        implements Parcelable, ParcelWrapper<User> {

    /**
     * The user carried by this wrapper; getParcel returns it to Parceler's unwrap.
     */
    private User user;

    public User$$Parcelable(User user) {
        this.user = user;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(user, parcel, flags, new IdentityCollection());
    }

    /**
     * A first-time instance gets a new key from put, and that key is written before the fields.
     * read later uses it to register the rebuilt user.
     */
    public static void write(User user, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(user);
        // An instance already written to this parcel is stored by its identity only.
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(user));
        // Strings go through writeString directly, because Parcel encodes a null string by itself.
        parcel.writeString(user.getBirthday());
        // Nullable values are prefixed with -1 for null or 1 for a present value.
        if (user.getCompanyCode() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(user.getCompanyCode().intValue());
        }
        if (user.getDocumentType() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(user.getDocumentType().intValue());
        }
        // The list is prefixed by its size, or by -1 when null. For example, [3] is written as 1,
        // 1, 3, and an empty list is just 0.
        if (user.getDiscountCardIds() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(user.getDiscountCardIds().size());
            for (Integer discountCardId : user.getDiscountCardIds()) {
                if (discountCardId == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    parcel.writeInt(discountCardId.intValue());
                }
            }
        }
        parcel.writeString(user.getDocumentNumber());
        parcel.writeString(user.getMasscollectAccountNumber());
        parcel.writeString(user.getLocale());
        // The wallet balance is stored as a string, so its text round-trips exactly as it was set.
        parcel.writeString(user.getGarralixWalletBalance());
        // moneyBack is primitive and is written as 1 or 0 with no null marker; read treats only 1
        // as true.
        parcel.writeInt(user.isMoneyBack() ? 1 : 0);
        parcel.writeString(user.getSurname());
        parcel.writeString(user.getName());
        if (user.getPassengerId() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(user.getPassengerId().intValue());
        }
        if (user.getDiscountId() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(user.getDiscountId().intValue());
        }
        // Boolean fields use -1 for null, or 1 and then 1 or 0 for the value.
        if (user.getPrivacyAccepted() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(user.getPrivacyAccepted().booleanValue() ? 1 : 0);
        }
        if (user.getAgreedToTerms() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(user.getAgreedToTerms().booleanValue() ? 1 : 0);
        }
        parcel.writeString(user.getEmail());
        parcel.writeString(user.getAffiliateCode());
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so no content flags are set.
        return 0;
    }

    @Override
    public User getParcel() {
        return user;
    }

    /**
     * Android calls this to recreate the wrapper. Each createFromParcel call reads with a new,
     * empty identity map.
     */
    public static final Parcelable.Creator<User$$Parcelable> CREATOR = new Parcelable.Creator<User$$Parcelable>() {
        @Override
        public User$$Parcelable[] newArray(int size) {
            return new User$$Parcelable[size];
        }

        @Override
        public User$$Parcelable createFromParcel(Parcel parcel) {
            return new User$$Parcelable(read(parcel, new IdentityCollection()));
        }
    };

    /**
     * Reads the identity first. An identity already completed returns the existing user. An
     * identity only reserved means a loop back into a user under construction, which raises
     * ParcelerRuntimeException.
     */
    public static User read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (User) identityMap.get(identity);
        }
        User user = new User();
        // Reserve a slot so that references to this instance can be detected while reading it.
        int reservation = identityMap.reserve();
        identityMap.put(reservation, user);
        user.setBirthday(parcel.readString());
        // Java evaluates the marker check before the value read, so the second readInt runs only
        // when the marker is not negative.
        user.setCompanyCode((parcel.readInt() < 0) ? null : Integer.valueOf(parcel.readInt()));
        user.setDocumentType((parcel.readInt() < 0) ? null : Integer.valueOf(parcel.readInt()));
        int count = parcel.readInt();
        if (count < 0) {
            user.setDiscountCardIds(null);
        } else {
            // A count of 0 gives an empty ArrayList. Each element read consumes one int for null
            // or two ints for a value.
            ArrayList<Integer> discountCardIds = new ArrayList<Integer>(count);
            for (int i = 0; i < count; i++) {
                discountCardIds.add((parcel.readInt() < 0) ? null : Integer.valueOf(parcel.readInt()));
            }
            user.setDiscountCardIds(discountCardIds);
        }
        user.setDocumentNumber(parcel.readString());
        user.setMasscollectAccountNumber(parcel.readString());
        user.setLocale(parcel.readString());
        user.setGarralixWalletBalance(parcel.readString());
        user.setMoneyBack(parcel.readInt() == 1);
        user.setSurname(parcel.readString());
        user.setName(parcel.readString());
        user.setPassengerId((parcel.readInt() < 0) ? null : Integer.valueOf(parcel.readInt()));
        user.setDiscountId((parcel.readInt() < 0) ? null : Integer.valueOf(parcel.readInt()));
        user.setPrivacyAccepted((parcel.readInt() < 0) ? null : Boolean.valueOf(parcel.readInt() == 1));
        user.setAgreedToTerms((parcel.readInt() < 0) ? null : Boolean.valueOf(parcel.readInt() == 1));
        user.setEmail(parcel.readString());
        user.setAffiliateCode(parcel.readString());
        // Replaces the reserved entry's role by mapping the parcel's own identity to the finished
        // user, so later references resolve to it.
        identityMap.put(identity, user);
        return user;
    }
}
