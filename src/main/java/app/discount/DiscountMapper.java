/*
 * Wraps EditableDiscount.toDiscount as a one-argument function with one shared instance, which
 * DiscountRepository applies to the item getById emits; a null argument is rejected before
 * conversion.
 */
package app.discount;

import app.model2.EditableDiscount;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.Discount;

final class DiscountMapper extends Lambda implements Function1 {

    public static final DiscountMapper INSTANCE = new DiscountMapper();

    DiscountMapper() {
        super(1);
    }

    public final Discount toDiscount(EditableDiscount it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.toDiscount();
    }

    @Override
    public Object invoke(Object obj) {
        return toDiscount((EditableDiscount) obj);
    }
}
