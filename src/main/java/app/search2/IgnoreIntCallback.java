/*
 * Provides one shared one-argument Kotlin function that reads its argument as an int, ignores it
 * and returns Unit.
 */
package app.search2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// No-op callback for the second via-station listener.
final class IgnoreIntCallback extends Lambda
    implements Function1 {
    public static final IgnoreIntCallback INSTANCE = new IgnoreIntCallback();

    IgnoreIntCallback() {
        super(1);
    }

    public final void ignore(int value) {
    }

    @Override
    public Object invoke(Object value) {
        // A non-Number argument throws ClassCastException here, before the empty ignore runs.
        this.ignore(((Number) value).intValue());
        return Unit.INSTANCE;
    }
}
