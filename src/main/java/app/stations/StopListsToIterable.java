/*
 * Identity function that exposes a train's list of in-path stops as an Iterable, so
 * flatMapIterable in buildStationMarkers can emit each stop separately.
 */
package app.stations;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class StopListsToIterable extends Lambda implements Function1 {
    public static final StopListsToIterable INSTANCE = new StopListsToIterable();

    StopListsToIterable() {
        super(1);
    }

    public final Iterable toIterable(List it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it;
    }

    @Override
    public Object invoke(Object obj) {
        return toIterable((List) obj);
    }
}
