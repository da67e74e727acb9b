package app.tickets;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import pl.torrevex.domain.model.OrderWithTickets;

/**
 * State of the ticket details screen: the order with its tickets and the route labels of its
 * trains (null until they are loaded). Subclasses keep the values and decide how they are stored.
 */
public abstract class TicketsPresentationModel {

    public TicketsPresentationModel(OrderWithTickets orderWithTickets, List ticketLabels, boolean isArchive, boolean isUserLoggedIn) {
        Intrinsics.checkNotNullParameter(orderWithTickets, "orderWithTickets");
    }

    public abstract OrderWithTickets getOrderWithTickets();

    public abstract List getTicketLabels();

    public abstract void setTicketLabels(List ticketLabels);
}
