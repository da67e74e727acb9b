package app.catalog;

import K4.r_2;

import L4.m_2;
import L4.n_2;

/**
 * Combiner for the four second-round delete results; the Integer values are ignored and the result
 * is always true.
 */
final class ConstantTrueQuad extends n_2 implements r_2 {

    public static final ConstantTrueQuad INSTANCE = new ConstantTrueQuad();

    ConstantTrueQuad() {
        super(4);
    }

    public final Boolean allTrue(Integer p1, Integer p2, Integer p3, Integer p4) {
        m_2.g(p1, "<anonymous parameter 0>");
        m_2.g(p2, "<anonymous parameter 1>");
        m_2.g(p3, "<anonymous parameter 2>");
        m_2.g(p4, "<anonymous parameter 3>");
        return true;
    }

    @Override
    public Object v(Object o1, Object o2, Object o3, Object o4) {
        return allTrue((Integer) o1, (Integer) o2, (Integer) o3, (Integer) o4);
    }
}
