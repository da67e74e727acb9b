/*
 * Stateless one-argument function that discards a loaded OrderWithTickets and returns the shared
 * NoMessage notification. ResolveServiceMessageUseCase uses its INSTANCE for the ReloadOrder
 * branch.
 */
package app.domain.usecases;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.Notification;
import pl.torrevex.domain.model.OrderWithTickets;

final class NoMessageOrderMapper extends Lambda implements Function1 {
    public static final NoMessageOrderMapper INSTANCE = new NoMessageOrderMapper();

    NoMessageOrderMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object p0) {
        return noMessage((OrderWithTickets) p0);
    }

    public final Notification.NoMessage noMessage(OrderWithTickets it) {
        // The order's contents are never read; any non-null order gives NoMessage.
        Intrinsics.checkNotNullParameter(it, "it");
        return Notification.NoMessage.INSTANCE;
    }
}
