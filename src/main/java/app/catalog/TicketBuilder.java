package app.catalog;

import app.order.model.TicketSnapshot;

import K4.q_2;

import L4.m_2;
import L4.n_2;

import java.util.List;

import pl.torrevex.domain.model.Extra;
import pl.torrevex.domain.model.Ptu;
import pl.torrevex.domain.model.Section;
import pl.torrevex.domain.model.Ticket;

/**
 * Builds one Ticket from its stored snapshot plus the loaded PTUs, extras and sections. regioCard
 * comes from the owning order and is fixed per instance.
 */
final class TicketBuilder extends n_2 implements q_2 {

    private final TicketSnapshot snapshot;

    private final boolean regioCard;

    TicketBuilder(TicketSnapshot snapshot, boolean regioCard) {
        super(3);

        this.snapshot = snapshot;
        this.regioCard = regioCard;
    }

    public final Ticket buildTicket(List<Ptu> ptu, List<Extra> extras, List<Section> sections) {
        m_2.g(ptu, "ptu");
        m_2.g(extras, "extras");
        m_2.g(sections, "sections");
        return ((Ticket) this.snapshot.toTicket(this.regioCard, ptu, extras, sections));
    }

    /**
     * Arguments arrive in zip order: PTUs, extras, sections.
     */
    @Override
    public Object i(Object o1, Object o2, Object o3) {
        return buildTicket((List) o1, (List) o2, (List) o3);
    }
}
