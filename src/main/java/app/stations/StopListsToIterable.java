package app.stations;

import K4.Function1;

import L4.Intrinsics;
import L4.Lambda;

import java.util.List;

/**
 * Passes the in-path stop list to flatMapIterable unchanged, so the stops are emitted one at a
 * time.
 */
final class StopListsToIterable extends Lambda implements Function1 {
    public static final StopListsToIterable INSTANCE = new StopListsToIterable();

    StopListsToIterable() {
        super(1);
    }

    public final Iterable toIterable(List it) {
        Intrinsics.g(it, "it");
        return it;
    }

    @Override
    public Object invoke(Object obj) {
        return toIterable((List) obj);
    }
}
