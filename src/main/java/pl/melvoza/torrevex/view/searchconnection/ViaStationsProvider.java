/*
 * Builds, on first use, the ordered list of the four via-station fields from the view's binding:
 * first, second, third and last stop. A field's position in this list is the slot index that every
 * via-station method uses.
 */
package pl.melvoza.torrevex.view.searchconnection;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.binding.StationSearchBinding;

final class ViaStationsProvider extends Lambda implements Function0 {
    private final SearchConnectionView view;

    ViaStationsProvider(SearchConnectionView view) {
        super(0);
        this.view = view;
    }

    @Override
    public final List invoke() {
        // Entries are null wherever the binding was missing when this ran; callers check each
        // element for null. The list is cached by the lazy holder, so those entries stay null.
        StationTextView[] views = new StationTextView[4];
        StationSearchBinding binding = SearchConnectionView.access$getBinding(this.view);
        views[0] = binding != null ? binding.firstStop : null;
        StationSearchBinding binding1 = SearchConnectionView.access$getBinding(this.view);
        views[1] = binding1 != null ? binding1.secondStop : null;
        StationSearchBinding binding2 = SearchConnectionView.access$getBinding(this.view);
        views[2] = binding2 != null ? binding2.thirdStop : null;
        StationSearchBinding binding3 = SearchConnectionView.access$getBinding(this.view);
        views[3] = binding3 != null ? binding3.lastStop : null;
        return CollectionsKt.listOf(views);
    }
}
