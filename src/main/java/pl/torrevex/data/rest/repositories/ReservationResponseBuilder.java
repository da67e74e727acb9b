package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function5;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.model2.EditableStation;

import pl.torrevex.data.rest.model.BlikAliasJson;
import pl.torrevex.data.rest.model.PaymentCardJson;
import pl.torrevex.data.rest.model.ReservationResponseJson;
import pl.torrevex.data.rest.model.SelectedCardOperatorJson;
import pl.torrevex.domain.model.PaymentMethodsAdditionalData;
import pl.torrevex.domain.model.ReservationResponse;
import pl.torrevex.domain.model.SelectedCardOperator;

import kotlin.collections.CollectionsKt;

final class ReservationResponseBuilder extends Lambda implements Function5 {
    final ReservationResponseJson $json;

    ReservationResponseBuilder(ReservationResponseJson reservationResponseJson) {
        super(5);
        this.$json = reservationResponseJson;
    }

    /**
     * Every argument must be non-null or the check throws, and that error fails the zipped Single.
     */
    public final ReservationResponse invoke(SelectedCardOperatorJson operatorJson,
                                            List list,
                                            List list2,
                                            EditableStation startStation,
                                            EditableStation endStation) {
        Intrinsics.checkNotNullParameter(operatorJson, "operator");
        Intrinsics.checkNotNullParameter(list, "cards");
        Intrinsics.checkNotNullParameter(list2, "aliases");
        Intrinsics.checkNotNullParameter(startStation, "startStation");
        Intrinsics.checkNotNullParameter(endStation, "endStation");
        ReservationResponseJson reservationResponseJson = this.$json;
        SelectedCardOperator domain = operatorJson.toDomain();
        Iterable iterable = (Iterable) list;
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(((PaymentCardJson) it.next()).toDomain());
        }
        List list3 = (List) arrayList;
        Iterable iterable2 = (Iterable) list2;
        // Aliases are converted the same way, keeping their order.
        Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
        Iterator it2 = iterable2.iterator();
        while (it2.hasNext()) {
            arrayList2.add(((BlikAliasJson) it2.next()).toDomain());
        }
        ReservationResponse reservationResponseReservationResponse = reservationResponseJson.toDomain(new PaymentMethodsAdditionalData(domain, list3, (List) arrayList2));
        reservationResponseReservationResponse.setStartStation(startStation.toStation());
        reservationResponseReservationResponse.setEndStation(endStation.toStation());
        return reservationResponseReservationResponse;
    }

    /**
     * Erased bridge that casts the arguments in the zip's order: operator, cards, aliases, start,
     * end.
     */
    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        return invoke((SelectedCardOperatorJson) obj, (List) obj2, (List) obj3, (EditableStation) obj4, (EditableStation) obj5);
    }
}
