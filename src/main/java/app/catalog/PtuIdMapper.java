/*
 * Converts stored PtuDraft rows into domain Ptu objects, one per draft in input order.
 * OrderService.buildTicketOf applies it to the result of its PTU fetch.
 */
package app.catalog;

import app.order.model.PtuDraft;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import pl.torrevex.domain.model.Ptu;

final class PtuIdMapper extends Lambda implements Function1 {

    public static final PtuIdMapper INSTANCE = new PtuIdMapper();

    PtuIdMapper() {
        super(1);
    }

    public final List ptuIds(List<PtuDraft> ptu) {
        Intrinsics.checkNotNullParameter(ptu, "ptu");
        final Iterable<PtuDraft> drafts = ((Iterable) ptu);
        // Presized to the input's size when it is a Collection, otherwise 10. An empty list maps
        // to an empty list, and a null element fails at toPtu.
        final Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(drafts, 10));
        for (PtuDraft item : drafts) {
            final Ptu result = item.toPtu();
            destination.add(result);
        }
        return (List) destination;
    }

    @Override
    public Object invoke(Object o) {
        return ptuIds((List) o);
    }
}
