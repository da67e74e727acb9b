package pl.torrevex.data.rest.repositories;

import K4.l_2;

import L4.m_2;
import L4.n_2;

import pl.torrevex.data.rest.model.PaymentJson;
import pl.torrevex.domain.model.Payment;

final class PaymentJsonMapper extends n_2 implements l_2 {
    public static final PaymentJsonMapper INSTANCE = new PaymentJsonMapper();

    PaymentJsonMapper() {
        super(1);
    }

    public final Payment toPayment(PaymentJson it) {
        m_2.g(it, "it");
        return it.toDomain();
    }

    @Override
    public Object m(Object obj) {
        return toPayment((PaymentJson) obj);
    }
}
