/*
 * A shared one-argument function that ignores its array argument and returns true.
 * SelectPassengersUseCase uses it as the zip combiner, where only the completion of all sources
 * matters and their values are not used.
 */
package passenger.usecase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AlwaysTrue extends Lambda implements Function1 {
    public static final AlwaysTrue INSTANCE = new AlwaysTrue();

    AlwaysTrue() {
        super(1);
    }

    public final Boolean alwaysTrue(Object[] objArr) {
        Intrinsics.checkNotNullParameter(objArr, "it");
        return Boolean.TRUE;
    }

    @Override
    public Object invoke(Object obj) {
        return alwaysTrue((Object[]) obj);
    }
}
