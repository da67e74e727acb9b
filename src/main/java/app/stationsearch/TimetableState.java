/*
 * Holds the state of a station timetable screen so it can be written to and restored from an
 * Android Parcel. The state covers the station, the departure and arrival lists, the date, a load
 * state for each list, an error, which list is shown and a loaded flag. The overridden getters and
 * setters work on the fields declared here, which the constructor fills with the same values it
 * hands to the TimetablePresentationModel superclass. writeToParcel and
 * ParcelCreator.createFromParcel must keep the same field order, because a Parcel is read strictly
 * in the order it was written.
 */
package app.stationsearch;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pl.torrevex.domain.model.TimetableTypes;

import app.model.search.StationItem;

import timetable.TimetablePresentationModel;

public final class TimetableState extends TimetablePresentationModel implements Parcelable {
    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<TimetableState> CREATOR = new ParcelCreator();
    private List arrivals;
    private TimetablePresentationModel.LoadState arrivalsState;
    private Calendar dateTime;
    private List departures;
    private TimetablePresentationModel.LoadState departuresState;
    private Throwable error;
    private boolean isLoaded;
    private StationItem station;
    private TimetableTypes selectedTimetable;

    /**
     * Rejects null for dateTime, both load states and selectedTimetable. The station, both lists
     * and the error may be null.
     */
    public TimetableState(StationItem station, List departures, List arrivals, Calendar dateTime, TimetablePresentationModel.LoadState departuresState, TimetablePresentationModel.LoadState arrivalsState, Throwable error, TimetableTypes selectedTimetable, boolean isLoaded) {
        super(station, departures, arrivals, dateTime, departuresState, arrivalsState, error, selectedTimetable, isLoaded);
        Intrinsics.checkNotNullParameter(dateTime, "dateTime");
        Intrinsics.checkNotNullParameter(departuresState, "departuresState");
        Intrinsics.checkNotNullParameter(arrivalsState, "arrivalsState");
        Intrinsics.checkNotNullParameter(selectedTimetable, "selectedTimetable");
        this.station = station;
        this.departures = departures;
        this.arrivals = arrivals;
        this.dateTime = dateTime;
        this.departuresState = departuresState;
        this.arrivalsState = arrivalsState;
        this.error = error;
        this.selectedTimetable = selectedTimetable;
        this.isLoaded = isLoaded;
    }

    // Bits of mask mark the arguments that take their default values.
    public TimetableState(StationItem station, List departures, List arrivals, Calendar dateTime, TimetablePresentationModel.LoadState departuresState, TimetablePresentationModel.LoadState arrivalsState, Throwable error, TimetableTypes selectedTimetable, boolean isLoaded, int mask, DefaultConstructorMarker marker) {
        // Example: mask 24 (8 + 16) replaces dateTime with Calendar.getInstance(), the current
        // time, and departuresState with Empty. Every other argument is used as passed. The marker
        // argument is never read.
        this((mask & 1) != 0 ? null : station, (mask & 2) != 0 ? null : departures, (mask & 4) != 0 ? null : arrivals, (mask & 8) != 0 ? Calendar.getInstance() : dateTime, (mask & 16) != 0 ? TimetablePresentationModel.LoadState.Empty : departuresState, (mask & 32) != 0 ? TimetablePresentationModel.LoadState.Empty : arrivalsState, (mask & 64) != 0 ? null : error, (mask & 128) != 0 ? TimetableTypes.DEPARTURES : selectedTimetable, (mask & 256) != 0 ? false : isLoaded);
    }

    @Override
    public List getArrivals() {
        return this.arrivals;
    }

    @Override
    public TimetablePresentationModel.LoadState getArrivalsState() {
        return this.arrivalsState;
    }

    @Override
    public Calendar getDateTime() {
        return this.dateTime;
    }

