/*
 * Updates a season reservation. createSingle sends the stored reservation id and request to
 * updateSeasonRequest, then maps the single ReservationResponse it emits into a one-element list
 * through UpdateReservationResponseToListMapper. The id, request and API are fixed at
 * construction. The two scheduler providers are only passed on to the SingleUseCase base.
 */
package reservation.usecase;

import app.data.api.SeasonReservationApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;

import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import pl.torrevex.domain.model.ReservationRequest;

public final class UpdateSeasonReservationUseCase extends SingleUseCase {
    private final long reservationId;
    @NotNull
    private final ReservationRequest reservationRequest;
    @NotNull
    private final SeasonReservationApi reservationRepository;

    public UpdateSeasonReservationUseCase(long reservationId, @NotNull ReservationRequest reservationRequest, @NotNull SeasonReservationApi reservationRepository, @NotNull SingleProvider executionThread, @NotNull SingleFactory postExecutionThread) {
        Intrinsics.checkNotNullParameter(reservationRequest, "reservationRequest");
        Intrinsics.checkNotNullParameter(reservationRepository, "reservationRepository");
        Intrinsics.checkNotNullParameter(executionThread, "executionThread");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        super(executionThread, postExecutionThread);
        this.reservationId = reservationId;
        this.reservationRequest = reservationRequest;
        this.reservationRepository = reservationRepository;
    }

    @Override
    @NotNull
    protected Single createSingle() {
        Single updateResponse = reservationRepository.updateSeasonRequest(this.reservationId, this.reservationRequest);
        Function1 mapper = UpdateReservationResponseToListMapper.INSTANCE;
        // Only a successful emission is mapped to a one-element list; an error from
        // updateSeasonRequest passes through map unchanged.
        Single list = updateResponse.map(o -> applyMap(mapper, o));
        Intrinsics.checkNotNullExpressionValue(list, "map(...)");
        return list;
    }

    /**
     * Adapts the Kotlin Function1 to RxJava's map. It rejects a null emission and casts the
     * function's result to List.
     */
    private static final List applyMap(final Function1 function, final Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (List) function.invoke(value);
    }
}
