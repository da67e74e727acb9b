/*
 * zip combiner used by loadZalriZo. It gathers the zipped results into a new stop list for the
 * captured train and returns that train.
 */
package pl.torrevex.data.local.repositories;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.Train;
import pl.torrevex.domain.model.TrainStop;

final class ZalriZoCollector extends Lambda implements Function1 {
    final Train train;

    public final Train collectStops(Object[] objects) {
        Train result = train;
        ArrayList stops = new ArrayList<>();

        // Keep only the zipped results that are stops
        for (Object element : objects) {
            // The zipped array is typed Object[], so each element is filtered by type before it is
            // added.
            if (element instanceof TrainStop) {
                stops.add(element);
            }
        }

        // The new list replaces the train's stops, keeping the order in which the stops were
        // zipped.
        result.setStops(stops);
        return result;
    }

    @Override
    public Object invoke(Object object) {
        return this.collectStops((Object[]) object);
    }

    ZalriZoCollector(Train train) {
        super(1);
        this.train = train;
    }
}
