/*
 * Callbacks the order presenter drives to display progress, errors, calendar events, connection
 * lists, order details and payment summaries.
 */
package presentation.order;

import tickets.OrderTicketsState;

import pl.torrevex.domain.model.CalendarEventDto;
import pl.torrevex.domain.model.ConnectionListDTO;

public interface OrderView {
    void hideProgress();

    void showCalendarEvent(CalendarEventDto calendarEventDto);

    void showConnectionList(ConnectionListDTO connectionListDTO);

    void showError(Throwable th);

    void showOrderInfo(OrderTicketsState orderTicketsState);

    void showPaymentSummary(String text);

    void showProgress();
}
