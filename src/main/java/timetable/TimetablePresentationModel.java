/*
 * Holds the serializable state of a timetable screen: the chosen station, the arrival and
 * departure lists, the date-time they are fetched for, a load state for each list, the last error,
 * which list is selected and a refresh flag. Subclasses supply every accessor. The constructor
 * stores its arguments as given and accepts null only for the station, both lists and the error.
 */
package timetable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;

import app.model.search.StationItem;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

import pl.torrevex.domain.model.TimetablePosition;
import pl.torrevex.domain.model.TimetableTypes;

public abstract class TimetablePresentationModel implements Serializable {
    private StationItem station;
    private List<? extends TimetablePosition> arrivals;
    private List<? extends TimetablePosition> departures;
    private Calendar dateTime;
    private LoadState departuresState;
    private LoadState arrivalsState;
    private Throwable error;
    private TimetableTypes selectedTimetable;
    private boolean needsRefresh;

    /**
     * Drives the presenter: Initial starts a fetch, InProgress shows progress, Content draws the
     * list or its empty placeholder, and Error shows the stored error. Empty makes the view hide
     * the list.
     */
    public enum LoadState {
        Empty,
        Initial,
        InProgress,
        Error,
        Content;

        /**
         * Lists the constants in declaration order, built once from values().
         */
        private static final EnumEntries<LoadState> ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    public abstract StationItem getStation();

    public abstract List<TimetablePosition> getArrivals();

    public abstract List<TimetablePosition> getDepartures();

    public abstract Calendar getDateTime();

    public abstract void setDateTime(Calendar calendar);

    public abstract LoadState getDeparturesState();

    public abstract void setDeparturesState(LoadState loadState);

    public abstract LoadState getArrivalsState();

    public abstract void setArrivalsState(LoadState loadState);

    public abstract Throwable getError();

    public abstract void setError(Throwable error);

    public abstract TimetableTypes getSelectedTimetable();

    public abstract void setSelectedTimetable(TimetableTypes timetableTypes);

    public abstract void setStation(StationItem stationItem);

    public abstract void setArrivals(List<TimetablePosition> list);

    public abstract void setDepartures(List<TimetablePosition> list);

    public TimetablePresentationModel(StationItem station, List<? extends TimetablePosition> arrivals, List<? extends TimetablePosition> departures, Calendar dateTime, LoadState departuresState, LoadState arrivalsState, Throwable error, TimetableTypes selectedTimetable, boolean needsRefresh) {
        // Kotlin's Intrinsics check throws on a null argument, so these four values are always
        // present once the object is built.
        Intrinsics.checkNotNullParameter(dateTime, "dateTime");
        Intrinsics.checkNotNullParameter(departuresState, "departuresState");
        Intrinsics.checkNotNullParameter(arrivalsState, "arrivalsState");
        Intrinsics.checkNotNullParameter(selectedTimetable, "selectedTimetable");
        this.station = station;
        this.arrivals = arrivals;
        this.departures = departures;
        this.dateTime = dateTime;
        this.departuresState = departuresState;
        this.arrivalsState = arrivalsState;
        this.error = error;
        this.selectedTimetable = selectedTimetable;
        this.needsRefresh = needsRefresh;
    }
}
