package app.stations;

import K4.Function1;

import L4.Intrinsics;
import L4.Lambda;

import java.util.List;

import pl.torrevex.domain.model.TrainStationsMarker;

import x4.Pair;

/**
 * Converts a pair of train and marker list into a TrainStationsMarker; only the second element is
 * used, so the train is discarded.
 */
final class PairToTrainStationsMarker extends Lambda implements Function1 {
    public static final PairToTrainStationsMarker INSTANCE = new PairToTrainStationsMarker();

    PairToTrainStationsMarker() {
        super(1);
    }

    public final TrainStationsMarker toTrainStationsMarker(Pair it) {
        Intrinsics.g(it, "it");
        return new TrainStationsMarker((List) it.d());
    }

    @Override
    public Object invoke(Object obj) {
        return toTrainStationsMarker((Pair) obj);
    }
}
