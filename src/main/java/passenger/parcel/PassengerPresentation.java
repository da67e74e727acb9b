/*
 * Builds a Parcelable passenger entry that stores its own copies of the update flag, passenger,
 * discounts, change flag, and the old and new discount, name, discount-card and company-code
 * values. It also hands the same values to the PassengerBooking constructor. The overridden
 * getters and setters read and write only these subclass fields. writeToParcel and
 * Creator.createFromParcel must stay in step: each value is written and read in the same order,
 * with an int flag before every nullable list or Integer. equals, hashCode and toString use the
 * twelve stored fields.
 */
package passenger.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.booking3.PassengerBooking;
import kotlin.collections.CollectionsKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import pl.torrevex.domain.model.Passenger;

public final class PassengerPresentation extends PassengerBooking implements Parcelable {
    /**
     * Android uses this to rebuild instances from a Parcel, and it must be a public static field
     * named CREATOR.
     */
    public static final Parcelable.Creator<PassengerPresentation> CREATOR = new Creator();
    private boolean areChanges;
    /**
     * A raw list. writeToParcel casts each element to Serializable, so every element must be
     * Serializable to be parceled.
     */
    private List discounts;
    /**
     * Final with no setter, so it is fixed at construction.
     */
    private final boolean isUpdate;
    private String newCompanyCode;
    private List<Integer> newDiscountCards;
    private Integer newDiscountId;
    private String newDiscountName;
    private String newDiscountShortName;
    private String newName;
    private String oldDiscountName;
    private String oldDiscountShortName;
    private Passenger passenger;

    /**
     * Passes an empty list and two nulls to the superclass for arguments this class has no field
     * for, and keeps its own copy of each argument. Throws if passenger is null.
     */
    public PassengerPresentation(boolean z, Passenger passenger, List list, boolean z2, String str, String str2, String str3, String str4, String str5, Integer num, List<Integer> list2, String str6) {
        Intrinsics.checkNotNullParameter(passenger, "passenger");
        super(z, passenger, list, CollectionsKt.emptyList(), z2, null, null, str, str2, str3, str4, str5, num, list2, str6);
        this.isUpdate = z;
        this.passenger = passenger;
        this.discounts = list;
        this.areChanges = z2;
        this.oldDiscountName = str;
        this.oldDiscountShortName = str2;
        this.newDiscountName = str3;
        this.newDiscountShortName = str4;
        this.newName = str5;
        this.newDiscountId = num;
        this.newDiscountCards = list2;
        this.newCompanyCode = str6;
    }

    // Each bit set in i replaces the matching argument with its default value.
    public PassengerPresentation(boolean z, Passenger passenger, List list, boolean z2, String str, String str2, String str3, String str4, String str5, Integer num, List list2, String str6, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, i = 12 (4 | 8) replaces list with null and z2 with false and keeps the rest
        // as passed. z and passenger have no default and are always used as given.
        this(z, passenger, (i & 4) != 0 ? null : list, (i & 8) != 0 ? false : z2, (i & 16) != 0 ? null : str, (i & 32) != 0 ? null : str2, (i & 64) != 0 ? null : str3, (i & 128) != 0 ? null : str4, (i & 256) != 0 ? null : str5, (i & 512) != 0 ? null : num, (i & 1024) != 0 ? null : list2, (i & 2048) != 0 ? null : str6);
    }

