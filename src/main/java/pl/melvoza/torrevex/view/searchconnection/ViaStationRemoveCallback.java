/*
 * Handles a tap on the right side of one via-station slot. It first clears that slot's field and
 * bundle item inside the view, then passes the slot index to the registered remove callback, if
 * there is one. Because the clearing comes first, the callback sees the slot already emptied.
 */
package pl.melvoza.torrevex.view.searchconnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ViaStationRemoveCallback extends Lambda implements Function0 {
    private final SearchConnectionView view;
    private final int index;

    ViaStationRemoveCallback(SearchConnectionView view, int index) {
        super(0);
        this.view = view;
        this.index = index;
    }

    public final void onInvoke() {
        SearchConnectionView.access$clearViaStation(this.view, this.index);
        Function1 removeCallback = SearchConnectionView.access$getRemoveCallback(this.view);
        if (removeCallback != null) {
            removeCallback.invoke(this.index);
        }
    }

    @Override
    public Object invoke() {
        onInvoke();
        return Unit.INSTANCE;
    }
}
