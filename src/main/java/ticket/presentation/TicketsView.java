/*
 * Callbacks the ticket presenter drives to render an order and react to its actions. Loading
 * indicators are cleared with hideLoading when a request finishes, while hideProgress closes a
 * whole flow after success, after an error, or after the calendar action.
 */
package ticket.presentation;

import java.io.File;

import pl.torrevex.domain.model.CalendarEventDto;
import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.Order;
import pl.torrevex.domain.model.OrderWithTickets;

public interface TicketsView {
    void hideLoading();

    void hideProgress();

    /**
     * viewMode comes from the interaction: MAP for ShowMap, DETAILS for ShowDetails.
     */
    void openConnection(Connection connection, Order order, TicketsPresentationModel.ViewMode viewMode);

    void openTicketFile(File file);

    void setOrderActions(Order order, boolean editable);

    void setStatus(String status, boolean editable);

    /**
     * hasCoordinates is false whenever either station lacks a non-zero latitude and longitude.
     */
    void showActions(boolean season, boolean hasCoordinates);

    void showCalendarEvent(CalendarEventDto calendarEventDto);

    void showDownloadLoading();

    void showError(Throwable throwable);

    void showLoading();

    /**
     * Called only when a download fails with the exact "No space left on device" message.
     */
    void showNoSpaceError();

    void showOrderWithTickets(OrderWithTickets orderWithTickets);

    void showSeasonDetails(boolean season);

    void showSeasonHeader(boolean season);
}
