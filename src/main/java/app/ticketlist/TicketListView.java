/*
 * Callbacks through which the presenter delivers loaded tickets or a load error.
 */
package app.ticketlist;

import java.util.List;

public interface TicketListView {
    void showError(Throwable error);

    void showTickets(List tickets);
}
