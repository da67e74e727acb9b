package app.catalog;

import app.order.model.PtuDraft;

import K4.l_2;

import L4.m_2;
import L4.n_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import y4.o_2;

import pl.torrevex.domain.model.Ptu;

final class PtuIdMapper extends n_2 implements l_2 {

    public static final PtuIdMapper INSTANCE = new PtuIdMapper();

    PtuIdMapper() {
        super(1);
    }

    /**
     * Converts each stored PtuDraft to a Ptu, one to one and in input order. An empty list gives
     * an empty result.
     */
    public final List ptuIds(List<PtuDraft> ptu) {
        m_2.g(ptu, "ptu");
        final Iterable<PtuDraft> drafts = ((Iterable) ptu);
        final Collection destination = new ArrayList(o_2.u(drafts, 10));
        for (PtuDraft item : drafts) {
            final Ptu result = item.toPtu();
            destination.add(result);
        }
        return (List) destination;
    }

    @Override
    public Object m(Object o) {
        return ptuIds((List) o);
    }
}
