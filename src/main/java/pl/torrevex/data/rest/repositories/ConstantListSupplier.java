package pl.torrevex.data.rest.repositories;

import K4.l_2;

import L4.m_2;
import L4.n_2;

import java.util.List;

/**
 * Ignores the zipped results and always returns the same list it was built with.
 */
final class ConstantListSupplier extends n_2 implements l_2 {
    final List list;

    public final List returnList(Object[] it) {
        m_2.g(it, "it");
        return list;
    }

    @Override
    public Object m(Object value) {
        return returnList((Object[]) value);
    }

    ConstantListSupplier(List list) {
        super(1);
        this.list = list;
    }
}
