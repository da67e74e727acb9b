/*
 * Per-stop mapper that pairs a loaded Station with the TrainStop it was loaded for. Later steps
 * can then read the station's name and coordinates together with the stop's times.
 */
package app.stations;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.Station;
import pl.torrevex.domain.model.TrainStop;

import kotlin.Pair;

final class StationToPair extends Lambda implements Function1 {
    /**
     * The stop is captured when the mapper is created, so each instance serves exactly one stop.
     */
    final TrainStop trainStop;

    StationToPair(TrainStop trainStop) {
        super(1);
        this.trainStop = trainStop;
    }

    public final Pair pairWithStop(Station it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new Pair(it, this.trainStop);
    }

    @Override
    public Object invoke(Object obj) {
        return pairWithStop((Station) obj);
    }
}
