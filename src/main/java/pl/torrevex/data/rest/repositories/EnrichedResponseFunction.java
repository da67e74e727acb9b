/*
 * Combiner for zipping per-passenger discount lookups. Whatever array of results arrives, it
 * returns the reservation captured at construction, so it only marks that every lookup has
 * finished.
 */
package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.ReservationResponse;

final class EnrichedResponseFunction extends Lambda implements Function1 {
    final ReservationResponse $response;

    EnrichedResponseFunction(ReservationResponse reservationResponse) {
        super(1);
        this.$response = reservationResponse;
    }

    /**
     * The array must be non-null, but its contents are ignored.
     */
    public final ReservationResponse invoke(Object[] it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return this.$response;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((Object[]) obj);
    }
}
