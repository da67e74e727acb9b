package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.data.rest.model.DiscountCodeJson;
import pl.torrevex.domain.model.DiscountCode;

/**
 * Stateless mapper from DiscountCodeJson to DiscountCode; the one INSTANCE is shared by every
 * call.
 */
final class DiscountCodeMapper extends Lambda implements Function1 {
    public static final DiscountCodeMapper INSTANCE = new DiscountCodeMapper();

    public final DiscountCode mapToDomain(DiscountCodeJson it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.toDomain();
    }

    /**
     * Any other input type throws ClassCastException.
     */
    @Override
    public Object invoke(Object value) {
        return mapToDomain((DiscountCodeJson) value);
    }

    DiscountCodeMapper() {
        super(1);
    }
}
