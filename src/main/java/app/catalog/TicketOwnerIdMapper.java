/*
 * Converts stored TicketOwnerSnapshot rows into domain TicketOwner objects, one per row and in
 * input order. OrderService.loadTicketOwnersOf applies it to the fetched owners of an order.
 */
package app.catalog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.order.model.TicketOwnerSnapshot;

import pl.torrevex.domain.model.TicketOwner;

final class TicketOwnerIdMapper extends Lambda implements Function1 {

    public static final TicketOwnerIdMapper INSTANCE = new TicketOwnerIdMapper();

    TicketOwnerIdMapper() {
        super(1);
    }

    public final List toOwnerIds(List<TicketOwnerSnapshot> ticketOwners) {
        Intrinsics.checkNotNullParameter(ticketOwners, "ticketOwners");
        final Iterable<TicketOwnerSnapshot> owners = ((Iterable) ticketOwners);
        // Presized from the input's size, or 10 when it is not a Collection. An exception thrown
        // here is caught by onErrorReturn in loadTicketOwnersOf, which turns it into an empty
        // owner list.
        final Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(owners, 10));
        for (TicketOwnerSnapshot item : owners) {
            final TicketOwner result = item.toTicketOwner();
            destination.add(result);
        }
        return (List) destination;
    }

    @Override
    public Object invoke(Object o) {
        return toOwnerIds((List) o);
    }
}
