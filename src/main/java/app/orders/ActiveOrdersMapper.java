/*
 * Function that ignores the List it receives and returns the string captured at construction, so
 * the active-orders step re-emits the string from deleteClient.
 */
package app.orders;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ActiveOrdersMapper extends Lambda implements Function1 {
    final String refundedAmount;

	ActiveOrdersMapper(String refundedAmount) {
        super(1);
        this.refundedAmount = refundedAmount;
    }

    public final String constantString(List it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return refundedAmount;
    }

    @Override
    public Object invoke(Object o) {
        return constantString((List) o);
    }
}
