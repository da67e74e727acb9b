/*
 * Stateless function, shared through INSTANCE, that ignores its Long argument and always returns
 * Integer 0. RefreshFallback uses it to turn the result of getUserIdByQuery into a constant.
 */
package pl.torrevex.data.local.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ZeroIdMapper extends Lambda implements Function1 {
    public static final ZeroIdMapper INSTANCE = new ZeroIdMapper();

    ZeroIdMapper() {
        super(1);
    }

    public final Integer apply(Long it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return 0;
    }

    @Override
    public Object invoke(Object o) {
        return apply((Long) o);
    }
}
