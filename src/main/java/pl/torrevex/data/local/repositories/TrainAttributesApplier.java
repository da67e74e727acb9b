/*
 * map function used by loadTrainAttributes. It converts each EditableTrainAttribute from findAll
 * into a TrainAttribute and sets the new list on the captured train. The resulting list keeps the
 * order returned by the DAO, and an empty input gives an empty attribute list.
 */
package pl.torrevex.data.local.repositories;

import app.model2.EditableTrainAttribute;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.Train;
import pl.torrevex.domain.model.TrainAttribute;

final class TrainAttributesApplier extends Lambda implements Function1 {
    final Train train;

    public final Train applyAttributes(List attrs) {
        Train result = train;
        Iterable attributes = (Iterable) attrs;
        // The list is presized to the result count, or to 10 when the input is not a Collection.
        ArrayList<TrainAttribute> converted = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(attributes, 10));

        for (EditableTrainAttribute attribute : (Iterable<EditableTrainAttribute>) attributes) {
            converted.add(attribute.toTrainAttribute());
        }

        // This replaces any attributes the train already had; it does not merge with them.
        result.setTrainAttributes(converted);
        return result;
    }

    @Override
    public Object invoke(Object object) {
        return this.applyAttributes((List) object);
    }

    TrainAttributesApplier(Train train) {
        super(1);
        this.train = train;
    }
}
