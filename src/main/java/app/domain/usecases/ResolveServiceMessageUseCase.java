/*
 * Turns the current service message into a notification Single. It reads the message type from
 * getServiceMessageTypeUseCase and branches on the subtype. GetOrder and ReloadOrder build an
 * order use case through the getOrderUseCase factory and map its result to GetTicket or NoMessage.
 * RenewSeasonTicket is emitted directly. ReloadDictionaries runs the reload use case and maps its
 * result to NoMessage. Unknown becomes an error Single. The type is read synchronously inside
 * createSingle, not when the result is subscribed.
 */
package app.domain.usecases;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;
import app.usecase2.UseCase;

import io.reactivex.Single;

import kotlin.NoWhenBranchMatchedException;

import pl.torrevex.domain.model.Notification;
import pl.torrevex.domain.model.ServiceMessageType;

public final class ResolveServiceMessageUseCase extends SingleUseCase {
    /**
     * Takes an order or ticket id and returns a use case whose execute result is cast to a Single
     * of the order.
     */
    private final Function1 getOrderUseCase;
    /**
     * Takes no argument and returns a use case whose execute result is cast to a Single; its
     * emitted value is only mapped to NoMessage.
     */
    private final Function0 reloadDictionaries;
    /**
     * Its execute result is cast to ServiceMessageType, so anything else throws ClassCastException
     * at the start of createSingle.
     */
    private final UseCase getServiceMessageTypeUseCase;

    public ResolveServiceMessageUseCase(
            Function1 getOrderUseCase,
            Function0 reloadDictionaries,
            UseCase getServiceMessageTypeUseCase,
            SingleProvider executionThread,
            SingleFactory postExecutionThread
    ) {
        super(executionThread, postExecutionThread);
        Intrinsics.checkNotNullParameter(getOrderUseCase, "getOrderUseCase");
        Intrinsics.checkNotNullParameter(reloadDictionaries, "reloadDictionaries");
        Intrinsics.checkNotNullParameter(getServiceMessageTypeUseCase, "getServiceMessageTypeUseCase");
        Intrinsics.checkNotNullParameter(executionThread, "executionThread");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        this.getOrderUseCase = getOrderUseCase;
        this.reloadDictionaries = reloadDictionaries;
        this.getServiceMessageTypeUseCase = getServiceMessageTypeUseCase;
    }

    /**
     * Each of these three helpers invokes a mapper with a non-null value and casts the result to
     * the class its branch expects; a mismatch throws ClassCastException inside the map.
     */
    private static final Notification.Message.GetTicket mapGetTicket(Function1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (Notification.Message.GetTicket) mapper.invoke(value);
    }

    private static final Notification.NoMessage mapNoMessageOrder(Function1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (Notification.NoMessage) mapper.invoke(value);
    }

    private static final Notification.NoMessage mapNoMessageDictionaries(Function1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (Notification.NoMessage) mapper.invoke(value);
    }

    @Override
    protected Single createSingle() {
        // If execute throws, the exception leaves createSingle directly instead of arriving as an
        // error of the returned Single.
        ServiceMessageType messageType = (ServiceMessageType)this.getServiceMessageTypeUseCase.execute();
        Single result;
        if (messageType instanceof ServiceMessageType.GetOrder) {
            // The order id comes from the GetOrder notification message; a new order use case is
            // created and executed on every call.
            Single orderSingle = (Single)((UseCase)this.getOrderUseCase.invoke(((ServiceMessageType.GetOrder)messageType).getNotificationMessage().getOrderId())).execute();
            // The mapper keeps messageType, so the emitted GetTicket is the message already inside
            // the type. The order only decides whether it is emitted: an order error stays the
            // Single's error.
            Function1 ticketMapper = new GetOrderTicketMapper(messageType);

            Single mapped = orderSingle.map(order -> {
                return (Notification.Message.GetTicket) mapGetTicket(ticketMapper, order);
            });
            Intrinsics.checkNotNullExpressionValue(mapped, "map(...)");
            result = mapped;
        } else if (messageType instanceof ServiceMessageType.ReloadOrder) {
            // ReloadOrder passes getTicketId to the same order factory; the loaded order is
            // discarded and replaced by NoMessage.
            Single orderSingle = (Single)((UseCase)this.getOrderUseCase.invoke(((ServiceMessageType.ReloadOrder)messageType).getTicketId())).execute();
            Function1 orderMapper = NoMessageOrderMapper.INSTANCE;
            Single mapped = orderSingle.map(order -> {
                return (Notification.NoMessage)mapNoMessageOrder(orderMapper, order);
            });
            Intrinsics.checkNotNullExpressionValue(mapped, "map(...)");
            result = mapped;
        } else if (messageType instanceof ServiceMessageType.RenewSeasonTicket) {
            // No loading is needed here; the renewal message carried by the type is emitted as is.
            Single renewSingle = Single.just(((ServiceMessageType.RenewSeasonTicket)messageType).getNotificationMessage());
            Intrinsics.checkNotNullExpressionValue(renewSingle, "just(...)");
            result = renewSingle;
        } else if (messageType instanceof ServiceMessageType.ReloadDictionaries) {
            // Whatever the reload emits is replaced by NoMessage, while a failed reload still
            // reaches the subscriber as an error.
            Single reloadSingle = (Single)((UseCase)this.reloadDictionaries.invoke()).execute();
            Function1 dictionariesMapper = NoMessageDictionariesMapper.INSTANCE;
            result = reloadSingle.map((obj) -> {
               return mapNoMessageDictionaries(dictionariesMapper, obj);
            });
            Intrinsics.checkNotNullExpressionValue(result, "map(...)");
        } else {
            // Unknown is the last accepted subtype. Any other value, including a null type that
            // fails every instanceof, throws NoWhenBranchMatchedException from createSingle.
            if (!(messageType instanceof ServiceMessageType.Unknown)) {
                throw new NoWhenBranchMatchedException();
            }

            java.util.Map<String, String> data = ((ServiceMessageType.Unknown)messageType).getData();
            // Example: data {type=x} gives an error Single whose message is "Unknown message:
            // {type=x}", using the map's toString.
            Single errorSingle = Single.error((Throwable)(new Exception("Unknown message: " + data)));
            Intrinsics.checkNotNullExpressionValue(errorSingle, "error(...)");
            result = errorSingle;
        }

        return result;
    }
}
