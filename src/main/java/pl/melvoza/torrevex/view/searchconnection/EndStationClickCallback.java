/*
 * Handles a tap on the right side of the end-station field. It swaps the start and end stations in
 * the owning view through its static bridge and returns Unit.
 */
package pl.melvoza.torrevex.view.searchconnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EndStationClickCallback extends Lambda implements Function0 {
    private final SearchConnectionView view;

    EndStationClickCallback(SearchConnectionView view) {
        super(0);
        this.view = view;
    }

    public final void onInvoke() {
        SearchConnectionView.access$reverseStations(this.view);
    }

    @Override
    public Object invoke() {
        onInvoke();
        return Unit.INSTANCE;
    }
}
