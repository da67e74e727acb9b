/*
 * Collects the start station, end station, via stations and date chosen elsewhere, and hands each
 * out once. Every consume method returns the held value and clears it, so a second consume without
 * a new set throws IllegalStateException. Callers check the matching has method first. addStation
 * routes a station by its LaunchMode, and setDateTime stores the date.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import app.model.search.StationItem;

public final class SearchParams {
    private Calendar chosenDateTime;
    private StationItem endStation;
    private boolean endStationSet;
    private boolean startStationSet;
    private StationItem startStation;
    private boolean dateTimeSet;
    private ArrayList<Pair> viaStations;

    /**
     * Leaves an empty list rather than null, so hasViaStations is then true and consumeViaStations
     * returns an empty list instead of throwing.
     */
    public final void clearViaStations() {
        this.viaStations = new ArrayList<>();
    }

    public final Calendar consumeDateTime() {
        Calendar calendar = this.chosenDateTime;
        if (calendar == null) {
            throw new IllegalStateException("Trying to consume date that is null");
        }
        this.chosenDateTime = null;
        return calendar;
    }

    public final StationItem consumeEndStation() {
        StationItem stationItem = this.endStation;
        if (stationItem == null) {
            throw new IllegalStateException("Trying to consume end station that is null");
        }
        this.endStation = null;
        return stationItem;
    }

    public final StationItem consumeStartStation() {
        StationItem stationItem = this.startStation;
        if (stationItem == null) {
            throw new IllegalStateException("Trying to consume start station that is null");
        }
        this.startStation = null;
        return stationItem;
    }

    /**
     * Returns the held list itself, not a copy, and releases it, so later addStation calls start a
     * fresh list.
     */
    public final List<Pair> consumeViaStations() {
        ArrayList<Pair> arrayList = this.viaStations;
        if (arrayList == null) {
            throw new IllegalStateException("Trying to consume via station that is null");
        }
        this.viaStations = null;
        return arrayList;
    }

    // Kotlin property names for the checks below, as the timetable presenter reads them.
    public final boolean getHasDateTime() {
        return hasDateTime();
    }

    public final boolean getHasStartStation() {
        return hasStartStation();
    }

    public final boolean hasDateTime() {
        return this.chosenDateTime != null;
    }

    public final boolean hasEndStation() {
        return this.endStation != null;
    }

    public final boolean hasStartStation() {
        return this.startStation != null;
    }

    public final boolean hasViaStations() {
        return this.viaStations != null;
    }

    /**
     * Replaces any earlier date that was not yet consumed; the Calendar is stored as passed.
     */
    public final void setDateTime(Calendar chosenDateTime) {
        Intrinsics.checkNotNullParameter(chosenDateTime, "chosenDateTime");
        this.chosenDateTime = chosenDateTime;
        this.dateTimeSet = true;
    }

    /**
     * A mode other than the three subtypes handled here changes nothing.
     */
    public final void addStation(StationItem station, LaunchMode launchMode) {
        ArrayList<Pair> arrayList;
        Intrinsics.checkNotNullParameter(station, "station");
        Intrinsics.checkNotNullParameter(launchMode, "launchMode");
        if (launchMode instanceof LaunchMode.StartStation) {
            this.startStation = station;
            this.startStationSet = true;
        } else if (launchMode instanceof LaunchMode.EndStation) {
            this.endStation = station;
            this.endStationSet = true;
        } else if (launchMode instanceof LaunchMode.ViaStation) {
            // Via stations are stored as (index, station) pairs
            ArrayList<Pair> arrayList2 = this.viaStations;
            // Appends without checking the index, so adding ViaStation(1) twice keeps two (1,
            // station) pairs, and pairs stay in insertion order, not index order. Example: on a
            // null list, ViaStation(0) with s gives [(0, s)], then ViaStation(2) with t gives [(0,
            // s), (2, t)].
            if (arrayList2 != null) {
                arrayList2.add(new Pair(Integer.valueOf(((LaunchMode.ViaStation) launchMode).getIndex()), station));
                arrayList = arrayList2;
            } else {
                arrayList = CollectionsKt.arrayListOf(new Pair[]{new Pair(Integer.valueOf(((LaunchMode.ViaStation) launchMode).getIndex()), station)});
            }
            this.viaStations = arrayList;
        }
    }
}
