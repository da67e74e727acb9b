package app.stations;

import K4.Function1;

import L4.Intrinsics;
import L4.Lambda;

import java.util.List;

/**
 * Hands the trains list to flatMapIterable unchanged, so the trains are emitted in list order.
 */
final class ListToIterable extends Lambda implements Function1 {
    public static final ListToIterable INSTANCE = new ListToIterable();

    ListToIterable() {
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
