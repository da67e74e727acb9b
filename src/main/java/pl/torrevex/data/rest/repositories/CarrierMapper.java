package pl.torrevex.data.rest.repositories;

import app.functions.Invoke1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

import pl.torrevex.data.rest.model.CarrierJson;

import kotlin.collections.CollectionsKt;

final class CarrierMapper extends Lambda implements Invoke1 {
    public static final CarrierMapper INSTANCE = new CarrierMapper();

    public final List mapToDomain(List carriers) {
        Intrinsics.checkNotNullParameter(carriers, "carriers");
        Iterable iterable = (Iterable) carriers;
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (CarrierJson json : (Iterable<CarrierJson>)iterable) {
            list.add(json.toDomain());
        }
        return list;
    }

    /**
     * apply2 is the Invoke1 entry used by loadCarriers, and a value that is not a List fails the
     * cast.
     */
    @Override
    public Object apply2(Object value) {
        return mapToDomain((List) value);
    }

    CarrierMapper() {
        super(1);
    }
}
