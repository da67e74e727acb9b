/*
 * Callbacks the ticket menu screen implements. The set...Status methods switch each menu row for
 * one order between hidden and shown, or available and not. The other methods carry out results:
 * opening a connection or a file, adding a calendar event, reporting a save, a message or an
 * error, and closing.
 */
package ticket.menu;

import java.io.File;

import pl.torrevex.domain.model.CalendarEventDto;
import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.Order;
import pl.torrevex.domain.model.OrderWithTickets;

import ticket.presentation.TicketsPresentationModel;

/**
 * The ticket menu's own rows and results. TicketMenuFragment implements these and reaches them
 * from the TicketsView calls of its presenter.
 */
public interface TicketMenuActions {
    void setTicketInfos(OrderWithTickets order);

    void setDownloadFileStatus(String status, boolean available);

    void setCalendarEventStatus(boolean hidden);

    void setMapStatus(boolean hidden, boolean available);

    /**
     * Unlike the other status setters, this one also receives the Order itself, not just flags.
     */
    void setRefundStatus(Order order, boolean available);

    void setDetailsStatus(boolean hidden);

    void openConnectionView(Connection connection, Order order, TicketsPresentationModel.ViewMode ticketOptions);

    void addCalendarEvent(CalendarEventDto dto);

    void openFile(File file);

    void onTicketSaved();

    void onTicketSaveFailed();

    void showInfoMessage();

    void onError(Throwable error);

    void close();

    void dismissMenu();
}
