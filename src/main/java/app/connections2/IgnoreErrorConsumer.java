/*
 * A shared singleton error handler that accepts any Throwable and does nothing. A failed brands
 * fetch therefore leaves the model unchanged and shows the user nothing.
 */
package app.connections2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class IgnoreErrorConsumer extends Lambda implements Function1 {
    public static final IgnoreErrorConsumer IGNORE_ERROR = new IgnoreErrorConsumer();

    IgnoreErrorConsumer() {
        super(1);
    }

    public final void ignoreError(Throwable throwable) {
    }

    @Override
    public Object invoke(Object object) {
        ignoreError((Throwable)object);
        return Unit.INSTANCE;
    }
}
