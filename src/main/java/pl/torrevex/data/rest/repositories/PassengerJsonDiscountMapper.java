/*
 * Pairs one PassengerJson with a discount that is loaded later. PassengerRepositoryImpl creates
 * one per passenger and maps the discount lookup through it, which gives a domain Passenger whose
 * discount is set from the EditableDiscount.
 */
package pl.torrevex.data.rest.repositories;

import app.model2.EditableDiscount;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.data.rest.model.PassengerJson;
import pl.torrevex.domain.model.Passenger;

final class PassengerJsonDiscountMapper extends Lambda implements Function1 {
    final PassengerJson json;

    PassengerJsonDiscountMapper(PassengerJson passengerJson) {
        super(1);
        this.json = passengerJson;
    }

    public final Passenger applyDiscount(EditableDiscount it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Passenger passenger = this.json.toDomain();
        passenger.setDiscount(it.toDiscount());
        return passenger;
    }

    @Override
    public Object invoke(Object p1) {
        return applyDiscount((EditableDiscount) p1);
    }
}
