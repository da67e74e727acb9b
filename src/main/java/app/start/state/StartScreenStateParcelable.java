/*
 * Holds the start screen's PresentationState and makes it Parcelable by writing the state as one
 * Serializable value. CREATOR reads it back with readSerializable, so a round trip gives an equal
 * object whenever the state's own equality survives serialization. Equality, hashing and toString
 * all use state2 only.
 */
package app.start.state;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import deeplink.presentation.PresentationModel;
import deeplink.presentation.PresentationState;

public final class StartScreenStateParcelable extends PresentationModel implements Parcelable {
    public static final Parcelable.Creator<StartScreenStateParcelable> CREATOR = new StartScreenStateCreator();
    /**
     * Backing field for getState and setState; never null, since both the constructor and setState
     * reject null.
     */
    private PresentationState state2;

    public static final class StartScreenStateCreator implements Parcelable.Creator<StartScreenStateParcelable> {
        @Override
        public final StartScreenStateParcelable createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The result of readSerializable is cast and passed to the constructor, which throws
            // on a null state.
            return new StartScreenStateParcelable((PresentationState) parcel.readSerializable());
        }

        @Override
        public final StartScreenStateParcelable[] newArray(int i) {
            return new StartScreenStateParcelable[i];
        }
    }

    public StartScreenStateParcelable(PresentationState presentationState) {
        super(presentationState);
        // Checked after super, so PresentationModel receives the state before this null check
        // runs.
        Intrinsics.checkNotNullParameter(presentationState, "state");
        this.state2 = presentationState;
    }

    public StartScreenStateParcelable(PresentationState presentationState, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // If bit 0 of the mask is set, the caller omitted the state and it becomes
        // LoadingState.INSTANCE; the marker argument is unused.
        this((i & 1) != 0 ? PresentationState.LoadingState.INSTANCE : presentationState);
    }

    @Override // deeplink.presentation.PresentationModel
    public PresentationState getState() {
        // Returns this class's field, not whatever PresentationModel kept from the constructor;
        // setState updates only this field.
        return this.state2;
    }

    @Override // deeplink.presentation.PresentationModel
    public void setState(PresentationState presentationState) {
        Intrinsics.checkNotNullParameter(presentationState, "<set-?>");
        this.state2 = presentationState;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartScreenStateParcelable)) {
            return false;
        }
        StartScreenStateParcelable parcelable = (StartScreenStateParcelable) obj;
        return Intrinsics.areEqual(this.state2, parcelable.state2);
    }

    @Override
    public int hashCode() {
        return this.state2.hashCode();
    }

    @Override
    public String toString() {
        return "StartScreenPresentationModelParcelable(state=" + this.state2 + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeSerializable(this.state2);
    }
}
