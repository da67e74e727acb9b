package app.catalog;

import K4.u_2;

import L4.m_2;
import L4.n_2;

/**
 * Combiner for the seven first-round delete results. The values are ignored and the result is
 * always true.
 */
final class ConstantTrueSeven extends n_2 implements u_2 {

    public static final ConstantTrueSeven INSTANCE = new ConstantTrueSeven();

    ConstantTrueSeven() {
        super(7);
    }

    public final Boolean allTrue(Integer p1, Integer p2, Integer p3, Integer p4, Integer p5, Integer p6, Integer p7) {
        m_2.g(p1, "<anonymous parameter 0>");
        m_2.g(p2, "<anonymous parameter 1>");
        m_2.g(p3, "<anonymous parameter 2>");
        m_2.g(p4, "<anonymous parameter 3>");
        m_2.g(p5, "<anonymous parameter 4>");
        m_2.g(p6, "<anonymous parameter 5>");
        m_2.g(p7, "<anonymous parameter 6>");
        return true;
    }

    /**
     * A non-Integer argument throws ClassCastException and fails the zip.
     */
    @Override
    public Object r(Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7) {
        return allTrue((Integer) o1, (Integer) o2, (Integer) o3, (Integer) o4, (Integer) o5, (Integer) o6,
                (Integer) o7);
    }
}
