/*
 * Lists the display calls that SearchPresenter makes on the search screen; the presenter makes
 * them only while a view is bound.
 */
package app.search;

import java.util.Calendar;
import java.util.List;

import pl.torrevex.domain.model.ConnectionListDTO;
import pl.torrevex.domain.model.OrderWithTickets;

import app.model.search.StationItem;

public interface SearchView {
    void showReadyToSearch();
    void showSearchForm();
    void showSearchViaStation(final int index);
    void showDefaultView();
    void hideProgress();
    void showTickets(final OrderWithTickets orderWithTickets);
    void showError(final Throwable throwable);
    void showRecentStations(final List recentStations);
    void showStartStation(final StationItem station);
    void showEndStation(final StationItem station);
    void showViaStation(final StationItem station, final int index);
    void showDateTime(final Calendar calendar);
    /**
     * Receives the chosenDate of OpenDateTimePickerInteraction unchanged.
     */
    void showDateTimePicker(final long timeInMillis);
    void showNoConnections();
    void showConnectionList(final ConnectionListDTO connectionList);
    void showUser();
}
