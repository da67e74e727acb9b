/*
 * The presenter calls setRouteDescription, then addTicket once per ticket, then either showHeader
 * with showTicketLabels or hideDetails.
 */
package app.tickets;

import java.util.List;

import pl.torrevex.domain.model.OrderWithTickets;
import pl.torrevex.domain.model.Ticket;

/**
 * The ticket details screen as TicketDetailsPresenter drives it.
 */
public interface TicketDetailsView {
    void setRouteDescription(String startStation, String endStation);

    void addTicket(Ticket ticket, OrderWithTickets orderWithTickets);

    void showHeader();

    void showTicketLabels(List ticketLabels);

    void hideDetails();
}
