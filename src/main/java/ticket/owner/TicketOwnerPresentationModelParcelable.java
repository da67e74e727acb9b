/*
 * Holds the state of a ticket-owner form and carries it between Android components as a
 * Parcelable. It keeps two parallel sets of owner data, the user* fields and the new* fields, plus
 * two Passenger objects, an isForMe flag and a discount list. These are exposed through the
 * TicketFormModel getters and setters. writeToParcel and TicketOwnerCreator.createFromParcel share
 * one field order and encoding, so a field added or reordered must be changed in both together.
 * equals, hashCode and toString cover all fourteen fields.
 */
package ticket.owner;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import pl.torrevex.domain.model.Passenger;

import ticket.presentation2.TicketFormModel;

public final class TicketOwnerPresentationModelParcelable extends TicketFormModel implements Parcelable {
    /**
     * Required: the main constructor and setTicketOwner reject null, and hashCode relies on that.
     * It backs getTicketOwner.
     */
    private Passenger newTicketOwner;
    /**
     * Backs getPassenger and setPassenger, and may be null.
     */
    private Passenger userTicketOwner;
    /**
     * Backs isEditMode and setEditMode; the mask constructor defaults it to true.
     */
    private boolean isForMe;
    /**
     * The user* fields back the getEdited* accessors, for example userName for getEditedFirstName
     * and userWithRegioCard for getEditedHasDiscountCards.
     */
    private String userName;
    private String userSurname;
    private Integer userDiscountId;
    private String userCompanyCode;
    private Boolean userWithRegioCard;
    /**
     * The new* fields back the plain accessors, such as getFirstName, getDiscountId and
     * getHasDiscountCards.
     */
    private String newName;
    private String newSurname;
    private Integer newDiscountId;
    private String newCompanyCode;
    private Boolean newWithRegioCard;
    /**
     * Elements go through writeSerializable, so each must be Serializable. A null list and an
     * empty list stay distinct in the parcel.
     */
    private List discounts;

    /**
     * Reads the values back in exactly the order writeToParcel writes them. One missed or extra
     * read shifts every later field.
     */
    public static final class TicketOwnerCreator implements Parcelable.Creator {
        @Override
        @NotNull
        public final TicketOwnerPresentationModelParcelable createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // readSerializable returns an Object, which is cast to Passenger; the writer stores
            // both passengers this way, and the second may be null.
            Passenger newTicketOwner = (Passenger)parcel.readSerializable();
            Passenger userTicketOwner = (Passenger)parcel.readSerializable();
            boolean isForMe;
            // Any non-zero int means true; the writer writes only 1 or 0.
            if (parcel.readInt() != 0) {
                isForMe = true;
            } else {
                isForMe = false;
            }

            // readString returns null wherever the writer passed null.
            String userName = parcel.readString();
            String userSurname = parcel.readString();
            Integer userDiscountId;
            // A leading 0 marks null; otherwise the next int is the value. For example, id 7 was
            // written as 1, 7.
            if (parcel.readInt() == 0) {
                userDiscountId = null;
            } else {
                userDiscountId = parcel.readInt();
            }

            String userCompanyCode = parcel.readString();
            Boolean userWithRegioCard;
            // A present Boolean takes two ints: the presence flag, then 1 for true or 0 for false.
            // For example, false arrives as 1, 0, while null is a single 0.
            if (parcel.readInt() == 0) {
                userWithRegioCard = null;
            } else {
                userWithRegioCard = parcel.readInt() != 0;
            }

            // The new* block mirrors the user* block above, with the same encodings in the same
            // order.
            String newName = parcel.readString();
            String newSurname = parcel.readString();
            Integer newDiscountId;
            if (parcel.readInt() == 0) {
                newDiscountId = null;
            } else {
                newDiscountId = parcel.readInt();
            }

            String newCompanyCode = parcel.readString();
            Boolean newWithRegioCard;
            if (parcel.readInt() == 0) {
                newWithRegioCard = null;
            } else {
                newWithRegioCard = parcel.readInt() != 0;
            }

            ArrayList discounts;
            // The layout is a presence flag, the size, then that many serialized elements; a
            // two-element list reads 1, 2, element, element.
            if (parcel.readInt() == 0) {
                discounts = null;
            } else {
                int size = parcel.readInt();
                // Pre-sized to the stored count, and index counts reads until size elements have
                // been taken.
                ArrayList list = new ArrayList(size);
                int index = 0;

                while(index != size) {
                    index++;
                    list.add(parcel.readSerializable());
                }

                discounts = list;
            }

