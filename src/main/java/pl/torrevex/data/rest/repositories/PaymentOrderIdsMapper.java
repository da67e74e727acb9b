package pl.torrevex.data.rest.repositories;

import K4.l_2;

import L4.m_2;
import L4.n_2;

import java.util.List;

import pl.torrevex.data.rest.model.PaymentResponseJson;

import y4.o_2;

/**
 * Same as OrderIdsMapper, but used for BLIK code status replies. Null ids are replaced rather than
 * passed on.
 */
final class PaymentOrderIdsMapper extends n_2 implements l_2 {
    public static final PaymentOrderIdsMapper INSTANCE = new PaymentOrderIdsMapper();

    PaymentOrderIdsMapper() {
        super(1);
    }

    public final List getOrderIdsOrEmpty(PaymentResponseJson it) {
        m_2.g(it, "it");
        List<Long> orderIds = it.getOrderIds();
        return orderIds == null ? o_2.k() : orderIds;
    }

    @Override
    public Object m(Object obj) {
        return getOrderIdsOrEmpty((PaymentResponseJson) obj);
    }
}
