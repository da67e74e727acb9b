/*
 * Holds the user and the discount that the discount screen keeps as saved state. Both are written
 * to a Parcel as Serializables, user first and then discount, and createFromParcel reads them back
 * in that order. The getters and setters use this class's own two fields, which the constructor
 * fills with the same values it passes to UserDiscountModel. equals and hashCode depend only on
 * those two fields.
 */
package app.selsaro;

import android.os.Parcel;
import android.os.Parcelable;

import app.discount.presenter.UserDiscountModel;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import pl.torrevex.domain.model.Discount;
import pl.torrevex.domain.model.UpdateUser;

public final class SelsaRoModel extends UserDiscountModel implements Parcelable {
    /**
     * Parcelable looks up the creator by this exact field name.
     */
    public static final Parcelable.Creator<SelsaRoModel> CREATOR = new ModelCreator();
    private Discount discount2;
    private UpdateUser userData;

    public static final class ModelCreator implements Parcelable.Creator {
        @Override
        public final SelsaRoModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The read order must match writeToParcel, user first and then discount, or the casts
            // below fail.
            Serializable userData = parcel.readSerializable();
            Serializable discount = parcel.readSerializable();
            return new SelsaRoModel((UpdateUser) userData, (Discount) discount);
        }

        @Override
        public final SelsaRoModel[] newArray(int size) {
            return new SelsaRoModel[size];
        }
    }

    // Default-arguments constructor: bit 2 of the mask leaves the discount empty.
    public SelsaRoModel(UpdateUser updateUser, Discount discount, int mask, DefaultConstructorMarker marker) {
        this(updateUser, (mask & 2) != 0 ? null : discount);
    }

    @Override
    public Discount getDiscount() {
        return this.discount2;
    }

    @Override
    public UpdateUser getUser() {
        return this.userData;
    }

    @Override
    public void setDiscount(Discount discount) {
        this.discount2 = discount;
    }

    @Override
    public void setUser(UpdateUser user) {
        this.userData = user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelsaRoModel)) {
            return false;
        }
        SelsaRoModel selsaRoModel = (SelsaRoModel) other;
        return Intrinsics.areEqual(this.userData, selsaRoModel.userData) && Intrinsics.areEqual(this.discount2, selsaRoModel.discount2);
    }

    @Override
    public int hashCode() {
        UpdateUser updateUser = this.userData;
        // Combines the two field hashes in the usual 31-based way, with 0 for a null field; for
        // example, a null user and a null discount give 0*31+0 = 0.
        int hash = (updateUser == null ? 0 : updateUser.hashCode()) * 31;
        Discount discount = this.discount2;
        return hash + (discount != null ? discount.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "UserCreatorSelsaRoPresentationModelParcelable(userData=" + this.userData + ", discount=" + this.discount2 + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeSerializable(this.userData);
        out.writeSerializable(this.discount2);
    }

    public SelsaRoModel(UpdateUser updateUser, Discount discount) {
        super(updateUser, discount);
        this.userData = updateUser;
        this.discount2 = discount;
    }
}
