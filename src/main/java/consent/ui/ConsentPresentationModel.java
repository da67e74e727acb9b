/*
 * Holds the consent screen's state (a user, two consent flags and a connection-details flag) and
 * carries it through an Android Parcel. The constructor hands the same four values to the
 * superclass and also keeps its own copies, which every overridden getter and setter reads and
 * writes. equals, hashCode and toString all cover those copies. writeToParcel and CREATOR must
 * keep one field order: user, then terms, privacy and connection flags.
 */
package consent.ui;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import app.terms.TermsPresentationModel;

import pl.torrevex.domain.model.User;

public final class ConsentPresentationModel extends TermsPresentationModel implements Parcelable {

    /**
     * These copies, not the superclass state, back the overridden accessors, so a setter here
     * changes what this class's getters, equals, hashCode and parcel see.
     */
    private User user2;
    private boolean agreedToTerms2;
    private boolean privacyAccepted;
    /**
     * Has no setter override, so it keeps the constructor value for the model's lifetime.
     */
    private boolean isFromConnectionDetails;

    /**
     * Rebuilds a model from a Parcel produced by writeToParcel; reading in any other order would
     * swap fields.
     */
    public static final Parcelable.Creator<ConsentPresentationModel> CREATOR = new Parcelable.Creator<>() {
        @Override
        public ConsentPresentationModel createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            // Java evaluates arguments left to right, so the three readInt calls map in order to
            // terms, privacy and connection; any non-zero int reads as true.
            return new ConsentPresentationModel((User) in.readSerializable(), in.readInt() != 0, in.readInt() != 0,
                    in.readInt() != 0);
        }

        @Override
        public ConsentPresentationModel[] newArray(int size) {
            return new ConsentPresentationModel[size];
        }
    };

    public ConsentPresentationModel(
            User user,
            boolean agreedToTerms2,
            boolean privacyAccepted,
            boolean isFromConnectionDetails
    ) {
        super(user, agreedToTerms2, privacyAccepted, isFromConnectionDetails);
        this.user2 = user;
        this.agreedToTerms2 = agreedToTerms2;
        this.privacyAccepted = privacyAccepted;
        this.isFromConnectionDetails = isFromConnectionDetails;
    }

    @Override
    public User getUser() {
        return user2;
    }

    @Override
    public void setUser(User user) {
        user2 = user;
    }

    @Override
    public boolean isAgreedToTerms() {
        return agreedToTerms2;
    }

    @Override
    public void setAgreedToTerms(boolean agreedToTerms) {
        agreedToTerms2 = agreedToTerms;
    }

    @Override
    public boolean isPrivacyAccepted() {
        return privacyAccepted;
    }

    @Override
    public void setPrivacyAccepted(boolean privacyAccepted) {
        this.privacyAccepted = privacyAccepted;
    }

    @Override
    public boolean isFromConnectionDetails() { return  isFromConnectionDetails; }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ConsentPresentationModel)) {
            return false;
        } else {
            ConsentPresentationModel that = (ConsentPresentationModel) other;
            // Intrinsics.areEqual treats two null users as equal and otherwise calls equals on the
            // first one.
            if (!Intrinsics.areEqual(this.user2, that.user2)) {
                return false;
            } else if (this.agreedToTerms2 != that.agreedToTerms2) {
                return false;
            } else if (this.privacyAccepted != that.privacyAccepted) {
                return false;
            } else {
                return this.isFromConnectionDetails == that.isFromConnectionDetails;
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the four fields with multiplier 31, a null user counting as 0; for a null user and
        // flags true, false, false: (0*31+1231)*31+1237 = 39398, then 39398*31+1237 = 1222575.
        int result = ((this.user2 == null ? 0 : this.user2.hashCode()) * 31
                + Boolean.hashCode(this.agreedToTerms2)) * 31
                + Boolean.hashCode(this.privacyAccepted);
        return result * 31 + Boolean.hashCode(this.isFromConnectionDetails);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Booleans go out as 1 or 0 ints; createFromParcel depends on this exact order.
        out.writeSerializable(user2);
        out.writeInt(agreedToTerms2 ? 1 : 0);
        out.writeInt(privacyAccepted ? 1 : 0);
        out.writeInt(isFromConnectionDetails ? 1 : 0);
    }

    @Override
    public String toString() {
        User u = user2;
        boolean a = agreedToTerms2;
        boolean b = privacyAccepted;
        boolean c = isFromConnectionDetails;

        return "DiscountQueryPresentationModelParcelable(user=" + u + ", agreedToTerms=" + a + ", privacyAccepted=" + b +
                ", isFromConnectionDetails=" + c + ")";
    }
}
