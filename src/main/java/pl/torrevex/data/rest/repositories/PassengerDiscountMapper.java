/*
 * Applies a loaded discount to one reservation passenger. The discount is converted with
 * toDiscount and stored on the captured passenger through setDiscount, and that same passenger
 * object is returned, so the change is made in place.
 */
package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model2.EditableDiscount;

import pl.torrevex.domain.model.ReservationPassenger;

final class PassengerDiscountMapper extends Lambda implements Function1 {
    final ReservationPassenger $passenger;

    PassengerDiscountMapper(ReservationPassenger reservationPassenger) {
        super(1);
        this.$passenger = reservationPassenger;
    }

    public final ReservationPassenger invoke(EditableDiscount discount) {
        Intrinsics.checkNotNullParameter(discount, "it");
        ReservationPassenger reservationPassenger = this.$passenger;
        reservationPassenger.setDiscount(discount.toDiscount());
        return reservationPassenger;
    }

    /**
     * Bridge for generic Function1 callers; an argument that is not an EditableDiscount throws
     * ClassCastException.
     */
    @Override
    public Object invoke(Object obj) {
        return invoke((EditableDiscount) obj);
    }
}
