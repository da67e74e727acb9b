/*
 * A shared callback that takes no arguments, does nothing and returns Unit; it is passed to
 * hideWithAnimation when one via-station slot is cleared.
 */
package pl.melvoza.torrevex.view.searchconnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmptyClearAction extends Lambda implements Function0 {
    public static final EmptyClearAction instance = new EmptyClearAction();

    EmptyClearAction() {
        super(0);
    }

    public final void onInvoke() {
    }

    @Override
    public Object invoke() {
        onInvoke();
        return Unit.INSTANCE;
    }
}
