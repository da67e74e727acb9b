/*
 * Holds the screen's state, a user and two raw lists. They are passed to PaymentSession through
 * super and also kept in this class's own fields, which the overridden getters and setters use.
 * The model can be written to a Parcel and rebuilt from one. writeToParcel and
 * UserDataPresentationModelCreator must keep the same field order: user first, then the discount
 * cards, then the discounts. equals and hashCode compare all three fields and accept nulls.
 */
package ui.userdata;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import app.payment.session.PaymentSession;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pl.torrevex.domain.model.User;

/**
 * Parcelable presentation model of the user data screen: the user,
 * the discount cards and the discounts.
 */
public final class UserDataPresentationModel extends PaymentSession implements Parcelable {
    public static final Parcelable.Creator<UserDataPresentationModel> CREATOR = new UserDataPresentationModelCreator();
    private User user;
    private List discountCards;
    private List discounts;

    /**
     * This is the defaults constructor. Bit 1 nulls user, bit 2 nulls discountCards and bit 4
     * nulls discounts; for example, mask 5 keeps only discountCards. The marker is unused.
     */
    public UserDataPresentationModel(User user, List discountCards, List discounts, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? null : user,
                (defaultsMask & 2) != 0 ? null : discountCards,
                (defaultsMask & 4) != 0 ? null : discounts);
    }

    @Override
    public List getDiscountCards() {
        return discountCards;
    }

    @Override
    public List getDiscounts() {
        return discounts;
    }

    @Override
    public User getUser() {
        return user;
    }

    @Override
    public void setDiscountCards(List discountCards) {
        this.discountCards = discountCards;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UserDataPresentationModel)) {
            return false;
        } else {
            UserDataPresentationModel model = (UserDataPresentationModel) other;
            if (!Intrinsics.areEqual(user, model.user)) {
                return false;
            } else if (!Intrinsics.areEqual(discountCards, model.discountCards)) {
                return false;
            } else {
                return Intrinsics.areEqual(discounts, model.discounts);
            }
        }
    }

    @Override
    public void setDiscounts(List discounts) {
        this.discounts = discounts;
    }

    @Override
    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public int hashCode() {
        User user = this.user;
        // Nulls count as 0 in the 31-based combination. For field hashes 1, 2 and 3 the result is
        // (1*31+2)*31+3 = 1026.
        int result = (user == null ? 0 : user.hashCode()) * 31;
        List discountCards = this.discountCards;
        result = (result + (discountCards == null ? 0 : discountCards.hashCode())) * 31;
        List discounts = this.discounts;
        return result + (discounts != null ? discounts.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "UserDataPresentationModelParcelable(user=" + user + ", discountCards=" + discountCards + ", discounts=" + discounts + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The user is written whole as a Serializable. Each list item is cast to Serializable in
        // the loops below, so a non-Serializable item throws.
        out.writeSerializable(user);
        List discountCards = this.discountCards;
        // Each list is written as a flag: 0 for null, or 1 followed by its size and its items.
        // This keeps null and empty distinct, since null gives 0 and an empty list gives 1 then 0.
        if (discountCards == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(discountCards.size());
            for (Serializable item : (List<Serializable>) discountCards) {
                out.writeSerializable(item);
            }
        }

        List discounts = this.discounts;
        if (discounts == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(discounts.size());
            for (Serializable item : (List<Serializable>) discounts) {
                out.writeSerializable(item);
            }
        }
    }

    public UserDataPresentationModel(User user, List discountCards, List discounts) {
        super(user, discountCards, discounts);
        this.user = user;
        this.discountCards = discountCards;
        this.discounts = discounts;
    }

    public static final class UserDataPresentationModelCreator implements Parcelable.Creator<UserDataPresentationModel> {
        @Override
        public final UserDataPresentationModel createFromParcel(Parcel parcel) {
            User user = (User) parcel.readSerializable();
            ArrayList discountCards = null;
            // Reads in exactly the order writeToParcel wrote. A zero flag leaves the list null
            // rather than empty.
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                discountCards = new ArrayList<>(size);
                // The list is restored as an ArrayList, whatever list type was written.
                for (int index = 0; index != size; index++) {
                    discountCards.add(parcel.readSerializable());
                }
            }

            ArrayList discounts = null;
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                discounts = new ArrayList<>(size);
                for (int index = 0; index != size; index++) {
                    discounts.add(parcel.readSerializable());
                }
            }

            return new UserDataPresentationModel(user, discountCards, discounts);
        }

        @Override
        public final UserDataPresentationModel[] newArray(int size) {
            return new UserDataPresentationModel[size];
        }
    }
}
