package app.catalog;

import K4.l_2;

import L4.m_2;
import L4.n_2;

/**
 * Array combiner for the per-ticket saves; it ignores the results and always returns true.
 */
final class ConstantTrueArray extends n_2 implements l_2 {

    public static final ConstantTrueArray INSTANCE = new ConstantTrueArray();

    ConstantTrueArray() {
        super(1);
    }

    public final Boolean allTrue(Object[] l) {
        m_2.g(l, "it");
        return true;
    }

    @Override
    public Object m(Object o) {
        return allTrue((Object[]) o);
    }
}
