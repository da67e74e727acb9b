/*
 * Classifies a notification data map into a ServiceMessageType by asking the companion's
 * predicates in a fixed order and building the message through NotificationMessageFactory. The
 * first predicate that matches wins, so a map that satisfies several checks becomes
 * RenewSeasonTicket before GetOrder, and GetOrder before ReloadOrder. A map that matches none is
 * wrapped as Unknown along with the data itself.
 */
package app.usecase;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import pl.torrevex.domain.model.ServiceMessageType;

import app.links.NotificationMessageFactory;
import app.usecase2.UseCase;

public final class ServiceMessageCreator implements UseCase<ServiceMessageType> {
    private final Map<String, String> data;
    private final NotificationMessageFactory notificationMessageFactory;

    public ServiceMessageCreator(Map<String, String> data, NotificationMessageFactory notificationMessageFactory) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(notificationMessageFactory, "notificationMessageFactory");
        this.data = data;
        this.notificationMessageFactory = notificationMessageFactory;
    }

    @Override
    public ServiceMessageType execute() {
        ServiceMessageType.Companion companion = ServiceMessageType.Companion;
        Long orderId;
        // For ReloadOrder, the id is buildText's result parsed as a long. Text "42" gives 42,
        // while non-numeric text such as "abc", or a number too large for a long, gives 0.
        return companion.isSeasonTicketRenewAction(this.data) ? new ServiceMessageType.RenewSeasonTicket(this.notificationMessageFactory.createRenewSeasonTicket(this.data)) : companion.isOrderNotificationAction(this.data) ? new ServiceMessageType.GetOrder(this.notificationMessageFactory.createGetTicket(this.data)) : companion.isReloadOrderAction(this.data) ? new ServiceMessageType.ReloadOrder((orderId = StringsKt.toLongOrNull(this.notificationMessageFactory.buildText(this.data))) != null ? orderId.longValue() : 0L) : new ServiceMessageType.Unknown(this.data);
    }
}
