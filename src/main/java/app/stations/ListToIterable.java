/*
 * Identity function that returns a list as an Iterable, so flatMapIterable in
 * TrainStationsMarkersUseCase can emit a connection's trains one at a time.
 */
package app.stations;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class ListToIterable extends Lambda implements Function1 {
    public static final ListToIterable INSTANCE = new ListToIterable();

    ListToIterable() {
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
