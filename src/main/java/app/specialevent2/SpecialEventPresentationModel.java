/*
 * Parcelable screen state holding one possibly-null SpecialEvent. The event is handed to the
 * superclass constructor and also kept in this class's own field, which getEvent and setEvent use.
 * The event crosses parcels through Java serialization: writeToParcel writes it with
 * writeSerializable and CREATOR rebuilds the model from readSerializable. Equality and hash code
 * depend only on the event.
 */
package app.specialevent2;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import app.specialevent.SpecialEventModel;

import pl.torrevex.domain.model.SpecialEvent;

public final class SpecialEventPresentationModel extends SpecialEventModel
        implements Parcelable {

    public static final Parcelable.Creator<SpecialEventPresentationModel> CREATOR = new ParcelCreator();
    private SpecialEvent specialEvent;

    public SpecialEventPresentationModel(SpecialEvent specialEvent) {
        super(specialEvent);
        this.specialEvent = specialEvent;
    }

    @Override
    public SpecialEvent getEvent() {
        return this.specialEvent;
    }

    @Override
    public void setEvent(SpecialEvent specialEvent) {
        this.specialEvent = specialEvent;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if(!(o instanceof SpecialEventPresentationModel)) return false;
        SpecialEventPresentationModel that = (SpecialEventPresentationModel) o;
        if(!Intrinsics.areEqual(specialEvent, that.specialEvent)) return false;
            return true;
    }

    @Override
    public int hashCode() {
        // A null event hashes to 0, matching equals, which treats two null events as equal.
        return specialEvent == null ? 0 : specialEvent.hashCode();
    }

    @Override
    public String toString() {
        return "SpecialEventZonalPresentationModelParcelable(" +
                "specialEvent=" + specialEvent + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // flags are not consulted; the event is the only state written.
        out.writeSerializable(specialEvent);
    }

    public static final class ParcelCreator implements Parcelable.Creator {

        @Override
        public final SpecialEventPresentationModel
        createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The read value is cast back to SpecialEvent; a null written event comes back as
            // null.
            return new SpecialEventPresentationModel(
                    (SpecialEvent) parcel.readSerializable()
            );
        }

        @Override
        public final SpecialEventPresentationModel[] newArray(int size) {
            return new SpecialEventPresentationModel[size];
        }
    }
}
