package reservation.usecase;

import app.data.api.SeasonReservationApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;

import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reserves the renewal of the season ticket of one order (the repository's getSeasonReservation)
 * and emits the reservation response as a one-element list, the shape the other season
 * reservation use cases emit.
 */
public final class ReservationDetailsUseCase extends SingleUseCase<List> {
    private final long reservationId;
    private final SeasonReservationApi reservationRepository;

    public ReservationDetailsUseCase(long reservationId, SeasonReservationApi reservationRepository, SingleProvider executionThread, SingleFactory postExecutionThread) {
        super(executionThread, postExecutionThread);
        Intrinsics.checkNotNullParameter(reservationRepository, "reservationRepository");
        this.reservationId = reservationId;
        this.reservationRepository = reservationRepository;
    }

    @Override
    protected Single<List> createSingle() {
        Single<Object> response = reservationRepository.getSeasonReservation(reservationId);
        return response.map(it -> (List) SeasonReservationResponseToListMapper.INSTANCE.invoke(it));
    }
}
