/*
 * zip combiner used by enrichTrain. It writes the looked-up start station, end station and brand
 * into the captured train and returns that same object. Each value is applied only when its id is
 * positive, so fallback objects from failed lookups leave the train's fields unchanged.
 */
package pl.torrevex.data.local.repositories;

import app.model2.EditableBrand;
import app.model2.EditableStation;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.Train;

final class TrainFieldsApplier extends Lambda implements Function3 {
    final Train train;

    public final Train applyTrainFields(EditableStation startStation, EditableStation endStation, EditableBrand brand) {
        Train result = train;
        if (startStation.getId() > 0L) {
            result.setStartStation(startStation.toStation());
        }

        if (endStation.getId() > 0L) {
            result.setEndStation(endStation.toStation());
        }

        // The brand id is compared with int 0, while the station ids are compared with a long.
        if (brand.getId() > 0) {
            result.setBrand(brand.toBrand());
        }

        return result;
    }

    @Override
    public Object invoke(Object t1, Object t2, Object t3) {
        return this.applyTrainFields((EditableStation) t1, (EditableStation) t2, (EditableBrand) t3);
    }

    TrainFieldsApplier(Train train) {
        super(3);
        this.train = train;
    }
}
