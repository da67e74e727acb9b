package app.catalog;

import app.order.model.SectionDraft;

import K4.l_2;

import L4.m_2;
import L4.n_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import y4.o_2;

import pl.torrevex.domain.model.Section;

final class SectionIdMapper extends n_2 implements l_2 {

    public static final SectionIdMapper INSTANCE = new SectionIdMapper();

    SectionIdMapper() {
        super(1);
    }

    /**
     * Converts each stored SectionDraft to a Section, one to one and in input order. An empty list
     * gives an empty result.
     */
    public final List sectionIds(List<SectionDraft> sections) {
        m_2.g(sections, "sections");
        final Iterable<SectionDraft> drafts = ((Iterable) sections);
        final Collection destination = new ArrayList(o_2.u(drafts, 10));
        for (SectionDraft item : drafts) {
            final Section result = item.toSection();
            destination.add(result);
        }
        return (List) destination;
    }

    @Override
    public Object m(Object o) {
        return sectionIds((List) o);
    }
}
