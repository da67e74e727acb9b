package pl.torrevex.data.rest.repositories;

import K4.l_2;

import L4.m_2;
import L4.n_2;

import pl.torrevex.data.rest.model.SelectedCardOperatorJson;
import pl.torrevex.domain.model.SelectedCardOperator;

final class SelectedCardOperatorMapper extends n_2 implements l_2 {
    public static final SelectedCardOperatorMapper INSTANCE = new SelectedCardOperatorMapper();

    SelectedCardOperatorMapper() {
        super(1);
    }

    public final SelectedCardOperator toSelectedCardOperator(SelectedCardOperatorJson it) {
        m_2.g(it, "it");
        return it.toDomain();
    }

    @Override
    public Object m(Object obj) {
        return toSelectedCardOperator((SelectedCardOperatorJson) obj);
    }
}
