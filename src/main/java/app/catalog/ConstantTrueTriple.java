package app.catalog;

import K4.q_2;

import L4.m_2;
import L4.n_2;

import java.util.List;

/**
 * Combiner for saveOrder: expects a Boolean, a List and a Long, ignores them and always returns
 * true.
 */
final class ConstantTrueTriple extends n_2 implements q_2 {

    public static final ConstantTrueTriple INSTANCE = new ConstantTrueTriple();

    ConstantTrueTriple() {
        super(3);
    }

    public final Boolean allTrue(Boolean p1, List p2, Long p3) {
        m_2.g(p1, "<anonymous parameter 0>");
        m_2.g(p2, "<anonymous parameter 1>");
        m_2.g(p3, "<anonymous parameter 2>");
        return true;
    }

    @Override
    public Object i(Object o1, Object o2, Object o3) {
        return allTrue((Boolean) o1, (List) o2, (Long) o3);
    }
}
