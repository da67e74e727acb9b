/*
 * Holds a nullable list of payment cards and a nullable chosen card, and carries both through an
 * Android Parcel. The constructor passes both values to the parent state and also keeps its own
 * copies, which the overridden getters and setters read and write. writeToParcel writes a presence
 * flag, the list size, each card and then the chosen card, and the nested creator reads the same
 * values back in the same order. Equality, hash code and text form depend only on these two
 * fields.
 */
package app.payment4;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import pl.torrevex.domain.model.PaymentCard;

import app.cards.PaymentCardState;

public final class PaymentCardsPresentationModelParcelable extends PaymentCardState implements Parcelable {
    /**
     * Android finds this creator by the name CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<PaymentCardsPresentationModelParcelable> CREATOR = new PaymentCardsCreator();
    @Nullable
    private List<PaymentCard> paymentCards;
    @Nullable
    private PaymentCard chosenCard;

    /**
     * Default-argument constructor: bit 1 of mask replaces the list with null and bit 2 replaces
     * the card with null, so mask 3 gives an object whose fields are both null, whatever was
     * passed.
     */
    public PaymentCardsPresentationModelParcelable(List list, PaymentCard card, int mask, DefaultConstructorMarker marker) {
        this((List<PaymentCard>) ((mask & 1) != 0 ? null : list), (mask & 2) != 0 ? (PaymentCard) null : card);
    }

    public PaymentCardsPresentationModelParcelable(@Nullable List<PaymentCard> list, @Nullable PaymentCard card) {
        super(list, card);
        this.paymentCards = list;
        this.chosenCard = card;
    }

    @Override
    @Nullable
    public PaymentCard getPaymentCard() {
        return chosenCard;
    }

    @Override
    @Nullable
    public List<PaymentCard> getCards() {
        return paymentCards;
    }

    @Override
    public void setPaymentCard(@Nullable PaymentCard card) {
        chosenCard = card;
    }

    @Override
    public void setCards(@Nullable List<PaymentCard> list) {
        paymentCards = list;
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
        if (!(other instanceof PaymentCardsPresentationModelParcelable)) {
            return false;
        }
        PaymentCardsPresentationModelParcelable that = (PaymentCardsPresentationModelParcelable) other;
        if (!Intrinsics.areEqual(paymentCards, that.paymentCards)) {
            return false;
        }
        if (!Intrinsics.areEqual(chosenCard, that.chosenCard)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<PaymentCard> cards = paymentCards;
        // The result is 31 times the list hash plus the card hash, with 0 for each null field, so
        // two equal objects always give equal hashes.
        int result = (cards == null ? 0 : cards.hashCode()) * 31;
        PaymentCard card = chosenCard;
        return result + (card != null ? card.hashCode() : 0);
    }

    @Override
    public String toString() {
        List<PaymentCard> cards = paymentCards;
        PaymentCard card = chosenCard;
        return "PaymentCardsPresentationModelParcelable(paymentCards=" + cards + ", chosenCard=" + card + ")";
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        // Throws if the parcel is null; "out" is only the name shown in the exception message.
        Intrinsics.checkNotNullParameter(parcel, "out");
        List cards = paymentCards;
        // A leading 0 marks a null list and 1 a present one, so a null list and an empty one stay
        // distinct: an empty list writes 1 and then size 0.
        if (cards == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(cards.size());

            Iterator iterator = cards.iterator();

            while (iterator.hasNext()) {
                // Each card is cast to Serializable, so a card that does not implement it fails
                // here with a ClassCastException.
                Serializable item = (Serializable) iterator.next();
                parcel.writeSerializable(item);
            }
        }

        // The chosen card is written last, after the whole list, and may be null.
        parcel.writeSerializable((Serializable) chosenCard);
    }

    public static final class PaymentCardsCreator implements Creator {
        @Override
        public final PaymentCardsPresentationModelParcelable createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            ArrayList list;
            // Reads in exactly the order writeToParcel wrote: flag, size, cards, chosen card; any
            // change to one side must be made to the other, or every later value is misread.
            if (parcel.readInt() == 0) {
                list = null;
            } else {
                int size = parcel.readInt();
                list = new ArrayList(size);

                // Reads exactly size items; with size 0 the result is an empty list, not null.
                for (int i = 0; i != size; ++i) {
                    Object item = parcel.readSerializable();
                    list.add(item);
                }
            }

            Object card = parcel.readSerializable();
            return new PaymentCardsPresentationModelParcelable(list, (PaymentCard) card);
        }

        @Override
        public final PaymentCardsPresentationModelParcelable[] newArray(int size) {
            return new PaymentCardsPresentationModelParcelable[size];
        }
    }
}
