package pl.torrevex.data.rest.repositories;

import K4.l_2;

import L4.m_2;
import L4.n_2;

import pl.torrevex.data.rest.model.DeleteDiscountCodeJson;
import pl.torrevex.domain.model.DeleteDiscountCode;

/**
 * Stateless mapper from DeleteDiscountCodeJson to DeleteDiscountCode; the one INSTANCE is shared
 * by every call.
 */
final class DeleteDiscountCodeMapper extends n_2 implements l_2 {
    public static final DeleteDiscountCodeMapper INSTANCE = new DeleteDiscountCodeMapper();

    public final DeleteDiscountCode mapToDomain(DeleteDiscountCodeJson it) {
        m_2.g(it, "it");
        return it.toDomain();
    }

    /**
     * Any other input type throws ClassCastException.
     */
    @Override
    public Object m(Object value) {
        return mapToDomain((DeleteDiscountCodeJson) value);
    }

    DeleteDiscountCodeMapper() {
        super(1);
    }
}
