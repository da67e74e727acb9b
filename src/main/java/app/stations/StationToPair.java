package app.stations;

import K4.Function1;

import L4.Intrinsics;
import L4.Lambda;

import pl.torrevex.domain.model.Station;
import pl.torrevex.domain.model.TrainStop;

import x4.Pair;

/**
 * Pairs each loaded station with the stop it was looked up for, with the station first and the
 * stop second, as HasCoordinates and PairToStationMarker read them.
 */
final class StationToPair extends Lambda implements Function1 {
    final TrainStop trainStop;

    StationToPair(TrainStop trainStop) {
        super(1);
        this.trainStop = trainStop;
    }

    public final Pair pairWithStop(Station it) {
        Intrinsics.g(it, "it");
        return new Pair(it, this.trainStop);
    }

    @Override
    public Object invoke(Object obj) {
        return pairWithStop((Station) obj);
    }
}
