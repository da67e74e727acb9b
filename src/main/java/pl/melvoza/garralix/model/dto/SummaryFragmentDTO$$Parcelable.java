/*
 * Writes a SummaryFragmentDTO into an Android Parcel and reads it back. One IdentityCollection is
 * kept for the whole pass and handed to the PaymentCard, User and BlikAlias adapters, so an object
 * they share is written once and restored as the same instance. The fixed layout is the DTO id,
 * the payment card list, the price-changed flag, the user, the connections, the reservation
 * responses, the BLIK aliases and the money-back flag. Lists carry a size prefix with -1 for null,
 * and connections and reservation responses go through Java serialization instead of adapters.
 */
package pl.melvoza.garralix.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.ReservationResponse;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import pl.melvoza.garralix.model.paymentcards.PaymentCard;
import pl.melvoza.garralix.model.paymentcards.PaymentCard$$Parcelable;
import pl.melvoza.garralix.model.payments.BlikAlias;
import pl.melvoza.garralix.model.payments.BlikAlias$$Parcelable;
import pl.melvoza.garralix.model.user.User;
import pl.melvoza.garralix.model.user.User$$Parcelable;

public class SummaryFragmentDTO$$Parcelable implements Parcelable, ParcelWrapper<SummaryFragmentDTO> {
    private SummaryFragmentDTO summaryFragmentDTO$$0;

