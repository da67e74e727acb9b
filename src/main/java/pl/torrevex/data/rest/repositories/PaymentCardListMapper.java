/*
 * Converts a list of PaymentCardJson into a new list of domain cards in the same order. The shared
 * INSTANCE holds no state and is passed to RxJava map through a Function1 bridge.
 */
package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import pl.torrevex.data.rest.model.PaymentCardJson;

import kotlin.collections.CollectionsKt;

final class PaymentCardListMapper extends Lambda implements Function1 {

    public static final PaymentCardListMapper INSTANCE = new PaymentCardListMapper();

    public final List invoke(List cards) {
        Intrinsics.checkNotNullParameter(cards, "cards");
        Iterable iterable = (Iterable)  cards;
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            PaymentCardJson it = (PaymentCardJson) item;
            destination.add(it.toDomain());
        }
        return (List) destination;
    }

    @Override
    public Object invoke(Object o) {
        return invoke((List) o);
    }

    PaymentCardListMapper() {
        super(1);
    }
}
