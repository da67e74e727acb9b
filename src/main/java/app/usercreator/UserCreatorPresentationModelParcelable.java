/*
 * Mutable, parcelable state of the user creator. The constructor hands every value to
 * PresentationModel and also keeps its own copies, which every getter and setter overridden here
 * reads and writes. writeToParcel and ParcelableCreator must agree on field order and encoding,
 * and equals, hashCode and toString cover the same six fields.
 */
package app.usercreator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import profile.PresentationModel;

import pl.torrevex.domain.model.UpdateUser;

/**
 * Saved state of the user creator. Accessor names differ from field names: getStep and setStep use
 * currentPageIndex, getLastStep uses maxPageIndex, and canGoBack uses isFromConnectionDetails.
 */
public final class UserCreatorPresentationModelParcelable extends PresentationModel implements Parcelable {
    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<UserCreatorPresentationModelParcelable> CREATOR = new ParcelableCreator();
    /**
     * Fixed at construction; isFromConnectionDetails has no setter here, and the other four fields
     * change through setters.
     */
    private final boolean isWithDiscount;
    private UpdateUser userData;
    private boolean isFromConnectionDetails;
    private boolean userDataChanged;
    private int maxPageIndex;
    /**
     * Nullable, unlike maxPageIndex; createSavedState starts it at null.
     */
    private Integer currentPageIndex;

    public UserCreatorPresentationModelParcelable(boolean isWithDiscount, UpdateUser userData, boolean userDataChanged, Integer currentPageIndex, int maxPageIndex, boolean isFromConnectionDetails) {
        // The same values also go to PresentationModel; the copies assigned below are the ones
        // this class reads.
        super(isWithDiscount, userData, userDataChanged, currentPageIndex, maxPageIndex, isFromConnectionDetails, false, 64, null);
        Intrinsics.checkNotNullParameter(userData, "userData");
        this.isWithDiscount = isWithDiscount;
        this.userData = userData;
        this.userDataChanged = userDataChanged;
        this.currentPageIndex = currentPageIndex;
        this.maxPageIndex = maxPageIndex;
        this.isFromConnectionDetails = isFromConnectionDetails;
    }

    @Override
    public Integer getStep() {
        return this.currentPageIndex;
    }

    @Override
    public int getLastStep() {
        return this.maxPageIndex;
    }

    @Override
    public UpdateUser getUser() {
        return this.userData;
    }

    @Override
    public boolean isUserDataChanged() {
        return this.userDataChanged;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Bits of defaults pick the default for userDataChanged (4), currentPageIndex (8), maxPageIndex (16) and isFromConnectionDetails (32)
    public UserCreatorPresentationModelParcelable(boolean isWithDiscount, UpdateUser userData, boolean userDataChanged, Integer currentPageIndex, int maxPageIndex, boolean isFromConnectionDetails, int defaults, DefaultConstructorMarker marker) {
        // A clear bit keeps the passed argument; isWithDiscount and userData have no default and
        // are always taken as given.
        this(isWithDiscount, userData, (defaults & 4) != 0 ? false : userDataChanged, (defaults & 8) != 0 ? null : currentPageIndex, (defaults & 0x10) != 0 ? 0 : maxPageIndex, (defaults & 0x20) != 0 ? false : isFromConnectionDetails);
    }

    @Override
    public boolean canGoBack() {
        return this.isFromConnectionDetails;
    }

    /**
     * equals and hashCode cover all six fields. Several of these change through setters, so the
     * hash changes after setStep, setLastStep, setUser or setUserDataChanged.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserCreatorPresentationModelParcelable)) {
            return false;
        }
        UserCreatorPresentationModelParcelable userCreatorPresentationModelParcelable = (UserCreatorPresentationModelParcelable) other;
        if (this.isWithDiscount != userCreatorPresentationModelParcelable.isWithDiscount || !Intrinsics.areEqual(this.userData, userCreatorPresentationModelParcelable.userData) || this.userDataChanged != userCreatorPresentationModelParcelable.userDataChanged || !Intrinsics.areEqual(this.currentPageIndex, userCreatorPresentationModelParcelable.currentPageIndex) || this.maxPageIndex != userCreatorPresentationModelParcelable.maxPageIndex || this.isFromConnectionDetails != userCreatorPresentationModelParcelable.isFromConnectionDetails) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Standard 31-multiplier fold over the six fields; a null currentPageIndex contributes 0.
        int hashCode = ((Boolean.hashCode(this.isWithDiscount) * 31 + this.userData.hashCode()) * 31 + Boolean.hashCode(this.userDataChanged)) * 31;
        Integer num = this.currentPageIndex;
        int hashCode2 = num == null ? 0 : num.hashCode();
        return ((hashCode + hashCode2) * 31 + this.maxPageIndex) * 31 + Boolean.hashCode(this.isFromConnectionDetails);
    }

    @Override
    public boolean isWithDiscount() {
        return this.isWithDiscount;
    }

    @Override
    public void setStep(Integer num) {
        this.currentPageIndex = num;
    }

    @Override
    public void setLastStep(int lastStep) {
        this.maxPageIndex = lastStep;
    }

    /**
     * Like the constructor, rejects null, which hashCode relies on when it calls
     * userData.hashCode() directly.
     */
    @Override
    public void setUser(UpdateUser updateUser) {
        Intrinsics.checkNotNullParameter(updateUser, "<set-?>");
        this.userData = updateUser;
    }

    @Override
    public void setUserDataChanged(boolean userDataChanged) {
        this.userDataChanged = userDataChanged;
    }

    public String toString() {
        boolean withDiscount = this.isWithDiscount;
        UpdateUser updateUser = this.userData;
        boolean changed = this.userDataChanged;
        Integer num = this.currentPageIndex;
        int maxIndex = this.maxPageIndex;
        boolean fromConnectionDetails = this.isFromConnectionDetails;
        return "UserCreatorPresentationModelParcelable(isWithDiscount=" + withDiscount + ", userData=" + updateUser + ", userDataChanged=" + changed + ", currentPageIndex=" + num + ", maxPageIndex=" + maxIndex + ", isFromConnectionDetails=" + fromConnectionDetails + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int pageIndex;
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.isWithDiscount ? 1 : 0);
        out.writeSerializable(this.userData);
        out.writeInt(this.userDataChanged ? 1 : 0);
        Integer num = this.currentPageIndex;
        if (num == null) {
            pageIndex = 0;
        } else {
            out.writeInt(1);
            pageIndex = num.intValue();
        }
        out.writeInt(pageIndex);
        out.writeInt(this.maxPageIndex);
        out.writeInt(this.isFromConnectionDetails ? 1 : 0);
    }

    public static final class ParcelableCreator implements Parcelable.Creator<UserCreatorPresentationModelParcelable> {
        @Override
        public final UserCreatorPresentationModelParcelable createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the reads follow the write order; a 0
            // flag yields null without reading a value, and any other flag makes the next int the
            // index.
            return new UserCreatorPresentationModelParcelable(parcel.readInt() != 0, (UpdateUser) parcel.readSerializable(), parcel.readInt() != 0, parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt(), parcel.readInt() != 0);
        }

        @Override
        public final UserCreatorPresentationModelParcelable[] newArray(int size) {
            return new UserCreatorPresentationModelParcelable[size];
        }
    }
}
