/*
 * Holds the state of a registration form (the entered data, a password confirmation, a payment id
 * and five consent flags) and moves that state through an Android Parcel. The same values are
 * passed to the FormState superclass, but every getter and setter here overrides the superclass
 * and works on this class's own fields. Changes made through them touch only those fields.
 * writeToParcel and Creator.createFromParcel must handle the fields in the same order, or a round
 * trip will not rebuild an equal object. equals and hashCode both cover all eight fields.
 */
package auth;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.auth.AuthRegisterEnteredData;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.FormState;

public final class AuthRegisterPresentationModelParcelable extends FormState implements Parcelable {
    /**
     * Parcelable requires this static CREATOR field, and Android finds the class's reader through
     * it.
     */
    public static final Parcelable.Creator<AuthRegisterPresentationModelParcelable> CREATOR = new Creator();
    /**
     * Never null: the constructor and setEnteredData both reject null, and hashCode calls hashCode
     * on it with no null check.
     */
    private AuthRegisterEnteredData enteredData3;
    /**
     * May be null, like paymentId. equals, hashCode and both parcel methods accept null for these
     * strings.
     */
    private String enteredPasswordConfirmation;
    private boolean isAgreedToTermsChecked;
    private boolean isConsentToPrivacyChecked;
    private String paymentId;
    private boolean consentToAllTerms;
    private boolean consentToNewOffers;
    private boolean consentToTradeInfo;

    public AuthRegisterPresentationModelParcelable(AuthRegisterEnteredData enteredData3, String enteredPasswordConfirmation, boolean isAgreedToTermsChecked, boolean isConsentToPrivacyChecked, String paymentId, boolean consentToAllTerms, boolean consentToNewOffers, boolean consentToTradeInfo) {
        // Rejects a null entered data before any field is set. The other arguments may be null or
        // false.
        Intrinsics.checkNotNullParameter(enteredData3, "enteredData");
        super(enteredData3, enteredPasswordConfirmation, isAgreedToTermsChecked, isConsentToPrivacyChecked, paymentId, consentToAllTerms, consentToNewOffers, consentToTradeInfo);
        this.enteredData3 = enteredData3;
        this.enteredPasswordConfirmation = enteredPasswordConfirmation;
        this.isAgreedToTermsChecked = isAgreedToTermsChecked;
        this.isConsentToPrivacyChecked = isConsentToPrivacyChecked;
        this.paymentId = paymentId;
        this.consentToAllTerms = consentToAllTerms;
        this.consentToNewOffers = consentToNewOffers;
        this.consentToTradeInfo = consentToTradeInfo;
    }

    // Default-arguments constructor: every bit set in mask replaces that argument with its default value.
    public AuthRegisterPresentationModelParcelable(AuthRegisterEnteredData enteredData, String passwordConfirmation, boolean agreedToTerms, boolean privacyChecked, String payment, boolean allTerms, boolean newOffers, boolean tradeInfo, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // The value-1 bit is never read, so enteredData has no default and must always be passed.
        // Example: mask 254 (2+4+8+16+32+64+128) keeps only enteredData, makes both strings null
        // and sets all five flags to false.
        this(enteredData, (mask & 2) != 0 ? null : passwordConfirmation, (mask & 4) != 0 ? false : agreedToTerms, (mask & 8) != 0 ? false : privacyChecked, (mask & 16) != 0 ? null : payment, (mask & 32) != 0 ? false : allTerms, (mask & 64) != 0 ? false : newOffers, (mask & 128) != 0 ? false : tradeInfo);
    }

    /**
     * The accessors read and write this form's own fields, never the superclass's.
     */
    @Override
    public AuthRegisterEnteredData getEnteredData() {
        return enteredData3;
    }

    @Override
    public String getEnteredPasswordConfirmation() {
        return enteredPasswordConfirmation;
    }

    @Override
    public String getPaymentId() {
        return paymentId;
    }

