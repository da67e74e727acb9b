/*
 * Resolves a notification message into a Single of TicketIntentResult. For GetTicket it builds an
 * order use case through the injected function, runs it, and passes the emitted order to
 * OrderStatusMapper, which decides whether the ticket is available. For RenewSeasonTicket it emits
 * RenewSeason with the message's order id at once, with no lookup. Any other message type throws.
 */
package app.usecase;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import pl.torrevex.domain.model.Notification;
import pl.torrevex.domain.model.TicketIntentResult;

import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;
import app.usecase2.UseCase;

public final class GetOrderTicketIntentUseCase extends SingleUseCase {
    /**
     * Takes an order id and returns a UseCase whose execute yields a Single of the order. The
     * casts in createSingle depend on both of these holding.
     */
    private final Function1 getOrderUseCase;
    private final Notification.Message notificationMessage;

    public GetOrderTicketIntentUseCase(Function1 getOrderUseCase, Notification.Message notificationMessage, SingleProvider executionThread, SingleFactory postExecutionThread) {
        Intrinsics.checkNotNullParameter(getOrderUseCase, "getOrderUseCase");
        Intrinsics.checkNotNullParameter(notificationMessage, "notificationMessage");
        Intrinsics.checkNotNullParameter(executionThread, "executionThread");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        super(executionThread, postExecutionThread);
        this.getOrderUseCase = getOrderUseCase;
        this.notificationMessage = notificationMessage;
    }

    /**
     * Adapts a Kotlin Function1 to the SingleSource that flatMap expects; if the function returns
     * anything other than a SingleSource, the cast fails.
     */
    private static final SingleSource invokeMapper(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (SingleSource) function.invoke(p0);
    }

    @Override
    protected Single createSingle() {
        Notification.Message message = this.notificationMessage;
        if (message instanceof Notification.Message.GetTicket) {
            // The order use case is created and its execute called while createSingle runs, not
            // later on subscription.
            Single singleOrder = (Single) ((UseCase) this.getOrderUseCase.invoke(((Notification.Message.GetTicket) message).getOrderId())).execute();
            Function1 orderStatusMapper = OrderStatusMapper.INSTANCE;
            Single singleFlatMap = singleOrder.flatMap(o -> invokeMapper(orderStatusMapper, o));
            Intrinsics.checkNotNullExpressionValue(singleFlatMap, "flatMap(...)");
            return singleFlatMap;
        }
        // Any message other than GetTicket or RenewSeasonTicket ends in
        // NoWhenBranchMatchedException.
        if (!(message instanceof Notification.Message.RenewSeasonTicket)) {
            throw new NoWhenBranchMatchedException();
        }
        Single singleJust = Single.just(new TicketIntentResult.RenewSeason(((Notification.Message.RenewSeasonTicket) message).getOrderId()));
        Intrinsics.checkNotNullExpressionValue(singleJust, "just(...)");
        return singleJust;
    }
}
