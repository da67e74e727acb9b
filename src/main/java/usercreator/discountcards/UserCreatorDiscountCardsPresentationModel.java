/*
 * Holds the state of the discount-card step (the user being created, its discount cards and a
 * marketing-consent flag) and can be written to and rebuilt from an Android Parcel. The values go
 * to the ProfileModel constructor and are also kept in local fields that the overridden getters
 * and setters read and write. equals and hashCode cover exactly these three fields. writeToParcel
 * and Creator.createFromParcel must keep the same field order and null flags, since the parcel
 * carries no field names.
 */
package usercreator.discountcards;

import app.profile.ProfileModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pl.torrevex.domain.model.UpdateUser;

public final class UserCreatorDiscountCardsPresentationModel extends ProfileModel implements Parcelable {
    /**
     * Required by Parcelable; the system uses it to rebuild instances and arrays of them.
     */
    public static final Parcelable.Creator<UserCreatorDiscountCardsPresentationModel> CREATOR = new Creator();
    private List discountCards;
    private Boolean marketingConsent;
    private UpdateUser user;

    /**
     * Defaulting constructor: each set mask bit replaces that argument with null, bit 2 for the
     * list and bit 4 for the consent; e.g. mask 6 keeps only the user.
     */
    public UserCreatorDiscountCardsPresentationModel(UpdateUser updateUser, List list, Boolean bool, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(updateUser, (i & 2) != 0 ? null : list, (i & 4) != 0 ? null : bool);
    }

    /**
     * Any of the three values may be null.
     */
    public UserCreatorDiscountCardsPresentationModel(UpdateUser updateUser, List list, Boolean bool) {
        super(updateUser, list, bool);
        this.user = updateUser;
        this.discountCards = list;
        this.marketingConsent = bool;
    }

    @Override
    public UpdateUser getUser() {
        return this.user;
    }

    @Override
    public Boolean getMarketingConsent() {
        return this.marketingConsent;
    }

    @Override
    public List getDiscountCards() {
        return this.discountCards;
    }

    /**
     * Setters change only the local fields read by the getters above.
     */
    @Override
    public void setDiscountCards(List list) {
        this.discountCards = list;
    }

    @Override
    public void setUser(UpdateUser updateUser) {
        this.user = updateUser;
    }

    @Override
    public void setMarketingConsent(Boolean bool) {
        this.marketingConsent = bool;
    }

    /**
     * Combines the three hashes with factor 31, with a null field counting as 0; e.g. only consent
     * set to TRUE gives (0*31 + 0)*31 + 1231 = 1231.
     */
    @Override // java.lang.Object
    public int hashCode() {
        return (((((this.user == null ? 0 : this.user.hashCode()) * 31) + (this.discountCards == null ? 0 : this.discountCards.hashCode())) * 31) + (this.marketingConsent != null ? this.marketingConsent.hashCode() : 0));
    }

    @Override // java.lang.Object
    public String toString() {
        return "UserCreatorDiscountCardsPresentationModelParcelable(userData=" + this.user + ", discountCards=" + this.discountCards + ", withDiscountCards=" + this.marketingConsent + ')';
    }

    /**
     * Equal only to another instance whose three fields are each null-safe equal; the superclass
     * state is not compared.
     */
    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserCreatorDiscountCardsPresentationModel)) {
            return false;
        }
        UserCreatorDiscountCardsPresentationModel userCreatorDiscountCardsPresentationModel = (UserCreatorDiscountCardsPresentationModel) obj;
        return Intrinsics.areEqual(this.user, userCreatorDiscountCardsPresentationModel.user) && Intrinsics.areEqual(this.discountCards, userCreatorDiscountCardsPresentationModel.discountCards) && Intrinsics.areEqual(this.marketingConsent, userCreatorDiscountCardsPresentationModel.marketingConsent);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Layout: the user as a serializable; then the list as flag 0 for null, or flag 1, its size
     * and each card; then the consent as flag 0, or flag 1 and 0/1. E.g. two cards and consent
     * false write user, 1, 2, card, card, 1, 0.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeSerializable(this.user);
        List list = this.discountCards;
        if (list == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(list.size());
            // Each card is written as a Serializable, so a list element that is not Serializable
            // fails with ClassCastException here.
            for (Serializable serializable : (List<Serializable>) list) {
                out.writeSerializable(serializable);
            }
        }
        Boolean bool = this.marketingConsent;
        if (bool == null) {
            out.writeInt(0);
            return;
        }
        out.writeInt(1);
        out.writeInt(bool.booleanValue() ? 1 : 0);
    }

    public static final class Creator implements Parcelable.Creator<UserCreatorDiscountCardsPresentationModel> {
        @Override // android.os.Parcelable.Creator
        public final UserCreatorDiscountCardsPresentationModel createFromParcel(Parcel parcel) {
            ArrayList arrayList;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in the exact order that writeToParcel wrote.
            UpdateUser updateUser = (UpdateUser) parcel.readSerializable();
            if (parcel.readInt() == 0) {
                arrayList = null;
            } else {
                // The loop reads exactly the stored count of cards; a count of 0 yields an empty,
                // non-null list, unlike the 0 flag, which yields null.
                int readInt = parcel.readInt();
                ArrayList arrayList2 = new ArrayList(readInt);
                int i = 0;
                while (i != readInt) {
                    i++;
                    arrayList2.add(parcel.readSerializable());
                }
                arrayList = arrayList2;
            }
            // a null flag is written before the boolean value
            Boolean bool = parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null;
            return new UserCreatorDiscountCardsPresentationModel(updateUser, arrayList, bool);
        }

        /**
         * Returns an array of the requested length filled with nulls.
         */
        @Override // android.os.Parcelable.Creator
        public final UserCreatorDiscountCardsPresentationModel[] newArray(int i) {
            return new UserCreatorDiscountCardsPresentationModel[i];
        }
    }
}
