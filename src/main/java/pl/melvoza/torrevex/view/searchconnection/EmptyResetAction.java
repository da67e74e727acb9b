/*
 * A shared callback that takes no arguments, does nothing and returns Unit; it is passed to
 * hideWithAnimation for each via field when all slots are reset.
 */
package pl.melvoza.torrevex.view.searchconnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmptyResetAction extends Lambda implements Function0 {
    public static final EmptyResetAction instance = new EmptyResetAction();

    EmptyResetAction() {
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
