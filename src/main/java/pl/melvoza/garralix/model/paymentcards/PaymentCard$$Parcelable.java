/*
 * Moves a PaymentCard into and out of an Android Parcel. writeToParcel and the CREATOR start a
 * fresh identity map for each transfer and hand off to the static write and read, which take the
 * map as a parameter. write emits the identity key and, on first sight, six fields in a fixed
 * order: expires, name, card type, id, token and mask. read consumes them in that same order, so
 * both sides must change together.
 */
package pl.melvoza.garralix.model.paymentcards;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PaymentCard$$Parcelable implements Parcelable, ParcelWrapper<PaymentCard> {
    private PaymentCard paymentCard$$0;

    public PaymentCard$$Parcelable(PaymentCard paymentCard$$0) {
        this.paymentCard$$0 = paymentCard$$0;
    }

    public static final Parcelable.Creator<PaymentCard$$Parcelable> CREATOR
        = new Parcelable.Creator<PaymentCard$$Parcelable>() {
        @Override
        public PaymentCard$$Parcelable createFromParcel(Parcel parcel) {
            return new PaymentCard$$Parcelable(PaymentCard$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public PaymentCard$$Parcelable[] newArray(int size) {
            return new PaymentCard$$Parcelable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        PaymentCard$$Parcelable.write(paymentCard$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(PaymentCard paymentCard, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(paymentCard);
        // A card already written in this pass goes out as its key alone, with no fields.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            int key = identityMap.put(paymentCard);
            parcel.writeInt(key);
            parcel.writeString(paymentCard.getExpires());
            parcel.writeString(paymentCard.getName());
            parcel.writeString(paymentCard.getCardType());
            // The Integer id uses a presence flag: null gives -1, and id 42 gives 1 then 42.
            if (paymentCard.getId() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(paymentCard.getId());
            }
            parcel.writeString(paymentCard.getToken());
            parcel.writeString(paymentCard.getCardNumberMask());
        }
    }

    public static PaymentCard read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PaymentCard) identityMap.get(identity);
        } else {
            // The card is registered under a reserved key before its fields are read, so a
            // back-reference met while reading finds it and is reported as a loop.
            int key = identityMap.reserve();
            PaymentCard PaymentCard = new PaymentCard();
            identityMap.put(key, PaymentCard);
            PaymentCard.setExpires(parcel.readString());
            PaymentCard.setName(parcel.readString());
            PaymentCard.setCardType(parcel.readString());
            // Reads the flag, and the id itself only when the flag is not negative. This keeps the
            // read position aligned with what write produced.
            PaymentCard.setId((parcel.readInt()) < 0
                ? null
                : parcel.readInt());
            PaymentCard.setToken(parcel.readString());
            PaymentCard.setCardNumberMask(parcel.readString());
            // Registers the finished card under the key from the parcel, so later back-references
            // in the same parcel return this object.
            identityMap.put(identity, PaymentCard);
            return PaymentCard;
        }
    }

    @Override
    public PaymentCard getParcel() {
        return paymentCard$$0;
    }
}
