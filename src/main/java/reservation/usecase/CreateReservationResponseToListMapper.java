/*
 * Wraps one ReservationResponse in a one-element List. CreateSeasonReservationUseCase hands the
 * shared, stateless INSTANCE to Single.map, so the created reservation reaches subscribers as a
 * list.
 */
package reservation.usecase;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import pl.torrevex.domain.model.ReservationResponse;

final class CreateReservationResponseToListMapper extends Lambda implements Function1 {
    public static final CreateReservationResponseToListMapper INSTANCE = new CreateReservationResponseToListMapper();

    CreateReservationResponseToListMapper() {
        // Arity 1 tells the Kotlin Lambda base that this function takes exactly one argument.
        super(1);
    }

    @NotNull
    public final List toList(@NotNull ReservationResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return CollectionsKt.listOf(it);
    }

    @Override
    public Object invoke(Object response) {
        // Casts the raw argument, so any value other than a ReservationResponse fails here with a
        // ClassCastException inside map.
        return toList((ReservationResponse) response);
    }
}
