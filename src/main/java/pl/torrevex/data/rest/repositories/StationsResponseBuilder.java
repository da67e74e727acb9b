/*
 * Builds a ReservationResponse from the captured JSON and two looked-up stations, for the
 * reservation paths that query no payment methods. The payment method data is fixed: an UNKNOWN
 * card operator with an empty string and an empty list, and no cards or aliases.
 */
package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model2.EditableStation;

import pl.torrevex.data.rest.model.ReservationResponseJson;
import pl.torrevex.domain.model.CardOperator;
import pl.torrevex.domain.model.PaymentMethodsAdditionalData;
import pl.torrevex.domain.model.ReservationResponse;
import pl.torrevex.domain.model.SelectedCardOperator;

import kotlin.collections.CollectionsKt;

final class StationsResponseBuilder extends Lambda implements Function2 {
    final ReservationResponseJson $json;

    StationsResponseBuilder(ReservationResponseJson reservationResponseJson) {
        super(2);
        this.$json = reservationResponseJson;
    }

    public final ReservationResponse invoke(EditableStation startStation, EditableStation endStation) {
        Intrinsics.checkNotNullParameter(startStation, "startStation");
        Intrinsics.checkNotNullParameter(endStation, "endStation");
        ReservationResponse reservationResponseReservationResponse = this.$json.toDomain(new PaymentMethodsAdditionalData(
                new SelectedCardOperator(CardOperator.UNKNOWN, "", CollectionsKt.emptyList()),
                CollectionsKt.emptyList(),
                CollectionsKt.emptyList()));
        reservationResponseReservationResponse.setStartStation(startStation.toStation());
        reservationResponseReservationResponse.setEndStation(endStation.toStation());
        return reservationResponseReservationResponse;
    }

    /**
     * Casts the arguments in zip order, start then end; any other type throws ClassCastException.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((EditableStation) obj, (EditableStation) obj2);
    }
}
