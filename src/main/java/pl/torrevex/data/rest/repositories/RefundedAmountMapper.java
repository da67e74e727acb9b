/*
 * Pulls the refunded amount string out of a cancel-order response for
 * OrderRepositoryImpl.deleteClient, through one shared function object.
 */
package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.data.rest.model.RefundResponseJson;

final class RefundedAmountMapper extends Lambda implements Function1 {
    public static final RefundedAmountMapper instance = new RefundedAmountMapper();

    @Override
    public Object invoke(Object p1) {
        return mapRefundedAmountJson((RefundResponseJson) p1);
    }

    RefundedAmountMapper() {
        super(1);
    }

    public final String mapRefundedAmountJson(RefundResponseJson it) {
        Intrinsics.checkNotNullParameter(it, "it");
        String refundedAmount = it.getRefundedAmount();
        // Substitutes an empty string for a null amount, since RxJava's map does not accept a null
        // result.
        return refundedAmount == null ? "" : refundedAmount;
    }
}
