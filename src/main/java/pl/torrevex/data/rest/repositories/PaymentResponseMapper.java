package pl.torrevex.data.rest.repositories;

import K4.l_2;

import L4.m_2;
import L4.n_2;

import pl.torrevex.data.rest.model.PaymentResponseJson;
import pl.torrevex.domain.model.PaymentResponse;

final class PaymentResponseMapper extends n_2 implements l_2 {
    public static final PaymentResponseMapper INSTANCE = new PaymentResponseMapper();

    PaymentResponseMapper() {
        super(1);
    }

    public final PaymentResponse toPaymentResponse(PaymentResponseJson it) {
        m_2.g(it, "it");
        return it.toDomain();
    }

    @Override
    public Object m(Object obj) {
        return toPaymentResponse((PaymentResponseJson) obj);
    }
}
