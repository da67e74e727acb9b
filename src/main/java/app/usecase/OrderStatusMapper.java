/*
 * Singleton Function1 used as a flatMap step. It reads an order's status string and emits a
 * TicketIntentResult: IsNotAvailable for a fixed set of statuses, and IsAvailable wrapping the
 * order for every other status.
 */
package app.usecase;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.OrderWithTickets;
import pl.torrevex.domain.model.TicketIntentResult;

final class OrderStatusMapper extends Lambda implements Function1 {
    public static final OrderStatusMapper INSTANCE = new OrderStatusMapper();

    OrderStatusMapper() {
        super(1);
    }

    // Refunded or exchanged orders no longer give access to the ticket.
    public final SingleSource mapToTicketIntent(OrderWithTickets it) {
        Intrinsics.checkNotNullParameter(it, "it");
        String status = it.getStatus();
        // Matching is exact and case-sensitive. "refunded" maps to IsNotAvailable, while
        // "Refunded" or any unlisted status such as "paid" falls to the default and yields
        // IsAvailable.
        switch (status) {
            case "carrier_refunded":
            case "refunded":
            case "autorefund":
            case "auto_refunded":
            case "exchanged":
                Single singleJust = Single.just(TicketIntentResult.Order.IsNotAvailable.INSTANCE);
                Intrinsics.checkNotNull(singleJust);
                return singleJust;
            default:
                Single singleJust2 = Single.just(new TicketIntentResult.Order.IsAvailable(it));
                Intrinsics.checkNotNullExpressionValue(singleJust2, "just(...)");
                return singleJust2;
        }
    }

    @Override
    public Object invoke(Object o) {
        return mapToTicketIntent((OrderWithTickets) o);
    }
}
