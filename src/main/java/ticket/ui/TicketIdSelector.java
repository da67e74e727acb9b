/*
 * Kotlin function object that addTicket passes to SequencesKt.mapNotNull to turn ticket-container
 * children into ticket ids, so views without a ticket drop out. It keeps no state, so a single
 * shared instance serves every call.
 */
package ticket.ui;

import app.ticketlist.TicketView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import pl.torrevex.domain.model.Ticket;

// Maps a child view to the id of the ticket it shows, or null.
final class TicketIdSelector extends Lambda implements Function1 {
    public static final TicketIdSelector INSTANCE = new TicketIdSelector();

    TicketIdSelector() {
        // Arity 1 tells the Kotlin runtime this function takes one argument.
        super(1);
    }

    public final Long invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Long id = null;
        TicketView ticketView = it instanceof TicketView ? (TicketView)it : null;
        if (ticketView != null) {
            Ticket ticket = ticketView.getTicket();
            if (ticket != null) {
                id = ticket.getId();
            }
        }

        return id;
    }

    /**
     * Generic bridge the Kotlin sequence code calls; it casts to View, so any other argument type
     * throws ClassCastException.
     */
    @Override
    public Object invoke(Object o) {
        return invoke((View) o);
    }
}
