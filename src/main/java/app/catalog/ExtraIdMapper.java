package app.catalog;

import app.order.model.ExtraDraft;

import K4.l_2;

import L4.m_2;
import L4.n_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import y4.o_2;

import pl.torrevex.domain.model.Extra;

final class ExtraIdMapper extends n_2 implements l_2 {

    public static final ExtraIdMapper INSTANCE = new ExtraIdMapper();

    ExtraIdMapper() {
        super(1);
    }

    /**
     * Converts each stored ExtraDraft to an Extra, one to one and in input order. An empty list
     * gives an empty result.
     */
    public final List extraIds(List<ExtraDraft> extras) {
        m_2.g(extras, "extras");
        final Iterable<ExtraDraft> drafts = ((Iterable) extras);
        final Collection destination = new ArrayList(o_2.u(drafts, 10));
        for (ExtraDraft item : drafts) {
            final Extra result = item.toExtra();
            destination.add(result);
        }
        return (List) destination;
    }

    @Override
    public Object m(Object o) {
        return extraIds((List) o);
    }
}
