package pl.torrevex.data.local.repositories;

import app.functions.Invoke1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import pl.torrevex.data.rest.model.CarrierJson;

import kotlin.collections.CollectionsKt;

final class CarrierJsonToDomainMapper extends Lambda implements Invoke1 {
    public static final CarrierJsonToDomainMapper INSTANCE = new CarrierJsonToDomainMapper();

    public final List map(List it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Iterable iterable = (Iterable)it;
        // The list is presized to the input's size, so five carriers fill five slots without
        // regrowth.
        Collection destination = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10)));
        Iterator iterator = iterable.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            // Any element that is not a CarrierJson throws ClassCastException and fails the chain.
            CarrierJson json = (CarrierJson)item;
            destination.add(json.toDomain());
        }

        return (List)destination;
    }

    @Override
    public Object apply2(Object value) {
        return map((List) value);
    }

    CarrierJsonToDomainMapper() {
        super(1);
    }
}