    @Override
    public boolean isAgreedToTermsChecked() {
        return isAgreedToTermsChecked;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthRegisterPresentationModelParcelable)) {
            return false;
        }
        AuthRegisterPresentationModelParcelable other = (AuthRegisterPresentationModelParcelable) obj;
        // Fields are compared in declaration order. Intrinsics.areEqual treats two nulls as equal,
        // so two forms that both lack a confirmation still match on that field.
        if (!Intrinsics.areEqual(enteredData3, other.enteredData3)) {
            return false;
        }
        if (!Intrinsics.areEqual(enteredPasswordConfirmation, other.enteredPasswordConfirmation)) {
            return false;
        }
        if (isAgreedToTermsChecked != other.isAgreedToTermsChecked) {
            return false;
        }
        if (isConsentToPrivacyChecked != other.isConsentToPrivacyChecked) {
            return false;
        }
        if (!Intrinsics.areEqual(paymentId, other.paymentId)) {
            return false;
        }
        if (consentToAllTerms != other.consentToAllTerms) {
            return false;
        }
        if (consentToNewOffers != other.consentToNewOffers) {
            return false;
        }
        return consentToTradeInfo == other.consentToTradeInfo;
    }

    @Override
    public boolean isConsentToPrivacyChecked() {
        return isConsentToPrivacyChecked;
    }

    /**
     * Writes the terms flag, the same one isAgreedToTermsChecked reads.
     */
    @Override
    public void setAgreedToTermsChecked(boolean agreedToTerms) {
        this.isAgreedToTermsChecked = agreedToTerms;
    }

    @Override
    public int hashCode() {
        // Folds each field in declaration order as hash = hash * 31 + fieldHash. A null string
        // contributes 0, and Boolean.hashCode gives 1231 for true and 1237 for false. It reads
        // exactly the fields equals compares, so equal forms get equal hashes.
        int hashCode = enteredData3.hashCode() * 31;
        String passwordConfirmation = enteredPasswordConfirmation;
        int partialHash = (((hashCode + (passwordConfirmation == null ? 0 : passwordConfirmation.hashCode())) * 31 + Boolean.hashCode(this.isAgreedToTermsChecked)) * 31 + Boolean.hashCode(this.isConsentToPrivacyChecked)) * 31;
        String payment = this.paymentId;
        return (((partialHash + (payment != null ? payment.hashCode() : 0)) * 31 + Boolean.hashCode(this.consentToAllTerms)) * 31 + Boolean.hashCode(this.consentToNewOffers)) * 31
                + Boolean.hashCode(this.consentToTradeInfo);
    }

    @Override
    public void setConsentToNewOffers(boolean newOffers) {
        this.consentToNewOffers = newOffers;
    }

    /**
     * Writes the privacy flag, the same one isConsentToPrivacyChecked reads.
     */
    @Override
    public void setConsentToPrivacyChecked(boolean privacyChecked) {
        this.isConsentToPrivacyChecked = privacyChecked;
    }

    @Override
    public void setConsentToTradeInfo(boolean tradeInfo) {
        this.consentToTradeInfo = tradeInfo;
    }

    @Override
    public void setEnteredData(AuthRegisterEnteredData authRegisterEnteredData) {
        // Same null rule as the constructor; a null entered data would make hashCode throw.
        Intrinsics.checkNotNullParameter(authRegisterEnteredData, "<set-?>");
        this.enteredData3 = authRegisterEnteredData;
    }

    @Override
    public void setEnteredPasswordConfirmation(String passwordConfirmation) {
        this.enteredPasswordConfirmation = passwordConfirmation;
    }

    @Override
    public String toString() {
        AuthRegisterEnteredData enteredData = this.enteredData3;
        String passwordConfirmation = this.enteredPasswordConfirmation;
        boolean agreedToTerms = this.isAgreedToTermsChecked;
        boolean privacyChecked = this.isConsentToPrivacyChecked;
        String payment = this.paymentId;
        boolean allTerms = this.consentToAllTerms;
        boolean newOffers = this.consentToNewOffers;
        boolean tradeInfo = this.consentToTradeInfo;
        // Prints every field in declaration order, including the password confirmation text.
        StringBuilder sb = new StringBuilder("AuthRegisterPresentationModelParcelable(enteredData=");
        sb.append(enteredData);
        sb.append(", enteredPasswordConfirmation=");
        sb.append(passwordConfirmation);
        sb.append(", isAgreedToTermsChecked=");
        sb.append(agreedToTerms);
        sb.append(", isConsentToPrivacyChecked=");
        sb.append(privacyChecked);
        sb.append(", paymentId=");
        sb.append(payment);
        sb.append(", consentToAllTerms=");
        sb.append(allTerms);
        sb.append(", consentToNewOffers=");
        sb.append(newOffers);
        sb.append(", consentToTradeInfo=");
        sb.append(tradeInfo);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // This order is the parcel layout: entered data, confirmation, terms, privacy, payment id,
        // all terms, new offers, trade info. Changing one side without the other misreads every
        // later field.
        parcel.writeSerializable(this.enteredData3);
        parcel.writeString(this.enteredPasswordConfirmation);
        // Booleans go out as ints, 1 for true and 0 for false.
        parcel.writeInt(this.isAgreedToTermsChecked ? 1 : 0);
        parcel.writeInt(this.isConsentToPrivacyChecked ? 1 : 0);
        parcel.writeString(this.paymentId);
        parcel.writeInt(this.consentToAllTerms ? 1 : 0);
        parcel.writeInt(this.consentToNewOffers ? 1 : 0);
        parcel.writeInt(this.consentToTradeInfo ? 1 : 0);
    }

    public static final class Creator implements Parcelable.Creator<AuthRegisterPresentationModelParcelable> {
        @Override
        public final AuthRegisterPresentationModelParcelable createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the fields in the order they were written, and any nonzero int becomes true.
            // The cast expects the serialized object to be an AuthRegisterEnteredData.
            return new AuthRegisterPresentationModelParcelable((AuthRegisterEnteredData) parcel.readSerializable(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0);
        }

        @Override
        public final AuthRegisterPresentationModelParcelable[] newArray(int size) {
            // Entries start null; the framework fills them in.
            return new AuthRegisterPresentationModelParcelable[size];
        }
    }
}
