/*
 * Attaches the station markers built for one train to that train, producing the (Train, markers)
 * pair that buildStationMarkers emits.
 */
package app.stations;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import pl.torrevex.domain.model.Train;

import kotlin.Pair;

final class TrainAndStopsPair extends Lambda implements Function1 {
    /**
     * Captured per train, so each instance labels exactly one marker list.
     */
    final Train train;

    TrainAndStopsPair(Train train) {
        super(1);
        this.train = train;
    }

    public final Pair pairWithTrain(List it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new Pair(this.train, it);
    }

    @Override
    public Object invoke(Object obj) {
        return pairWithTrain((List) obj);
    }
}
