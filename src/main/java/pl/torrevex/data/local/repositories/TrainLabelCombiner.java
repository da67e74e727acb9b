/*
 * Formats one train's route label from its departure and arrival times and the names of its two
 * end stations; OrderRoutesRepository creates one per train as the zip function for the two
 * station lookups.
 */
package pl.torrevex.data.local.repositories;

import app.model2.EditableStation;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.Train;

import app.util.DateUtils;

final class TrainLabelCombiner extends Lambda<String> implements Function2<EditableStation, EditableStation, String> {
    final Train train;

    TrainLabelCombiner(Train train) {
        super(2);
        this.train = train;
    }

    public final String formatLabel(EditableStation startStation, EditableStation endStation) {
        DateUtils dateUtils = DateUtils.INSTANCE;
        // Start "A" and end "B" give the formatted departure, " A - ", the formatted arrival, then
        // " B"; a null name prints as "null".
        String str = "" + dateUtils.formatTime(this.train.getDeparture()) + " " + startStation.getName() + " - " + dateUtils.formatTime(this.train.getArrival()) + " " + endStation.getName();

        return str;
    }

    @Override
    public String invoke(EditableStation editableStation, EditableStation editableStation2) {
        return formatLabel(editableStation, editableStation2);
    }
}
