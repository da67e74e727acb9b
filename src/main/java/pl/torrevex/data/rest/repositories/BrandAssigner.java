package pl.torrevex.data.rest.repositories;

import K4.l_2;

import L4.m_2;
import L4.n_2;

import app.model2.EditableBrand;

import pl.torrevex.domain.model.TimetablePosition;

import x4.q_2;

/**
 * Sets one position's brand from a looked-up brand, changing that position in place.
 */
final class BrandAssigner extends n_2 implements l_2 {
    final TimetablePosition position;

    public final void assignBrand(EditableBrand brand) {
        m_2.g(brand, "brand");
        // Ids of zero or below leave the position's current brand untouched.
        if (brand.getId() > 0) {
            position.setBrand(brand.toBrand());
        }
    }

    @Override
    public Object m(Object value) {
        assignBrand((EditableBrand) value);
        return q_2.a;
    }

    BrandAssigner(TimetablePosition position) {
        super(1);
        this.position = position;
    }
}