    public static final Parcelable.Creator<SummaryFragmentDTO$$Parcelable> CREATOR = new Parcelable.Creator<SummaryFragmentDTO$$Parcelable>() {
        @Override
        public SummaryFragmentDTO$$Parcelable createFromParcel(Parcel parcel) {
            return new SummaryFragmentDTO$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public SummaryFragmentDTO$$Parcelable[] newArray(int size) {
            return new SummaryFragmentDTO$$Parcelable[size];
        }
    };

    public SummaryFragmentDTO$$Parcelable(SummaryFragmentDTO summaryFragmentDTO$$2) {
        summaryFragmentDTO$$0 = summaryFragmentDTO$$2;
    }

    @Override
    public SummaryFragmentDTO getParcel() {
        return summaryFragmentDTO$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SummaryFragmentDTO$$Parcelable.write(summaryFragmentDTO$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(SummaryFragmentDTO summaryFragmentDTO, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(summaryFragmentDTO);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The key from put comes before the fields so that read can register the instance
            // under the same number before it reads nested objects.
            parcel.writeInt(identityCollection.put(summaryFragmentDTO));
            // a size of -1 marks a null list
            if (summaryFragmentDTO.getPaymentCardList() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(summaryFragmentDTO.getPaymentCardList().size());
                for (PaymentCard paymentCard : summaryFragmentDTO.getPaymentCardList()) {
                    // Each card goes through its own adapter with the shared collection, so a card
                    // that appears twice is stored once and each later occurrence is just its id.
                    PaymentCard$$Parcelable.write(paymentCard, parcel, flags, identityCollection);
                }
            }
            // Booleans travel as ints, 1 for true and 0 for false, and read treats only 1 as true.
            parcel.writeInt(summaryFragmentDTO.isPriceChanged() ? 1 : 0);
            // Shares the collection, so if this User instance was already written in the pass,
            // only its id is emitted.
            User$$Parcelable.write(summaryFragmentDTO.getUser(), parcel, flags, identityCollection);
            if (summaryFragmentDTO.getConnections() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(summaryFragmentDTO.getConnections().size());
                for (Connection connection : summaryFragmentDTO.getConnections()) {
                    // Connections and reservation responses use Java serialization, which copies
                    // each element on its own outside identity tracking.
                    parcel.writeSerializable(connection);
                }
            }
            if (summaryFragmentDTO.getReservationResponses() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(summaryFragmentDTO.getReservationResponses().size());
                for (ReservationResponse reservationResponse : summaryFragmentDTO.getReservationResponses()) {
                    parcel.writeSerializable(reservationResponse);
                }
            }
            if (summaryFragmentDTO.getBlikAliases() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(summaryFragmentDTO.getBlikAliases().size());
                for (BlikAlias blikAlias : summaryFragmentDTO.getBlikAliases()) {
                    BlikAlias$$Parcelable.write(blikAlias, parcel, flags, identityCollection);
                }
            }
            // This is the last field written, and read takes it last, so a new field has to be
            // appended at the same position in both methods.
            parcel.writeInt(summaryFragmentDTO.isBlikMoneyBackActive() ? 1 : 0);
        }
    }

    public static SummaryFragmentDTO read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A reserved id marks an instance still being constructed, so meeting it again is a loop
        // and the reader throws.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SummaryFragmentDTO) identityCollection.get(identity);
        }

        // reserve an id so nested references can resolve to this instance
        int reservation = identityCollection.reserve();
        SummaryFragmentDTO summaryFragmentDTO = new SummaryFragmentDTO();

        // Registering the empty DTO before its nested cards, user and aliases are read lets any of
        // them point back to it.
        identityCollection.put(reservation, summaryFragmentDTO);

        // Example: two cards give a size of 2 followed by two card records; a null list gives -1
        // and comes back null, while an empty list gives 0 and comes back as an empty ArrayList.
        int size = parcel.readInt();
        List<PaymentCard> list;
        if (size < 0) {
            list = null;
        } else {
            list = new ArrayList<>(size);
            for (int index = 0; index < size; index++) {
                PaymentCard paymentCard = PaymentCard$$Parcelable.read(parcel, identityCollection);
                list.add(paymentCard);
            }
        }
        summaryFragmentDTO.setPaymentCardList(list);
        boolean priceChanged;
        // Any stored value other than 1 reads as false.
        priceChanged = parcel.readInt() == 1;
        summaryFragmentDTO.setPriceChanged(priceChanged);
        User user;
        user = User$$Parcelable.read(parcel, identityCollection);
        summaryFragmentDTO.setUser(user);
        int size0 = parcel.readInt();
        List<Connection> list0;
        if (size0 < 0) {
            list0 = null;
        } else {
            list0 = new ArrayList<>(size0);
            for (int index = 0; index < size0; index++) {
                // The cast assumes the serialized element is a Connection; a mismatched stream
                // fails here with a ClassCastException.
                Connection connection = (Connection) parcel.readSerializable();
                list0.add(connection);
            }
        }
        summaryFragmentDTO.setConnections(list0);
        int size1 = parcel.readInt();
        List<ReservationResponse> list1;
        if (size1 < 0) {
            list1 = null;
        } else {
            list1 = new ArrayList<>(size1);
            for (int index = 0; index < size1; index++) {
                ReservationResponse reservationResponse = (ReservationResponse) parcel.readSerializable();
                list1.add(reservationResponse);
            }
        }
        summaryFragmentDTO.setReservationResponses(list1);
        int size2 = parcel.readInt();
        List<BlikAlias> list2;
        if (size2 < 0) {
            list2 = null;
        } else {
            list2 = new ArrayList<>(size2);
            for (int index = 0; index < size2; index++) {
                // Aliases share the collection, so a BlikAlias already read in this pass comes
                // back as the same object.
                BlikAlias blikAlias = BlikAlias$$Parcelable.read(parcel, identityCollection);
                list2.add(blikAlias);
            }
        }
        summaryFragmentDTO.setBlikAliases(list2);
        boolean isBlikMoneyBackActive;
        isBlikMoneyBackActive = parcel.readInt() == 1;
        summaryFragmentDTO.setBlikMoneyBackActive(isBlikMoneyBackActive);
        // Mapping the parcel id to the finished DTO lets a later reference to that id in the same
        // pass return this instance.
        identityCollection.put(identity, summaryFragmentDTO);
        return summaryFragmentDTO;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
