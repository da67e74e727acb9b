/*
 * Base for the state the ticket presenter reads: an order with its tickets and two permission
 * flags passed at construction. The presenter reads the order and the editable flag through the
 * abstract getters, which subclasses supply. ViewMode tells the view which presentation of a
 * connection to open.
 */
package ticket.presentation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import pl.torrevex.domain.model.OrderWithTickets;

public abstract class TicketsPresentationModel implements Serializable {
    /**
     * MAP and DETAILS are chosen by onInteraction from ShowMap and ShowDetails and passed
     * unchanged to TicketsView.openConnection.
     */
    public enum ViewMode {
        MAP, DETAILS;

        private static final EnumEntries<ViewMode> entries = EnumEntriesKt.enumEntries(values());
    }

    private final OrderWithTickets orderWithTickets;
    private final boolean canCancel;
    private final boolean canEdit;

    public TicketsPresentationModel(OrderWithTickets orderWithTickets, boolean canCancel, boolean canEdit) {
        // The order must be non-null; the two flags are stored as given.
        Intrinsics.checkNotNullParameter(orderWithTickets, "orderWithTickets");
        this.orderWithTickets = orderWithTickets;
        this.canCancel = canCancel;
        this.canEdit = canEdit;
    }

    public abstract boolean isEditable();

    public abstract OrderWithTickets getOrderWithTickets();

}