            // Goes through the main constructor, so a null newTicketOwner in the parcel is
            // rejected there.
            return new TicketOwnerPresentationModelParcelable(newTicketOwner, userTicketOwner, isForMe, userName, userSurname, userDiscountId, userCompanyCode, userWithRegioCard, newName, newSurname, newDiscountId, newCompanyCode, newWithRegioCard, discounts);
        }

        @Override
        @NotNull
        public final TicketOwnerPresentationModelParcelable[] newArray(int size) {
            // Required by Parcelable.Creator for typed arrays; the elements start as null.
            return new TicketOwnerPresentationModelParcelable[size];
        }
    }

    /**
     * Passes every value to the TicketFormModel constructor and also stores each one in this
     * class's fields, which the accessors below read and write. Only newTicketOwner must be
     * non-null.
     */
    public TicketOwnerPresentationModelParcelable(@NotNull Passenger newTicketOwner, @Nullable Passenger userTicketOwner, boolean isForMe, @Nullable String userName, @Nullable String userSurname, @Nullable Integer userDiscountId, @Nullable String userCompanyCode, @Nullable Boolean userWithRegioCard, @Nullable String newName, @Nullable String newSurname, @Nullable Integer newDiscountId, @Nullable String newCompanyCode, @Nullable Boolean newWithRegioCard, @Nullable List discounts) {
        Intrinsics.checkNotNullParameter(newTicketOwner, "newTicketOwner");
        super(newTicketOwner, userTicketOwner, isForMe, userName, userSurname, userDiscountId, userCompanyCode, userWithRegioCard, newName, newSurname, newDiscountId, newCompanyCode, newWithRegioCard, discounts);
        this.newTicketOwner = newTicketOwner;
        this.userTicketOwner = userTicketOwner;
        this.isForMe = isForMe;
        this.userName = userName;
        this.userSurname = userSurname;
        this.userDiscountId = userDiscountId;
        this.userCompanyCode = userCompanyCode;
        this.userWithRegioCard = userWithRegioCard;
        this.newName = newName;
        this.newSurname = newSurname;
        this.newDiscountId = newDiscountId;
        this.newCompanyCode = newCompanyCode;
        this.newWithRegioCard = newWithRegioCard;
        this.discounts = discounts;
    }

    // Default-arguments constructor: each set bit in mask replaces that argument with its default value.
    public TicketOwnerPresentationModelParcelable(Passenger newTicketOwner, Passenger userTicketOwner, boolean isForMe, String userName, String userSurname, Integer userDiscountId, String userCompanyCode, Boolean userWithRegioCard, String newName, String newSurname, Integer newDiscountId, String newCompanyCode, Boolean newWithRegioCard, List discounts, int mask, DefaultConstructorMarker marker) {
        // Bit 0x1 is never tested, so newTicketOwner is always taken as given. For example, mask
        // 0x6 sets userTicketOwner to null and isForMe to true, and mask 0x2000 alone sets only
        // discounts to null.
        this(newTicketOwner, (mask & 2) != 0 ? null : userTicketOwner, (mask & 4) != 0 ? true : isForMe, (mask & 8) != 0 ? null : userName,
                (mask & 0x10) != 0 ? null : userSurname, (mask & 0x20) != 0 ? null : userDiscountId, (mask & 0x40) != 0 ? null : userCompanyCode,
                (mask & 0x80) != 0 ? null : userWithRegioCard, (mask & 0x100) != 0 ? null : newName, (mask & 0x200) != 0 ? null : newSurname,
                (mask & 0x400) != 0 ? null : newDiscountId, (mask & 0x800) != 0 ? null : newCompanyCode, (mask & 0x1000) != 0 ? null : newWithRegioCard,
                (mask & 0x2000) == 0 ? discounts : null);
    }

    @Override
    @Nullable
    public String getFirstName() {
        // getFirstName maps to newName, not userName; the edited variants read the user* fields.
        return this.newName;
    }

    @Override
    public void setFirstName(@Nullable String newName) {
        this.newName = newName;
    }

    @Override
    @Nullable
    public String getLastName() {
        return this.newSurname;
    }

    @Override
    public void setLastName(@Nullable String newSurname) {
        this.newSurname = newSurname;
    }

    @Override
    @Nullable
    public Boolean getHasDiscountCards() {
        // The discount-card flag is stored in newWithRegioCard and may be null.
        return this.newWithRegioCard;
    }

    @Override
    public void setHasDiscountCards(@Nullable Boolean newWithRegioCard) {
        this.newWithRegioCard = newWithRegioCard;
    }

    @Override
    @Nullable
    public String getCompanyCode() {
        return this.newCompanyCode;
    }

    @Override
    public void setCompanyCode(@Nullable String newCompanyCode) {
        this.newCompanyCode = newCompanyCode;
    }

    @Override
    @Nullable
    public Integer getDiscountId() {
        return this.newDiscountId;
    }

    @Override
    public void setDiscountId(@Nullable Integer newDiscountId) {
        this.newDiscountId = newDiscountId;
    }

    @Override
    @NotNull
    public Passenger getTicketOwner() {
        return this.newTicketOwner;
    }

    @Override
    public void setTicketOwner(@NotNull Passenger newTicketOwner) {
        // Rejects null because hashCode calls newTicketOwner.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(newTicketOwner, "<set-?>");
        this.newTicketOwner = newTicketOwner;
    }

    @Override
    @Nullable
    public Passenger getPassenger() {
        // getPassenger returns userTicketOwner, the second Passenger, not the ticket owner.
        return this.userTicketOwner;
    }

    @Override
    public void setPassenger(@Nullable Passenger userTicketOwner) {
        this.userTicketOwner = userTicketOwner;
    }

    @Override
    @Nullable
    public Boolean getEditedHasDiscountCards() {
        return this.userWithRegioCard;
    }

    @Override
    public void setEditedHasDiscountCards(@Nullable Boolean userWithRegioCard) {
        this.userWithRegioCard = userWithRegioCard;
    }

    @Override
    public boolean isEditMode() {
        // isEditMode and setEditMode read and write the isForMe field.
        return this.isForMe;
    }

    @Override
    public void setEditMode(boolean isForMe) {
        this.isForMe = isForMe;
    }

    @Override
    @Nullable
    public String getEditedFirstName() {
        // The edited first name is stored in userName.
        return this.userName;
    }

    @Override
    public void setEditedFirstName(@Nullable String userName) {
        this.userName = userName;
    }

    @Override
    @Nullable
    public String getEditedLastName() {
        return this.userSurname;
    }

    @Override
    public void setEditedLastName(@Nullable String userSurname) {
        this.userSurname = userSurname;
    }

    @Override
    @Nullable
    public List getDiscounts() {
        return this.discounts;
    }

    @Override
    public void setDiscounts(@Nullable List discounts) {
        this.discounts = discounts;
    }

    @Override
    @Nullable
    public String getEditedCompanyCode() {
        return this.userCompanyCode;
    }

    @Override
    public void setEditedCompanyCode(@Nullable String userCompanyCode) {
        this.userCompanyCode = userCompanyCode;
    }

    @Override
    @Nullable
    public Integer getEditedDiscountId() {
        // The edited discount id is stored in userDiscountId.
        return this.userDiscountId;
    }

    @Override
    public void setEditedDiscountId(@Nullable Integer userDiscountId) {
        this.userDiscountId = userDiscountId;
    }

    @Override
    @NotNull
    public String toString() {
        Passenger newTicketOwner = this.newTicketOwner;
        Passenger userTicketOwner = this.userTicketOwner;
        boolean isForMe = this.isForMe;
        String userName = this.userName;
        String userSurname = this.userSurname;
        Integer userDiscountId = this.userDiscountId;
        String userCompanyCode = this.userCompanyCode;
        Boolean userWithRegioCard = this.userWithRegioCard;
        String newName = this.newName;
        String newSurname = this.newSurname;
        Integer newDiscountId = this.newDiscountId;
        String newCompanyCode = this.newCompanyCode;
        Boolean newWithRegioCard = this.newWithRegioCard;
        List discounts = this.discounts;
        // Lists the fields in declaration order, and null values print as the text null.
        return "TicketOwnerPresentationModelParcelable(newTicketOwner=" + newTicketOwner + ", userTicketOwner=" + userTicketOwner + ", isForMe=" + isForMe + ", userName=" + userName + ", userSurname=" + userSurname + ", userDiscountId=" + userDiscountId + ", userCompanyCode=" + userCompanyCode + ", userWithRegioCard=" + userWithRegioCard + ", newName=" + newName + ", newSurname=" + newSurname + ", newDiscountId=" + newDiscountId + ", newCompanyCode=" + newCompanyCode + ", newWithRegioCard=" + newWithRegioCard + ", discounts=" + discounts + ")";
    }

    @Override
    public int hashCode() {
        // Starts from newTicketOwner with no null check, relying on the constructor and setter
        // keeping it non-null. Each later field multiplies the result by 31 and adds its own hash,
        // or 0 for null.
        int result = this.newTicketOwner.hashCode();
        result = result * 31 + (this.userTicketOwner == null ? 0 : this.userTicketOwner.hashCode());
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        result = result * 31 + Boolean.hashCode(this.isForMe);
        result = result * 31 + (this.userName == null ? 0 : this.userName.hashCode());
        result = result * 31 + (this.userSurname == null ? 0 : this.userSurname.hashCode());
        result = result * 31 + (this.userDiscountId == null ? 0 : this.userDiscountId.hashCode());
        result = result * 31 + (this.userCompanyCode == null ? 0 : this.userCompanyCode.hashCode());
        result = result * 31 + (this.userWithRegioCard == null ? 0 : this.userWithRegioCard.hashCode());
        result = result * 31 + (this.newName == null ? 0 : this.newName.hashCode());
        result = result * 31 + (this.newSurname == null ? 0 : this.newSurname.hashCode());
        result = result * 31 + (this.newDiscountId == null ? 0 : this.newDiscountId.hashCode());
        result = result * 31 + (this.newCompanyCode == null ? 0 : this.newCompanyCode.hashCode());
        result = result * 31 + (this.newWithRegioCard == null ? 0 : this.newWithRegioCard.hashCode());
        result = result * 31 + (this.discounts == null ? 0 : this.discounts.hashCode());
        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Checks identity first, then type, then each field in the same order as hashCode.
        // Intrinsics.areEqual treats two nulls as equal.
        if (this == other) {
            return true;
        } else if (!(other instanceof TicketOwnerPresentationModelParcelable)) {
            return false;
        } else {
            TicketOwnerPresentationModelParcelable that = (TicketOwnerPresentationModelParcelable)other;
            if (!Intrinsics.areEqual(this.newTicketOwner, that.newTicketOwner)) {
                return false;
            } else if (!Intrinsics.areEqual(this.userTicketOwner, that.userTicketOwner)) {
                return false;
            } else if (this.isForMe != that.isForMe) {
                return false;
            } else if (!Intrinsics.areEqual(this.userName, that.userName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.userSurname, that.userSurname)) {
                return false;
            } else if (!Intrinsics.areEqual(this.userDiscountId, that.userDiscountId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.userCompanyCode, that.userCompanyCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.userWithRegioCard, that.userWithRegioCard)) {
                return false;
            } else if (!Intrinsics.areEqual(this.newName, that.newName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.newSurname, that.newSurname)) {
                return false;
            } else if (!Intrinsics.areEqual(this.newDiscountId, that.newDiscountId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.newCompanyCode, that.newCompanyCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.newWithRegioCard, that.newWithRegioCard)) {
                return false;
            } else {
                // Lists compare by element equality and order, following List.equals.
                return Intrinsics.areEqual(this.discounts, that.discounts);
            }
        }
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        // The field order here is the format createFromParcel reads. Strings use writeString,
        // which also carries null.
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeSerializable(this.newTicketOwner);
        out.writeSerializable(this.userTicketOwner);
        // isForMe is a primitive, so it is written as 1 or 0 with no presence flag.
        out.writeInt(this.isForMe ? 1 : 0);
        out.writeString(this.userName);
        out.writeString(this.userSurname);
        // A nullable Integer is written as 0 alone for null, otherwise 1 followed by the value.
        if (this.userDiscountId == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.userDiscountId);
        }

        out.writeString(this.userCompanyCode);
        // A present Boolean is written as 1 and then 1 or 0; null is written as 0 alone.
        if (this.userWithRegioCard == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.userWithRegioCard ? 1 : 0);
        }

        // The new* fields follow, in the same pattern as the user* fields.
        out.writeString(this.newName);
        out.writeString(this.newSurname);
        if (this.newDiscountId == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.newDiscountId);
        }

        out.writeString(this.newCompanyCode);
        if (this.newWithRegioCard == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.newWithRegioCard ? 1 : 0);
        }

        List discounts = this.discounts;
        // Writes 0 for a null list; otherwise 1, the size, then each element serialized. An
        // element that is not Serializable fails at the cast.
        if (discounts == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(discounts.size());
            Iterator iterator = discounts.iterator();

            while(iterator.hasNext()) {
                Object discount = iterator.next();
                out.writeSerializable((Serializable)discount);
            }
        }

    }

    /**
     * Android looks up a public static field with exactly this name to recreate the object from a
     * parcel; renaming it breaks unparcelling.
     */
    @NotNull
    public static final Creator<TicketOwnerPresentationModelParcelable> CREATOR = new TicketOwnerCreator();
}
