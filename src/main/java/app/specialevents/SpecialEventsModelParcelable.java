/*
 * Keeps the special events list across process death by writing it into a Parcel as one
 * Serializable value. CREATOR reads it back into a new instance, and null survives the round trip
 * both ways.
 */
package app.specialevents;

import android.os.Parcel;
import android.os.Parcelable;

import app.specialevents.presentation.SpecialEventsModel;

import java.util.ArrayList;
import java.util.List;

import pl.torrevex.domain.model.SpecialEvent;

/**
 * Saved state of the special events list: the events loaded so far, or null before the first
 * load (the presenter then loads them).
 */
public final class SpecialEventsModelParcelable extends SpecialEventsModel implements Parcelable {
    public static final Parcelable.Creator<SpecialEventsModelParcelable> CREATOR = new Parcelable.Creator<SpecialEventsModelParcelable>() {
        @Override
        @SuppressWarnings("unchecked")
        public SpecialEventsModelParcelable createFromParcel(Parcel parcel) {
            // The cast is unchecked: the parcel holds whatever writeToParcel wrote, which is an
            // ArrayList of events or null.
            return new SpecialEventsModelParcelable((List<SpecialEvent>) parcel.readSerializable());
        }

        @Override
        public SpecialEventsModelParcelable[] newArray(int size) {
            return new SpecialEventsModelParcelable[size];
        }
    };

    private List<SpecialEvent> specialEvents;

    public SpecialEventsModelParcelable(List<SpecialEvent> specialEvents) {
        // The list goes to the superclass and is kept here too; the getter and setter below use
        // only this field.
        super(specialEvents);
        this.specialEvents = specialEvents;
    }

    @Override
    public List<SpecialEvent> getSpecialEvents() {
        return specialEvents;
    }

    @Override
    public void setSpecialEvents(List<SpecialEvent> list) {
        this.specialEvents = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Copying into an ArrayList gives writeSerializable a Serializable list whatever List type
        // was stored.
        out.writeSerializable(specialEvents == null ? null : new ArrayList<>(specialEvents));
    }
}
