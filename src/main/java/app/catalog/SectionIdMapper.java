/*
 * Converts stored SectionDraft rows into domain Section objects, one per draft and in input order.
 * OrderService.buildTicketOf applies it to the result of fetchSectionsOf.
 */
package app.catalog;

import app.order.model.SectionDraft;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import pl.torrevex.domain.model.Section;

final class SectionIdMapper extends Lambda implements Function1 {

    public static final SectionIdMapper INSTANCE = new SectionIdMapper();

    SectionIdMapper() {
        super(1);
    }

    public final List sectionIds(List<SectionDraft> sections) {
        Intrinsics.checkNotNullParameter(sections, "sections");
        final Iterable<SectionDraft> drafts = ((Iterable) sections);
        // Presized to the input's size when it is a Collection, otherwise 10. An empty list maps
        // to an empty list, and a null element fails at toSection.
        final Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(drafts, 10));
        for (SectionDraft item : drafts) {
            final Section result = item.toSection();
            destination.add(result);
        }
        return (List) destination;
    }

    @Override
    public Object invoke(Object o) {
        return sectionIds((List) o);
    }
}