    /**
     * Compares only the twelve fields of this class, not any state kept by PassengerBooking.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PassengerPresentation)) {
            return false;
        }
        PassengerPresentation passengerPresentation = (PassengerPresentation) obj;
        return this.isUpdate == passengerPresentation.isUpdate && Intrinsics.areEqual(this.passenger, passengerPresentation.passenger) && Intrinsics.areEqual(this.discounts, passengerPresentation.discounts) && this.areChanges == passengerPresentation.areChanges && Intrinsics.areEqual(this.oldDiscountName, passengerPresentation.oldDiscountName) && Intrinsics.areEqual(this.oldDiscountShortName, passengerPresentation.oldDiscountShortName) && Intrinsics.areEqual(this.newDiscountName, passengerPresentation.newDiscountName) && Intrinsics.areEqual(this.newDiscountShortName, passengerPresentation.newDiscountShortName) && Intrinsics.areEqual(this.newName, passengerPresentation.newName) && Intrinsics.areEqual(this.newDiscountId, passengerPresentation.newDiscountId) && Intrinsics.areEqual(this.newDiscountCards, passengerPresentation.newDiscountCards) && Intrinsics.areEqual(this.newCompanyCode, passengerPresentation.newCompanyCode);
    }

    public int hashCode() {
        // Mixes each field in with the multiplier 31, and a null field adds 0. passenger is read
        // without a null check because the constructor rejects null.
        int hashCode = ((Boolean.hashCode(this.isUpdate) * 31) + this.passenger.hashCode()) * 31;
        List list = this.discounts;
        int hashCode2 = (((hashCode + (list == null ? 0 : list.hashCode())) * 31) + Boolean.hashCode(this.areChanges)) * 31;
        String str = this.oldDiscountName;
        int hashCode3 = (hashCode2 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.oldDiscountShortName;
        int hashCode4 = (hashCode3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.newDiscountName;
        int hashCode5 = (hashCode4 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.newDiscountShortName;
        int hashCode6 = (hashCode5 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.newName;
        int hashCode7 = (hashCode6 + (str5 == null ? 0 : str5.hashCode())) * 31;
        Integer num = this.newDiscountId;
        int hashCode8 = (hashCode7 + (num == null ? 0 : num.hashCode())) * 31;
        List<Integer> list2 = this.newDiscountCards;
        int hashCode9 = (hashCode8 + (list2 == null ? 0 : list2.hashCode())) * 31;
        String str6 = this.newCompanyCode;
        return hashCode9 + (str6 != null ? str6.hashCode() : 0);
    }

    public String toString() {
        boolean z = this.isUpdate;
        Passenger passenger = this.passenger;
        List list = this.discounts;
        boolean z2 = this.areChanges;
        String str = this.oldDiscountName;
        String str2 = this.oldDiscountShortName;
        String str3 = this.newDiscountName;
        String str4 = this.newDiscountShortName;
        String str5 = this.newName;
        Integer num = this.newDiscountId;
        List<Integer> list2 = this.newDiscountCards;
        String str6 = this.newCompanyCode;
        // The output starts with the label PassengerPresentationModelParcelable, followed by the
        // twelve fields in constructor order.
        return "PassengerPresentationModelParcelable(isUpdate=" + z + ", passenger=" + passenger + ", discounts=" + list + ", areChanges=" + z2 + ", oldDiscountName=" + str + ", oldDiscountShortName=" + str2 + ", newDiscountName=" + str3 + ", newDiscountShortName=" + str4 + ", newName=" + str5 + ", newDiscountId=" + num + ", newDiscountCards=" + list2 + ", newCompanyCode=" + str6 + ")";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Booleans are written as the ints 1 or 0, and the Creator reads any nonzero value as
        // true.
        out.writeInt(this.isUpdate ? 1 : 0);
        out.writeSerializable(this.passenger);
        List list = this.discounts;
        // A nullable list is written as 0 for null, otherwise as 1, the size and then each item.
        // Two discounts write 1, 2, item, item. An empty list writes 1, 0, which keeps it apart
        // from null.
        if (list == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(list.size());
            // The cast to Serializable fails at run time for any element that is not Serializable.
            for (Serializable discount : (List<Serializable>) list) {
                out.writeSerializable(discount);
            }
        }
        out.writeInt(this.areChanges ? 1 : 0);
        // writeString accepts null, so these five nullable strings need no flag.
        out.writeString(this.oldDiscountName);
        out.writeString(this.oldDiscountShortName);
        out.writeString(this.newDiscountName);
        out.writeString(this.newDiscountShortName);
        out.writeString(this.newName);
        // Uses the same flag scheme as the lists: 0 for null, otherwise 1 and then the value. This
        // way a real id of 0 is not confused with null.
        Integer num = this.newDiscountId;
        if (num == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(num.intValue());
        }
        List<Integer> list2 = this.newDiscountCards;
        if (list2 == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(list2.size());
            // Each element is unboxed, so a null inside the list would throw here.
            for (Integer num2 : list2) {
                out.writeInt(num2.intValue());
            }
        }
        out.writeString(this.newCompanyCode);
    }

    @Override
    public Passenger getPassenger() {
        return this.passenger;
    }

    @Override
    public boolean isUpdate() {
        return this.isUpdate;
    }

    /**
     * Sets the same flag that hasUnsavedChanges returns.
     */
    @Override
    public void setChanged(boolean z) {
        this.areChanges = z;
    }

