package app.stations;

import K4.Function1;

import L4.Intrinsics;
import L4.Lambda;

import pl.torrevex.domain.model.Station;

import x4.Pair;

/**
 * Filter on station and stop pairs. Only the station is checked, so a station with latitude 0.0
 * and a non-zero longitude is kept.
 */
final class HasCoordinates extends Lambda implements Function1 {
    public static final HasCoordinates INSTANCE = new HasCoordinates();

    HasCoordinates() {
        super(1);
    }

    // A station counts as located unless both coordinates are 0.0.
    public final Boolean isLocated(Pair it) {
        Intrinsics.g(it, "it");
        return Boolean.valueOf((Intrinsics.a(((Station) it.c()).getLatitude(), 0.0d) && Intrinsics.a(((Station) it.c()).getLongitude(), 0.0d)) ? false : true);
    }

    @Override
    public Object invoke(Object obj) {
        return isLocated((Pair) obj);
    }
}
