/*
 * Copies a looked-up brand onto the TimetablePosition captured at construction, mutating that
 * position in place. invoke casts its argument to EditableBrand, applies it and returns Unit.
 */
package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model2.EditableBrand;

import pl.torrevex.domain.model.TimetablePosition;

import kotlin.Unit;

final class BrandAssigner extends Lambda implements Function1 {
    final TimetablePosition position;

    public final void assignBrand(EditableBrand brand) {
        Intrinsics.checkNotNullParameter(brand, "brand");
        // Brands with an id of 0 or below are skipped, which leaves the position's current brand
        // as it was.
        if (brand.getId() > 0) {
            position.setBrand(brand.toBrand());
        }
    }

    @Override
    public Object invoke(Object value) {
        assignBrand((EditableBrand) value);
        return Unit.INSTANCE;
    }

    BrandAssigner(TimetablePosition position) {
        super(1);
        this.position = position;
    }
}
