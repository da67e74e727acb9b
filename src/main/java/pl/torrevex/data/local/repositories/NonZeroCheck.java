/*
 * Shared stateless function used by getConnectionPrice. It maps the DAO's Long result to true
 * unless it is 0, and it unboxes without a null check.
 */
package pl.torrevex.data.local.repositories;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NonZeroCheck extends Lambda implements Function1 {
    public static final NonZeroCheck INSTANCE;

    public final Boolean isNonZero(Long it) {
        return it.longValue() != 0L;
    }

    @Override
    public Object invoke(Object p1) {
        return this.isNonZero((Long) p1);
    }

    NonZeroCheck() {
        super(1);
    }

    static {
        INSTANCE = new NonZeroCheck();
    }
}
