package pl.torrevex.data.rest.repositories;

import K4.l_2;

import L4.m_2;
import L4.n_2;

import pl.torrevex.data.rest.model.EServiceNewCardResponseJson;

final class EServiceCardTokenMapper extends n_2 implements l_2 {
    public static final EServiceCardTokenMapper INSTANCE = new EServiceCardTokenMapper();

    EServiceCardTokenMapper() {
        super(1);
    }

    public final String toCardToken(EServiceNewCardResponseJson it) {
        m_2.g(it, "it");
        return it.toDomain();
    }

    @Override
    public Object m(Object obj) {
        return toCardToken((EServiceNewCardResponseJson) obj);
    }
}
