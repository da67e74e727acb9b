/*
 * Turns a (Train, markers) pair into a TrainStationsMarker that holds only the marker list; the
 * train in the first slot is not read. TrainStationsMarkersUseCase applies it once per train.
 */
package app.stations;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import pl.torrevex.domain.model.TrainStationsMarker;

import kotlin.Pair;

final class PairToTrainStationsMarker extends Lambda implements Function1 {
    public static final PairToTrainStationsMarker INSTANCE = new PairToTrainStationsMarker();

    PairToTrainStationsMarker() {
        super(1);
    }

    public final TrainStationsMarker toTrainStationsMarker(Pair it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new TrainStationsMarker((List) it.getSecond());
    }

    @Override
    public Object invoke(Object obj) {
        return toTrainStationsMarker((Pair) obj);
    }
}
