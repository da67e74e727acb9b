/*
 * Mutable, parcelable form of the auth screen state: selected tab, entered data, session-expired
 * flag and payment id. It passes the same four values to the AuthPresentationModel superclass and
 * keeps its own copies, which its overriding getters and setters read and write. The nested
 * Creator rebuilds an instance from a Parcel by reading the fields in exactly the order
 * writeToParcel writes them.
 */
package app.auth.slide;

import auth.model.AuthPresentationModel;
import app.auth.AuthRegisterEnteredData;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class AuthPresentationModelParcelable extends AuthPresentationModel implements Parcelable {
    /**
     * Android looks up this static field by name when it unparcels the class.
     */
    public static final Parcelable.Creator<AuthPresentationModelParcelable> CREATOR = new Creator();
    private AuthRegisterEnteredData enteredData;
    private boolean isSessionExpired;
    private String paymentId;
    private int selectedTab;

    public static final class Creator implements Parcelable.Creator<AuthPresentationModelParcelable> {
        @Override
        public final AuthPresentationModelParcelable createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are read in write order: the tab int, the serializable entered data, the
            // session flag as an int where any nonzero value means true, then the nullable payment
            // id string.
            return new AuthPresentationModelParcelable(parcel.readInt(), (AuthRegisterEnteredData) parcel.readSerializable(), parcel.readInt() != 0, parcel.readString());
        }

        @Override
        public final AuthPresentationModelParcelable[] newArray(int size) {
            return new AuthPresentationModelParcelable[size];
        }
    }

    /**
     * Entered data must be non-null and is checked first; the payment id may be null.
     */
    public AuthPresentationModelParcelable(int selectedTab, AuthRegisterEnteredData enteredData, boolean isSessionExpired, String paymentId) {
        Intrinsics.checkNotNullParameter(enteredData, "enteredData");
        super(selectedTab, enteredData, isSessionExpired, paymentId);
        this.selectedTab = selectedTab;
        this.enteredData = enteredData;
        this.isSessionExpired = isSessionExpired;
        this.paymentId = paymentId;
    }

    @Override
    public AuthRegisterEnteredData getEnteredData() {
        return this.enteredData;
    }

    @Override
    public String getPaymentId() {
        return this.paymentId;
    }

    @Override
    public int getSelectedTab() {
        return this.selectedTab;
    }

    @Override
    public boolean isSessionExpired() {
        return this.isSessionExpired;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthPresentationModelParcelable)) {
            return false;
        }
        AuthPresentationModelParcelable authPresentationModelParcelable = (AuthPresentationModelParcelable) obj;
        return this.selectedTab == authPresentationModelParcelable.selectedTab && Intrinsics.areEqual(this.enteredData, authPresentationModelParcelable.enteredData) && this.isSessionExpired == authPresentationModelParcelable.isSessionExpired && Intrinsics.areEqual(this.paymentId, authPresentationModelParcelable.paymentId);
    }

    @Override
    public void setEnteredData(AuthRegisterEnteredData authRegisterEnteredData) {
        // Rejects null, which keeps the entered data non-null for hashCode, since hashCode
        // dereferences it without a check.
        Intrinsics.checkNotNullParameter(authRegisterEnteredData, "<set-?>");
        this.enteredData = authRegisterEnteredData;
    }

    @Override
    public void setSelectedTab(int selectedTab) {
        this.selectedTab = selectedTab;
    }

    public int hashCode() {
        // Each field is folded in with multiplier 31. For example, tab 1, entered-data hash 5, not
        // expired (Boolean.hashCode(false) is 1237) and no payment id give ((1*31+5)*31+1237)*31 =
        // 72943.
        int result = ((((this.selectedTab * 31) + this.enteredData.hashCode()) * 31) + Boolean.hashCode(this.isSessionExpired)) * 31;
        String paymentId = this.paymentId;
        return result + (paymentId == null ? 0 : paymentId.hashCode());
    }

    @Override
    public void setSessionExpired(boolean isSessionExpired) {
        this.isSessionExpired = isSessionExpired;
    }

    public String toString() {
        int selectedTab = this.selectedTab;
        AuthRegisterEnteredData authRegisterEnteredData = this.enteredData;
        boolean isSessionExpired = this.isSessionExpired;
        String paymentId = this.paymentId;
        return "AuthPresentationModelParcelable(selectedTab=" + selectedTab + ", enteredData=" + authRegisterEnteredData + ", isSessionExpired=" + isSessionExpired + ", paymentId=" + paymentId + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.selectedTab);
        out.writeSerializable(this.enteredData);
        out.writeInt(this.isSessionExpired ? 1 : 0);
        out.writeString(this.paymentId);
    }
}
