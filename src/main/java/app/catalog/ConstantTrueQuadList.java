package app.catalog;

import K4.r_2;

import L4.m_2;
import L4.n_2;

import java.util.List;

/**
 * Combiner for one ticket's save: three Lists from the child saves and a Long from the ticket
 * save. Values are ignored and the result is always true.
 */
final class ConstantTrueQuadList extends n_2 implements r_2 {

    public static final ConstantTrueQuadList INSTANCE = new ConstantTrueQuadList();

    ConstantTrueQuadList() {
        super(4);
    }

    public final Boolean allTrue(List p1, List p2, List p3, Long p4) {
        m_2.g(p1, "<anonymous parameter 0>");
        m_2.g(p2, "<anonymous parameter 1>");
        m_2.g(p3, "<anonymous parameter 2>");
        m_2.g(p4, "<anonymous parameter 3>");
        return true;
    }

    @Override
    public Object v(Object o1, Object o2, Object o3, Object o4) {
        return allTrue((List) o1, (List) o2, (List) o3, (Long) o4);
    }
}
