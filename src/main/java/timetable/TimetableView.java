/*
 * Lists the calls the presenter makes on the screen: showing or hiding each list and its empty
 * placeholder, progress, errors, the station and date-time, the station search and the date-time
 * picker.
 */
package timetable;

import java.util.Calendar;
import java.util.List;

import app.model.search.StationItem;

import pl.torrevex.domain.model.TimetablePosition;
import pl.torrevex.domain.model.TimetableTypes;

public interface TimetableView {
    void hideArrivals();

    void hideProgress();

    /**
     * selectedIndex is the entry nearest the chosen date-time, and it is 0 when no earlier entry
     * exists.
     */
    void showArrivals(List<TimetablePosition> list, int selectedIndex);

    void showArrivalsEmpty();

    void showDateTime(Calendar calendar);

    void showDateTimePicker(long chosenDate);

    void showDepartures(List<TimetablePosition> list, int selectedIndex);

    void showDeparturesEmpty();

    void showError(Throwable error);

    void showProgress();

    void showStation(StationItem stationItem);

    void showStationSearch();

    void showTimetableType(TimetableTypes timetableTypes);
}
