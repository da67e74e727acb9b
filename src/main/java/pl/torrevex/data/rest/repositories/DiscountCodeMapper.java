package pl.torrevex.data.rest.repositories;

import K4.l_2;

import L4.m_2;
import L4.n_2;

import pl.torrevex.data.rest.model.DiscountCodeJson;
import pl.torrevex.domain.model.DiscountCode;

/**
 * Stateless mapper from DiscountCodeJson to DiscountCode; the one INSTANCE is shared by every
 * call.
 */
final class DiscountCodeMapper extends n_2 implements l_2 {
    public static final DiscountCodeMapper INSTANCE = new DiscountCodeMapper();

    public final DiscountCode mapToDomain(DiscountCodeJson it) {
        m_2.g(it, "it");
        return it.toDomain();
    }

    /**
     * Any other input type throws ClassCastException.
     */
    @Override
    public Object m(Object value) {
        return mapToDomain((DiscountCodeJson) value);
    }

    DiscountCodeMapper() {
        super(1);
    }
}
