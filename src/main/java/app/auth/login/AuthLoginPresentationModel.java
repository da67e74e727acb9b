/*
 * Parcelable saved-state model that holds the login screen's entered data and a payment id. It
 * passes both to the PresentationModel base and keeps its own copies for the getters, equality and
 * parceling. Parceling writes the entered data as a Serializable, then the id as a string.
 */
package app.auth.login;

import java.util.Objects;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.AuthRegisterEnteredData;
import login.presentation.PresentationModel;

public final class AuthLoginPresentationModel extends PresentationModel implements Parcelable {

    public static final Parcelable.Creator<AuthLoginPresentationModel> CREATOR = new ParcelCreator();

    /**
     * Own copies of the constructor values; getEnteredData and getLabel return these.
     */
    private AuthRegisterEnteredData enteredData2;

    private String paymentId;

    public AuthLoginPresentationModel(AuthRegisterEnteredData enteredData, String paymentId) {
        super(enteredData, paymentId);
        this.enteredData2 = enteredData;
        this.paymentId = paymentId;
    }

    @Override
    public AuthRegisterEnteredData getEnteredData() {
        return this.enteredData2;
    }

    /**
     * The label is the payment id and may be null.
     */
    @Override
    public String getLabel() {
        return this.paymentId;
    }

    public static final class ParcelCreator implements Parcelable.Creator {

        @Override
        public final AuthLoginPresentationModel createFromParcel(Parcel parcel) {
            // Reads in the order writeToParcel writes: entered data first, then the payment id.
            return new AuthLoginPresentationModel((AuthRegisterEnteredData) parcel.readSerializable(), parcel.readString());
        }

        @Override
        public final AuthLoginPresentationModel[] newArray(int size) {
            return new AuthLoginPresentationModel[size];
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Equal when both the entered data and the payment id match under Objects.equals, which treats
     * two nulls as equal; these are the same fields hashCode uses.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthLoginPresentationModel)) {
            return false;
        }
        AuthLoginPresentationModel otherModel = (AuthLoginPresentationModel) other;
        if (!Objects.equals(this.enteredData2, otherModel.enteredData2)) {
            return false;
        }
        if (!Objects.equals(this.paymentId, otherModel.paymentId)) {
            return false;
        }
        return true;
    }

    /**
     * Computes enteredHash * 31 + idHash, with 0 for a null id; an entered hash of 2 and a null id
     * give 62. The entered data must be non-null here.
     */
    public int hashCode() {
        int result = this.enteredData2.hashCode() * 31;
        return result + (this.paymentId == null ? 0 : this.paymentId.hashCode());
    }

    public String toString() {
        return "AuthLoginPresentationModelParcelable(enteredData=" + this.enteredData2 + ", paymentId=" + this.paymentId + ")";
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeSerializable(this.enteredData2);
        out.writeString(this.paymentId);
    }
}