    @Override
    public List getDepartures() {
        return this.departures;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public TimetablePresentationModel.LoadState getDeparturesState() {
        return this.departuresState;
    }

    @Override
    public Throwable getError() {
        return this.error;
    }

    @Override
    public TimetableTypes getSelectedTimetable() {
        return this.selectedTimetable;
    }

    @Override
    public StationItem getStation() {
        return this.station;
    }

    @Override
    public void setArrivals(List list) {
        this.arrivals = list;
    }

    @Override
    public void setArrivalsState(TimetablePresentationModel.LoadState loadState) {
        // The four non-null fields keep that rule after construction too, since each of their
        // setters checks for null the way the constructor does.
        Intrinsics.checkNotNullParameter(loadState, "<set-?>");
        this.arrivalsState = loadState;
    }

    @Override
    public void setDateTime(Calendar calendar) {
        Intrinsics.checkNotNullParameter(calendar, "<set-?>");
        this.dateTime = calendar;
    }

    @Override
    public void setDepartures(List list) {
        this.departures = list;
    }

    @Override
    public void setDeparturesState(TimetablePresentationModel.LoadState loadState) {
        Intrinsics.checkNotNullParameter(loadState, "<set-?>");
        this.departuresState = loadState;
    }

    @Override
    public void setError(Throwable error) {
        this.error = error;
    }

    @Override
    public void setSelectedTimetable(TimetableTypes timetableTypes) {
        Intrinsics.checkNotNullParameter(timetableTypes, "<set-?>");
        this.selectedTimetable = timetableTypes;
    }

    @Override
    public void setStation(StationItem stationItem) {
        this.station = stationItem;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // writeSerializable accepts null, so a missing station comes back from readSerializable as
        // null.
        out.writeSerializable(this.station);
        List departures = this.departures;
        // Each list is written as a presence flag (0 for null, 1 otherwise), then its size, then
        // each element. For example, two departures give 1, 2, item, item. An empty list writes 1,
        // 0 and is restored as an empty list, not as null.
        if (departures == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(departures.size());
            // Every element must be Serializable, or the cast in this loop throws
            // ClassCastException.
            for (Serializable serializable : (List<Serializable>) departures) {
                out.writeSerializable(serializable);
            }
        }
        List arrivals = this.arrivals;
        if (arrivals == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(arrivals.size());
            for (Serializable serializable : (List<Serializable>) arrivals) {
                out.writeSerializable(serializable);
            }
        }
        out.writeSerializable(this.dateTime);
        // Enums are stored by constant name and rebuilt with valueOf, which throws for a name that
        // no longer exists.
        out.writeString(this.departuresState.name());
        out.writeString(this.arrivalsState.name());
        out.writeSerializable(this.error);
        out.writeString(this.selectedTimetable.name());
        // Stored as 1 for true and 0 for false; the reader treats any non-zero value as true.
        out.writeInt(this.isLoaded ? 1 : 0);
    }

    public static final class ParcelCreator implements Parcelable.Creator<TimetableState> {

        @Override
        public final TimetableState createFromParcel(Parcel parcel) {
            ArrayList departures;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            StationItem station = (StationItem) parcel.readSerializable();
            // Mirrors writeToParcel: first the presence flag, then the count, then that many
            // elements.
            if (parcel.readInt() == 0) {
                departures = null;
            } else {
                int count = parcel.readInt();
                departures = new ArrayList(count);
                // The != test relies on count being non-negative, which holds because
                // writeToParcel writes a list size here.
                for (int index = 0; index != count; index++) {
                    departures.add(parcel.readSerializable());
                }
            }
            ArrayList arrivals = null;
            if (parcel.readInt() != 0) {
                int count = parcel.readInt();
                arrivals = new ArrayList(count);
                for (int index = 0; index != count; index++) {
                    arrivals.add(parcel.readSerializable());
                }
            }
            // Java evaluates arguments left to right, which matches the write order: dateTime,
            // departures state, arrivals state, error, selected list, loaded flag.
            return new TimetableState(station, departures, arrivals, (Calendar) parcel.readSerializable(), TimetablePresentationModel.LoadState.valueOf(parcel.readString()), TimetablePresentationModel.LoadState.valueOf(parcel.readString()), (Throwable) parcel.readSerializable(), TimetableTypes.valueOf(parcel.readString()), parcel.readInt() != 0);
        }

        @Override
        public final TimetableState[] newArray(int size) {
            return new TimetableState[size];
        }
    }
}
