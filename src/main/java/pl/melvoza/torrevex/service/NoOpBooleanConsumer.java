/*
 * Singleton Kotlin one-argument function that casts its argument to Boolean and discards it,
 * returning Unit; SyncService passes it as the success handler of the refresh subscription.
 */
package pl.melvoza.torrevex.service;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoOpBooleanConsumer extends Lambda implements Function1 {
    public static final NoOpBooleanConsumer INSTANCE = new NoOpBooleanConsumer();

    NoOpBooleanConsumer() {
        super(1);
    }

    public final void accept(Boolean t) {
    }

    @Override
    public Object invoke(Object o) {
        accept((Boolean) o);
        return Unit.INSTANCE;
    }
}
