package pl.torrevex.data.rest.repositories;

import K4.l_2;

import L4.m_2;
import L4.n_2;

import pl.torrevex.data.rest.model.PaymentCardJson;
import pl.torrevex.domain.model.PaymentCard;

final class PaymentCardMapper extends n_2 implements l_2 {
    public static final PaymentCardMapper INSTANCE = new PaymentCardMapper();

    PaymentCardMapper() {
        super(1);
    }

    public final PaymentCard toPaymentCard(PaymentCardJson it) {
        m_2.g(it, "it");
        return it.toDomain();
    }

    @Override
    public Object m(Object obj) {
        return toPaymentCard((PaymentCardJson) obj);
    }
}
