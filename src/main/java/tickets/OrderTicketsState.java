package tickets;

import java.io.Serializable;

import pl.torrevex.domain.model.OrderWithTickets;

/**
 * The argument of the ticket screens (details and menu, under "ticketDtoTag"): one order with its
 * tickets, whether it was opened from the archive, and whether a user was signed in.
 */
public final class OrderTicketsState implements Serializable {
    private final OrderWithTickets orderWithTickets;
    private final boolean isArchive;
    private final boolean isUserLoggedIn;

    public OrderTicketsState(OrderWithTickets orderWithTickets, boolean isArchive, boolean isUserLoggedIn) {
        this.orderWithTickets = orderWithTickets;
        this.isArchive = isArchive;
        this.isUserLoggedIn = isUserLoggedIn;
    }

    public final OrderWithTickets getOrderWithTickets() {
        return orderWithTickets;
    }

    public final boolean isArchive() {
        return isArchive;
    }

    public final boolean isUserLoggedIn() {
        return isUserLoggedIn;
    }
}
