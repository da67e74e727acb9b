/*
 * Handles a tap on the right side of the start-station field by calling the view's location
 * callback. The callback is looked up at tap time, so it may be registered later. Until
 * setupStartStationCallbacks stores one, the tap does nothing.
 */
package pl.melvoza.torrevex.view.searchconnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LocationClickCallback extends Lambda implements Function0 {
    private final SearchConnectionView view;

    LocationClickCallback(SearchConnectionView view) {
        super(0);
        this.view = view;
    }

    public final void onInvoke() {
        Function0 locationCallback = SearchConnectionView.access$getLocationCallback(this.view);
        if (locationCallback != null) {
            locationCallback.invoke();
        }
    }

    @Override
    public Object invoke() {
        onInvoke();
        return Unit.INSTANCE;
    }
}
