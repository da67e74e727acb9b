package app.catalog;

import K4.p_2;

import L4.m_2;
import L4.n_2;

/**
 * Two-argument combiner that ignores both Integer values and always returns true.
 */
final class ConstantTruePair extends n_2 implements p_2 {

    public static final ConstantTruePair INSTANCE = new ConstantTruePair();

    ConstantTruePair() {
        super(2);
    }

    public final Boolean allTrue(Integer p1, Integer p2) {
        m_2.g(p1, "<anonymous parameter 0>");
        m_2.g(p2, "<anonymous parameter 1>");
        return true;
    }

    @Override
    public Object j(Object o1, Object o2) {
        return allTrue((Integer) o1, (Integer) o2);
    }
}
