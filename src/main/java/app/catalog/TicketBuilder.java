/*
 * Builds one domain Ticket from a stored TicketSnapshot plus its PTU, extras and sections.
 * OrderService.buildTicketOf fetches these concurrently and passes them in that order.
 */
package app.catalog;

import app.order.model.TicketSnapshot;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import pl.torrevex.domain.model.Extra;
import pl.torrevex.domain.model.Ptu;
import pl.torrevex.domain.model.Section;
import pl.torrevex.domain.model.Ticket;

final class TicketBuilder extends Lambda implements Function3 {

    private final TicketSnapshot snapshot;

    /**
     * Passed through unchanged to toTicket. OrderService takes it from the order's draft, so every
     * ticket of one order gets the same value.
     */
    private final boolean regioCard;

    TicketBuilder(TicketSnapshot snapshot, boolean regioCard) {
        super(3);

        this.snapshot = snapshot;
        this.regioCard = regioCard;
    }

    /**
     * All three lists must be non-null; any of them may be empty when the ticket has no such rows.
     */
    public final Ticket buildTicket(List<Ptu> ptu, List<Extra> extras, List<Section> sections) {
        Intrinsics.checkNotNullParameter(ptu, "ptu");
        Intrinsics.checkNotNullParameter(extras, "extras");
        Intrinsics.checkNotNullParameter(sections, "sections");
        return ((Ticket) this.snapshot.toTicket(this.regioCard, ptu, extras, sections));
    }

    @Override
    public Object invoke(Object o1, Object o2, Object o3) {
        return buildTicket((List) o1, (List) o2, (List) o3);
    }
}