    @Override
    public List getDiscounts() {
        return this.discounts;
    }

    /**
     * Replaces the list reference, so the next writeToParcel writes the new list.
     */
    @Override
    public void setDiscounts(List list) {
        this.discounts = list;
    }

    @Override
    public void setNewDiscountShortName(String str) {
        this.newDiscountShortName = str;
    }

    @Override
    public void setOldDiscountShortName(String str) {
        this.oldDiscountShortName = str;
    }

    @Override
    public String getNewDiscountName() {
        return this.newDiscountName;
    }

    @Override
    public void setNewDiscountName(String str) {
        this.newDiscountName = str;
    }

    @Override
    public List<Integer> getNewDiscountCards() {
        return this.newDiscountCards;
    }

    @Override
    public void setNewDiscountCards(List<Integer> list) {
        this.newDiscountCards = list;
    }

    @Override
    public void setNewDiscountId(Integer num) {
        this.newDiscountId = num;
    }

    @Override
    public String getNewName() {
        return this.newName;
    }

    @Override
    public String getNewCompanyCode() {
        return this.newCompanyCode;
    }

    @Override
    public void setOldDiscountName(String str) {
        this.oldDiscountName = str;
    }

    @Override
    public String getOldDiscountName() {
        return this.oldDiscountName;
    }

    @Override
    public String getOldDiscountShortName() {
        return this.oldDiscountShortName;
    }

    @Override
    public String getNewDiscountShortName() {
        return this.newDiscountShortName;
    }

    @Override
    public Integer getNewDiscountId() {
        return this.newDiscountId;
    }

    @Override
    public void setNewCompanyCode(String companyCode) {
        this.newCompanyCode = companyCode;
    }

    @Override
    public void setNewName(String name) {
        this.newName = name;
    }

    /**
     * Returns areChanges, which is set by the constructor or by setChanged.
     */
    @Override
    public boolean hasUnsavedChanges() {
        return this.areChanges;
    }

    // Reads the fields back in the order writeToParcel wrote them.
    public static final class Creator implements Parcelable.Creator<PassengerPresentation> {
        @Override
        public final PassengerPresentation createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // A misplaced read shifts every later value, so add or move fields in both methods
            // together.
            boolean z = parcel.readInt() != 0;
            // Casts the deserialized value, which was written from a non-null Passenger.
            Passenger passenger = (Passenger) parcel.readSerializable();
            ArrayList list;
            if (parcel.readInt() == 0) {
                list = null;
            } else {
                int size = parcel.readInt();
                list = new ArrayList(size);
                // Runs size times, and a size of 0 gives an empty list, not null.
                for (int i = 0; i != size; i++) {
                    list.add(parcel.readSerializable());
                }
            }
            boolean z2 = parcel.readInt() != 0;
            String str = parcel.readString();
            String str2 = parcel.readString();
            String str3 = parcel.readString();
            String str4 = parcel.readString();
            String str5 = parcel.readString();
            // The flag is read first and the value only when the flag is nonzero, matching the two
            // ints written for a non-null id.
            Integer num = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            ArrayList<Integer> list2;
            if (parcel.readInt() == 0) {
                list2 = null;
            } else {
                int size2 = parcel.readInt();
                list2 = new ArrayList<>(size2);
                for (int i = 0; i != size2; i++) {
                    list2.add(Integer.valueOf(parcel.readInt()));
                }
            }
            String str6 = parcel.readString();
            // Goes through the twelve-argument constructor, so the superclass is built the same
            // way as for a new instance.
            return new PassengerPresentation(z, passenger, list, z2, str, str2, str3, str4, str5, num, list2, str6);
        }

        @Override
        public final PassengerPresentation[] newArray(int i) {
            // Returns an array of nulls of the requested length, as Parcelable.Creator expects.
            return new PassengerPresentation[i];
        }
    }
}
