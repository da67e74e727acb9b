/*
 * Combiner for the per-passenger discount lookups on the station-only path; it ignores the zipped
 * results and hands back the reservation captured when it was built.
 */
package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.ReservationResponse;

final class PassengerResponseFunction extends Lambda implements Function1 {
    final ReservationResponse $response;

    PassengerResponseFunction(ReservationResponse reservationResponse) {
        super(1);
        this.$response = reservationResponse;
    }

    public final ReservationResponse invoke(Object[] it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return this.$response;
    }

    /**
     * Casts to Object[] because RxJava's iterable zip passes the collected results as an array.
     */
    @Override
    public Object invoke(Object obj) {
        return invoke((Object[]) obj);
    }
}
