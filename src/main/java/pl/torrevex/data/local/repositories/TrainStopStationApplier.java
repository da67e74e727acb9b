/*
 * map function used by loadTrainStop. It converts the looked-up EditableStation into a Station,
 * sets it on the captured stop and returns the same stop.
 */
package pl.torrevex.data.local.repositories;

import app.model2.EditableStation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.TrainStop;

final class TrainStopStationApplier extends Lambda implements Function1 {
    final TrainStop stop;

    public final TrainStop applyStation(EditableStation it) {
        TrainStop result = stop;
        // Unlike the other appliers, this applies the station without an id check.
        result.setStation(it.toStation());
        return result;
    }

    @Override
    public Object invoke(Object object) {
        return this.applyStation((EditableStation) object);
    }

    TrainStopStationApplier(TrainStop stop) {
        super(1);
        this.stop = stop;
    }
}
