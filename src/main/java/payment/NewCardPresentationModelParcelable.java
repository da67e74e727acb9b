/*
 * Mutable card-entry state that extends AbstractCardProduct and can be passed through an Android
 * Parcel. Its seven values live in this class's own fields, and the overridden getters and setters
 * use only those fields. writeToParcel and CardCreator.createFromParcel must agree on field order
 * for a round trip to work. equals, hashCode and toString cover all seven fields.
 */
package payment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import card.AbstractCardProduct;

import pl.torrevex.domain.model.SelectedCardOperator;

public final class NewCardPresentationModelParcelable extends AbstractCardProduct implements Parcelable {
    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<NewCardPresentationModelParcelable> CREATOR;
    private String cardHolderNameValue;
    private String cardNumber;
    private String cvv;
    private String expiry;
    private int lastPageSelected;
    private SelectedCardOperator selectedCardOperatorValue;
    private boolean saveCard;

    static {
        CREATOR = new CardCreator();
    }

    public NewCardPresentationModelParcelable(final int lastPageSelected, final String cardNumber, final String cvv, final String expiry, final boolean saveCard, final String cardHolderNameValue, final SelectedCardOperator selectedCardOperatorValue) {
        // The parent receives the same values, but none of the overrides here call into it, so
        // later setter calls change only this class's fields.
        super(lastPageSelected, cardNumber, cvv, expiry, saveCard, cardHolderNameValue, selectedCardOperatorValue, 0, 0, 384, null);
        this.lastPageSelected = lastPageSelected;
        this.cardNumber = cardNumber;
        this.cvv = cvv;
        this.expiry = expiry;
        this.saveCard = saveCard;
        this.cardHolderNameValue = cardHolderNameValue;
        this.selectedCardOperatorValue = selectedCardOperatorValue;
    }

    @Override
    public String getCardHolderName() {
        return cardHolderNameValue;
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are written, so the flags are 0.
        return 0;
    }

    @Override
    public String getCardNumber() {
        return cardNumber;
    }

    @Override
    public String getCvv() {
        return cvv;
    }

    @Override
    public String getExpiry() {
        return expiry;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NewCardPresentationModelParcelable)) {
            return false;
        }
        final NewCardPresentationModelParcelable t = (NewCardPresentationModelParcelable)o;
        // All seven fields must match, and strings and the operator compare null-safely; two
        // instances with the same page and flag and every reference null are equal.
        return lastPageSelected == t.lastPageSelected && Intrinsics.areEqual(cardNumber, t.cardNumber) && Intrinsics.areEqual(cvv, t.cvv) && Intrinsics.areEqual(expiry, t.expiry) && saveCard == t.saveCard && Intrinsics.areEqual(cardHolderNameValue, t.cardHolderNameValue) && Intrinsics.areEqual(selectedCardOperatorValue, t.selectedCardOperatorValue);
    }

    @Override
    public int getLastPageSelected() {
        return lastPageSelected;
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        int hashCode2;
        if (cardNumber == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = cardNumber.hashCode();
        }
        int n2;
        if (cvv == null) {
            n2 = 0;
        }
        else {
            n2 = cvv.hashCode();
        }
        int hashCode3;
        if (expiry == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = expiry.hashCode();
        }
        // Fields fold in constructor order with multiplier 31 and nulls as 0; with page 0, all
        // references null and saveCard false, the result is 1237 * 31 * 31 = 1188757.
        final int n3 = ((((lastPageSelected * 31 + hashCode2) * 31 + n2) * 31 + hashCode3) * 31 + Boolean.hashCode(saveCard)) * 31;
        int n;
        if (cardHolderNameValue == null) {
            n = 0;
        }
        else {
            n = cardHolderNameValue.hashCode();
        }
        int hashCode4 = (n3 + n) * 31;
        if (selectedCardOperatorValue != null) {
            hashCode = selectedCardOperatorValue.hashCode();
        }
        return hashCode4 + hashCode;
    }

    @Override
    public SelectedCardOperator getOperator() {
        return selectedCardOperatorValue;
    }

    @Override
    public void setCardHolderName(final String cardHolderNameValue) {
        this.cardHolderNameValue = cardHolderNameValue;
    }

    @Override
    public void setCardNumber(final String cardNumber) {
        this.cardNumber = cardNumber;
    }

    @Override
    public void setCvv(final String cvv) {
        this.cvv = cvv;
    }

    @Override
    public void setExpiry(final String expiry) {
        this.expiry = expiry;
    }

    @Override
    public void setLastPageSelected(final int lastPageSelected) {
        this.lastPageSelected = lastPageSelected;
    }

    @Override
    public void setSaveCard(final boolean saveCard) {
        this.saveCard = saveCard;
    }

    @Override
    public String toString() {
        return "NewCardPresentationModelParcelable(lastPageSelected=" + lastPageSelected + ", cardNumber=" + cardNumber + ", cvv=" + cvv + ", expiry=" + expiry + ", saveCard=" + saveCard + ", cardHolderName=" + cardHolderNameValue + ", selectedCardOperator=" + selectedCardOperatorValue + ')';
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        // The order below is the order createFromParcel reads back, so reordering either side
        // corrupts restored objects.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(lastPageSelected);
        parcel.writeString(cardNumber);
        parcel.writeString(cvv);
        parcel.writeString(expiry);
        // Booleans go out as 1 or 0, and on read any nonzero value means true.
        parcel.writeInt(saveCard ? 1 : 0);
        parcel.writeString(cardHolderNameValue);
        // The operator travels by Java serialization and is cast back to SelectedCardOperator on
        // read.
        parcel.writeSerializable(selectedCardOperatorValue);
    }

    /** Default-arguments constructor: each set bit of the mask replaces that argument with its default. */
    public NewCardPresentationModelParcelable(final int lastPageSelected, final String cardNumber, final String cvv, final String expiry, final boolean saveCard, final String cardHolderNameValue, final SelectedCardOperator selectedCardOperatorValue, final int defaultsMask, final DefaultConstructorMarker marker) {
        // The defaults are page 0, null strings, saveCard true and a null operator; for example,
        // mask 0x12 nulls cardNumber and sets saveCard true while keeping the other arguments.
        this((defaultsMask & 1) != 0 ? 0 : lastPageSelected, (defaultsMask & 2) != 0 ? null : cardNumber, (defaultsMask & 4) != 0 ? null : cvv, (defaultsMask & 8) != 0 ? null : expiry, (defaultsMask & 0x10) != 0 ? true : saveCard, (defaultsMask & 0x20) != 0 ? null : cardHolderNameValue, (defaultsMask & 0x40) == 0 ? selectedCardOperatorValue : null);
    }

    public static final class CardCreator implements Parcelable.Creator {
        @Override
        public NewCardPresentationModelParcelable createFromParcel(final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Values are read in the exact order writeToParcel wrote them, relying on Java
            // evaluating constructor arguments left to right.
            return new NewCardPresentationModelParcelable(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString(), (SelectedCardOperator)parcel.readSerializable());
        }

        @Override
        public NewCardPresentationModelParcelable[] newArray(final int n) {
            // Returns an array of nulls of the requested size.
            return new NewCardPresentationModelParcelable[n];
        }
    }
}
