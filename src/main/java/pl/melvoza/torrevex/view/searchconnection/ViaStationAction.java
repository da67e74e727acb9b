/*
 * Binds a via-station slot index (0 to 3) to a one-argument callback, so a field's listener, which
 * takes no arguments, can still report which slot was tapped. setupViaStationListeners creates one
 * for each slot.
 */
package pl.melvoza.torrevex.view.searchconnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ViaStationAction extends Lambda implements Function0 {
    final Function1 callback;
    final int index;

    ViaStationAction(Function1 lambda, int index) {
        super(0);
        this.callback = lambda;
        this.index = index;
    }

    public final void onInvoke() {
        this.callback.invoke(this.index);
    }

    @Override
    public Object invoke() {
        onInvoke();
        return Unit.INSTANCE;
    }
}
