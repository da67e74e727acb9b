/*
 * Pairs a fixed order list, captured at construction, with each list it receives, giving
 * Pair(orders, list).
 */
package app.orders;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.Pair;

final class PairOrdersWithDiscounts extends Lambda implements Function1 {
    /**
     * Shared as given and not copied, so any later change to this list shows in every pair.
     */
    final List orders;

    PairOrdersWithDiscounts(List list) {
        super(1);
        this.orders = list;
    }

    public final Pair pairWithOrders(List list) {
        Intrinsics.checkNotNullParameter(list, "it");
        return new Pair(orders, list);
    }

    @Override
    public Object invoke(Object o) {
        return pairWithOrders((List) o);
    }
}
