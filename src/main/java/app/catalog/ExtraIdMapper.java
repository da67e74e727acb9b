/*
 * Converts a list of ExtraDraft rows into domain Extra objects, one per draft and in the same
 * order. OrderService.buildTicketOf applies it to the result of fetchExtrasOf.
 */
package app.catalog;

import app.order.model.ExtraDraft;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import pl.torrevex.domain.model.Extra;

final class ExtraIdMapper extends Lambda implements Function1 {

    public static final ExtraIdMapper INSTANCE = new ExtraIdMapper();

    ExtraIdMapper() {
        super(1);
    }

    public final List extraIds(List<ExtraDraft> extras) {
        Intrinsics.checkNotNullParameter(extras, "extras");
        final Iterable<ExtraDraft> drafts = ((Iterable) extras);
        // collectionSizeOrDefault presizes to the list's size, falling back to 10 for an iterable
        // that is not a Collection. An empty input gives an empty list, and a null element fails
        // at toExtra.
        final Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(drafts, 10));
        for (ExtraDraft item : drafts) {
            final Extra result = item.toExtra();
            destination.add(result);
        }
        return (List) destination;
    }

    @Override
    public Object invoke(Object o) {
        return extraIds((List) o);
    }
}
