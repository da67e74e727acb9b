package app.orders;

import java.util.List;

import K4.l_2;

import L4.m_2;
import L4.n_2;

/**
 * Ignores the list of active orders, even an empty one, and emits the amount given at
 * construction.
 */
final class ActiveOrdersMapper extends n_2 implements l_2 {
    final String refundedAmount;

	ActiveOrdersMapper(String refundedAmount) {
        super(1);
        this.refundedAmount = refundedAmount;
    }

    public final String constantString(List it) {
        m_2.g(it, "it");
        return refundedAmount;
    }

    @Override
    public Object m(Object o) {
        return constantString((List) o);
    }
}
