/*
 * One-argument function that ignores the loaded order and returns the GetTicket notification held
 * by the service message type it was built with. ResolveServiceMessageUseCase maps an order Single
 * through it.
 */
package app.domain.usecases;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.Notification;
import pl.torrevex.domain.model.OrderWithTickets;
import pl.torrevex.domain.model.ServiceMessageType;

final class GetOrderTicketMapper extends Lambda implements Function1 {
    final ServiceMessageType type;

    GetOrderTicketMapper(ServiceMessageType type) {
        // Arity 1 matches Function1.
        super(1);
        this.type = type;
    }

    @Override
    public Object invoke(Object p0) {
        return getTicketMessage((OrderWithTickets) p0);
    }

    public final Notification.Message.GetTicket getTicketMessage(OrderWithTickets it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The cast requires the stored type to be a GetOrder; any other subtype throws
        // ClassCastException here. The order only has to be non-null.
        return ((ServiceMessageType.GetOrder) type).getNotificationMessage();
    }
}
