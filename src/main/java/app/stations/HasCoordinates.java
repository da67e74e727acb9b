/*
 * Filter predicate over (Station, TrainStop) pairs that drops stations whose latitude and
 * longitude are both exactly 0.0.
 */
package app.stations;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.Station;

import kotlin.Pair;

final class HasCoordinates extends Lambda implements Function1 {
    public static final HasCoordinates INSTANCE = new HasCoordinates();

    HasCoordinates() {
        super(1);
    }

    // A station counts as located unless both coordinates are 0.0.
    public final Boolean isLocated(Pair it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Only the pair's station is read. A station at (0.0, 21.0) passes, and a null coordinate
        // is not equal to 0.0, so it passes too.
        return Boolean.valueOf((Intrinsics.areEqual(((Station) it.getFirst()).getLatitude(), 0.0d) && Intrinsics.areEqual(((Station) it.getFirst()).getLongitude(), 0.0d)) ? false : true);
    }

    @Override
    public Object invoke(Object obj) {
        return isLocated((Pair) obj);
    }
}
