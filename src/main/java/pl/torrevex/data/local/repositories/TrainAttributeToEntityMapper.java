/*
 * Wraps each TrainAttribute domain object in a new EditableTrainAttribute, in input order, for the
 * second map step of getCities. trainAttributeDao().insertAll receives the list it returns.
 */
package pl.torrevex.data.local.repositories;

import app.functions.Invoke1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.model2.EditableTrainAttribute;

import pl.torrevex.domain.model.TrainAttribute;

import kotlin.collections.CollectionsKt;

final class TrainAttributeToEntityMapper extends Lambda implements Invoke1 {
    public static final TrainAttributeToEntityMapper INSTANCE = new TrainAttributeToEntityMapper();

    public final List map(List attributes) {
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        Iterable iterable = (Iterable)attributes;
        Collection destination = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10)));
        Iterator iterator = iterable.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            TrainAttribute it = (TrainAttribute)item;
            // One entity per attribute, so three attributes give a three-element list; an empty
            // input gives an empty list and the DAO writes no rows.
            EditableTrainAttribute entity = new EditableTrainAttribute(it);
            destination.add(entity);
        }

        return (List)destination;
    }

    @Override
    public Object apply2(Object value) {
        // Called through Invoke1 by AssetsRepositoryImpl; the cast requires a List.
        return map((List)value);
    }

    TrainAttributeToEntityMapper() {
        super(1);
    }
}
