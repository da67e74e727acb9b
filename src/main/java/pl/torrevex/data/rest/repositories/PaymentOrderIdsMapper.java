/*
 * Singleton Function1 that takes a PaymentResponseJson and returns getOrderIds(), substituting
 * Kotlin's empty list when that is null, so the emitted list is never null. invoke casts its
 * argument, and a null response fails the not-null check.
 */
package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import pl.torrevex.data.rest.model.PaymentResponseJson;

import kotlin.collections.CollectionsKt;

final class PaymentOrderIdsMapper extends Lambda implements Function1 {
    public static final PaymentOrderIdsMapper INSTANCE = new PaymentOrderIdsMapper();

    PaymentOrderIdsMapper() {
        super(1);
    }

    public final List getOrderIdsOrEmpty(PaymentResponseJson it) {
        Intrinsics.checkNotNullParameter(it, "it");
        List<Long> orderIds = it.getOrderIds();
        return orderIds == null ? CollectionsKt.emptyList() : orderIds;
    }

    @Override
    public Object invoke(Object obj) {
        return getOrderIdsOrEmpty((PaymentResponseJson) obj);
    }
}
