package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.data.rest.model.DeleteDiscountCodeJson;
import pl.torrevex.domain.model.DeleteDiscountCode;

/**
 * Stateless mapper from DeleteDiscountCodeJson to DeleteDiscountCode; the one INSTANCE is shared
 * by every call.
 */
final class DeleteDiscountCodeMapper extends Lambda implements Function1 {
    public static final DeleteDiscountCodeMapper INSTANCE = new DeleteDiscountCodeMapper();

    public final DeleteDiscountCode mapToDomain(DeleteDiscountCodeJson it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.toDomain();
    }

    /**
     * Any other input type throws ClassCastException.
     */
    @Override
    public Object invoke(Object value) {
        return mapToDomain((DeleteDiscountCodeJson) value);
    }

    DeleteDiscountCodeMapper() {
        super(1);
    }
}
