package pl.torrevex.data.rest.repositories;

import K4.l_2;

import L4.m_2;
import L4.n_2;

import pl.torrevex.data.rest.model.RegisterP24PaymentCardResponseJson;
import pl.torrevex.domain.model.RegisterP24PaymentCardResponse;

final class RegisterP24ResponseMapper extends n_2 implements l_2 {
    public static final RegisterP24ResponseMapper INSTANCE = new RegisterP24ResponseMapper();

    RegisterP24ResponseMapper() {
        super(1);
    }

    public final RegisterP24PaymentCardResponse toRegisterP24Response(RegisterP24PaymentCardResponseJson it) {
        m_2.g(it, "it");
        return it.toDomain();
    }

    @Override
    public Object m(Object obj) {
        return toRegisterP24Response((RegisterP24PaymentCardResponseJson) obj);
    }
}
